/*
 * Fetches the main wallet's total assets and mirrors the outcome into the main wallet slot of the
 * shared local data source. A Loading holder goes out before the remote call. Afterwards, an error
 * posts NotUpdated and a non-null success posts Updated with the total and the asset scattering.
 * Other results change nothing, and the remote result is returned as is.
 */
package com.cytario.services.pro.assets.data.repository.repository

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.services.pro.assets.data.remote.source.AssetServiceLocalDataSourceImpl
import com.cytario.services.pro.assets.data.remote.source.UserWalletRemoteDataSourceImpl
import com.cytario.services.pro.assets.domain.entity.asset.TotalAssets
import com.cytario.services.pro.assets.domain.entity.assetDataStore.WalletDataHolder
import com.cytario.services.pro.assets.domain.entity.assetDataStore.WalletDataState
import com.cytario.services.pro.assets.domain.repository.UserWalletRepository
import javax.inject.Inject

class UserWalletRepositoryImpl @Inject constructor(
    val remoteDataSource: UserWalletRemoteDataSourceImpl,
    val localDataSource: AssetServiceLocalDataSourceImpl
) : UserWalletRepository {

    override suspend fun getTotalAssets(refresh: Boolean): DataResult<TotalAssets> {
        // send the Loading one
        localDataSource.updateMainWalletAssetData(
            WalletDataHolder(WalletDataState.Loading, null, null)
        )

        // refresh is forwarded to the remote source unchanged.
        val remoteData = remoteDataSource.getTotalAssets(refresh)
        // A Loading or Complete result reaches the empty else branch, so the Loading state posted
        // above stays in place.
        when (remoteData) {
            is DataResult.Error -> {
                // Send NotUpdated
                localDataSource.updateMainWalletAssetData(
                    WalletDataHolder(WalletDataState.NotUpdated, null, null)
                )
            }

            is DataResult.Success -> {
                // Send updated
                val totalAssets = remoteData.data as TotalAssets?
                if (totalAssets != null) {
                    // Null success data skips this post, which likewise leaves Loading showing.
                    localDataSource.updateMainWalletAssetData(
                        WalletDataHolder(
                            WalletDataState.Updated,
                            totalAssets.totalAsset,
                            totalAssets.assetScattering
                        )
                    )
                }
            }

            else -> {}
        }
        return remoteData
    }
}
