/*
 * Loads the margin wallet total remotely and records its progress in the shared local data source.
 * It posts Loading before the call, then NotUpdated on an error or Updated on a non-null success.
 * Unlike the other wallets, the Updated holder carries the whole MarginWalletTotal through the
 * marginTotal argument rather than a scattering value. Any other result falls into the empty else
 * branch and posts nothing further.
 */
package com.cytario.services.pro.assets.data.repository.repository

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.services.pro.assets.data.remote.source.AssetServiceLocalDataSourceImpl
import com.cytario.services.pro.assets.data.remote.source.MarginWalletRemoteDataSourceImpl
import com.cytario.services.pro.assets.domain.entity.assetDataStore.WalletDataHolder
import com.cytario.services.pro.assets.domain.entity.assetDataStore.WalletDataState
import com.cytario.services.pro.assets.domain.entity.margin.MarginWalletTotal
import com.cytario.services.pro.assets.domain.repository.MarginWalletRepository
import javax.inject.Inject

class MarginWalletRepositoryImpl @Inject constructor(
    val remoteDataSource: MarginWalletRemoteDataSourceImpl,
    val localDataSource: AssetServiceLocalDataSourceImpl
) : MarginWalletRepository {

    /**
     * Posting Loading first matters because a success with null data posts nothing later, so
     * observers stay on Loading.
     */
    override suspend fun getMarginWalletTotal(): DataResult<MarginWalletTotal> {

        // send the Loading one
        localDataSource.updateMarginWalletAssetData(
            WalletDataHolder(WalletDataState.Loading, null, null)
        )

        val remoteData = remoteDataSource.getMarginWalletTotal()

        // The Error branch keeps no margin values, so none stale survive.
        when (remoteData) {

            is DataResult.Error -> {
                // Send NotUpdated
                localDataSource.updateMarginWalletAssetData(
                    WalletDataHolder(WalletDataState.NotUpdated)
                )
            }

            is DataResult.Success -> {

                // The whole margin total is kept beside the wallet's totals.
                val totalAssets = remoteData.data as MarginWalletTotal?
                if (totalAssets != null) {

                    // Send updated
                    localDataSource.updateMarginWalletAssetData(
                        WalletDataHolder(WalletDataState.Updated, totalAssets.total, marginTotal = totalAssets)
                    )
                }
            }

            else -> {}

        }

        // The result is returned as received, so callers handle errors themselves.
        return remoteData
    }
}
