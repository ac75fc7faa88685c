/*
 * Loads the combined wallet overview remotely and reflects the outcome in the overall wallet slot
 * of the shared local data source. A Loading holder is posted before the call. After it, an error
 * posts NotUpdated and a remote Loading posts Loading again. A non-null success posts Updated with
 * the total, asset scattering and wallet asset scattering, while Complete posts nothing. The
 * remote result is returned unchanged.
 */
package com.cytario.services.pro.assets.data.repository.repository

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.services.pro.assets.data.remote.source.AssetServiceLocalDataSourceImpl
import com.cytario.services.pro.assets.data.remote.source.WalletOverviewRemoteDataSourceImpl
import com.cytario.services.pro.assets.domain.entity.assetDataStore.WalletDataHolder
import com.cytario.services.pro.assets.domain.entity.assetDataStore.WalletDataState
import com.cytario.services.pro.assets.domain.entity.walletOverview.WalletOverview
import com.cytario.services.pro.assets.domain.repository.WalletOverviewRepository
import javax.inject.Inject

class WalletOverviewRepositoryImpl @Inject constructor(
    val remoteDataSource: WalletOverviewRemoteDataSourceImpl,
    val localDataSource: AssetServiceLocalDataSourceImpl
) : WalletOverviewRepository {

    override suspend fun getWalletOverviewTotalAssets(): DataResult<WalletOverview> {

        // send the Loading one
        localDataSource.updateOverallWalletAssetData(
            WalletDataHolder(WalletDataState.Loading, null, null, null)
        )

        // This call takes no refresh flag, unlike the bot and main wallet calls.
        val remoteData = remoteDataSource.getWalletOverviewTotalAssets()

        when (remoteData) {
            is DataResult.Complete -> { }

            is DataResult.Error -> {
                // Send NotUpdated
                localDataSource.updateOverallWalletAssetData(
                    WalletDataHolder(WalletDataState.NotUpdated, null, null, null)
                )
            }

            is DataResult.Loading -> {
                // Send Loading
                localDataSource.updateOverallWalletAssetData(
                    WalletDataHolder(WalletDataState.Loading, null, null)
                )
            }

            is DataResult.Success -> {
                // Send updated
                val walletOverview = remoteData.data as WalletOverview?
                if (walletOverview != null) {
                    // Among these repositories, only this one fills the holder's fourth value,
                    // taken from walletAssetScattering. A null overview in a success posts
                    // nothing, leaving the earlier Loading state for observers.
                    localDataSource.updateOverallWalletAssetData(
                        WalletDataHolder(
                            WalletDataState.Updated,
                            walletOverview.total,
                            walletOverview.assetScattering,
                            walletOverview.walletAssetScattering,
                        )
                    )
                }
            }
        }

        return remoteData
    }
}
