/*
 * Stores wallet snapshots in one DataStore-backed AssetData record, where each suspend method
 * swaps a single wallet slot in place through copy and leaves the other slots as they were.
 */
package com.cytario.services.pro.assets.data.remote.source

import androidx.datastore.core.DataStore
import com.cytario.services.pro.assets.data.repository.source.AssetServiceLocalDataSource
import com.cytario.services.pro.assets.domain.entity.assetDataStore.AssetData
import com.cytario.services.pro.assets.domain.entity.assetDataStore.WalletDataHolder
import javax.inject.Inject

class AssetServiceLocalDataSourceImpl @Inject constructor (
    private val dataStore: DataStore<AssetData>
) : AssetServiceLocalDataSource {

    suspend fun updateMainWalletAssetData(snapShotData: WalletDataHolder) {
        // updateData runs this transform on the latest stored value and applies updates one at a
        // time, so concurrent calls for different slots keep each other's changes.
        dataStore.updateData { assetDataHolder ->
            assetDataHolder.copy(mainWalletData = snapShotData)
        }
    }

    suspend fun updateBotWalletAssetData(snapShotData: WalletDataHolder) {
        dataStore.updateData { assetDataHolder ->
            assetDataHolder.copy(botWalletData = snapShotData)
        }
    }

    suspend fun updateMarginWalletAssetData(snapShotData: WalletDataHolder) {
        dataStore.updateData { assetDataHolder ->
            assetDataHolder.copy(marginWalletData = snapShotData)
        }
    }

    suspend fun updateOverallWalletAssetData(snapShotData: WalletDataHolder) {
        dataStore.updateData { assetDataHolder ->
            assetDataHolder.copy(overallWalletData = snapShotData)
        }
    }
}
