/*
 * Fetches bot wallet totals from the remote source and mirrors each outcome into the shared local
 * data source as a WalletDataHolder. A Loading holder is always posted before the remote call. The
 * remote result then picks the follow-up: NotUpdated on an error, Loading again on a loading
 * result, and Updated with the totals on a non-null success. Complete, or a success with null
 * data, posts nothing more. The remote result is returned to the caller unchanged.
 */
package com.cytario.services.pro.assets.data.repository.repository

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.services.pro.assets.data.remote.source.AssetServiceLocalDataSourceImpl
import com.cytario.services.pro.assets.data.remote.source.BotWalletRemoteDataSourceImpl
import com.cytario.services.pro.assets.domain.entity.asset.TotalAssets
import com.cytario.services.pro.assets.domain.entity.assetDataStore.WalletDataHolder
import com.cytario.services.pro.assets.domain.entity.assetDataStore.WalletDataState
import com.cytario.services.pro.assets.domain.repository.BotWalletRepository
import javax.inject.Inject

class BotWalletRepositoryImpl @Inject constructor(
    val remoteDataSource: BotWalletRemoteDataSourceImpl,
    val localDataSource: AssetServiceLocalDataSourceImpl
) : BotWalletRepository {

    override suspend fun getBotWalletTotalAssets(refresh: Boolean): DataResult<TotalAssets> {
        // send the Loading one
        localDataSource.updateBotWalletAssetData(
            WalletDataHolder(WalletDataState.Loading, null, null)
        )

        // The refresh flag is passed straight to the remote source; this repository adds no
        // caching of its own.
        val remoteData = remoteDataSource.getBotWalletTotalAssets(refresh)

        when (remoteData) {
            is DataResult.Complete -> {
                // No Action
            }

            is DataResult.Error -> {
                // Send NotUpdated
                localDataSource.updateBotWalletAssetData(
                    WalletDataHolder(WalletDataState.NotUpdated, null, null)
                )
            }

            is DataResult.Loading -> {
                // Send Loading
                localDataSource.updateBotWalletAssetData(
                    WalletDataHolder(WalletDataState.Loading, null, null)
                )
            }

            is DataResult.Success -> {
                // Send updated
                val totalAssets = remoteData.data as TotalAssets?
                if (totalAssets != null) {
                    // A success carrying null data skips this post, so observers stay on the
                    // Loading state posted at the start.
                    localDataSource.updateBotWalletAssetData(
                        WalletDataHolder(
                            WalletDataState.Updated,
                            totalAssets.totalAsset,
                            totalAssets.assetScattering
                        )
                    )
                }
            }
        }

        return remoteData
    }
}
