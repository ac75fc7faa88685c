package com.cytario.services.pro.assets.data.repository.repository

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.services.pro.assets.data.remote.source.AssetServiceLocalDataSourceImpl
import com.cytario.services.pro.assets.data.remote.source.MarginWalletRemoteDataSourceImpl
import com.cytario.services.pro.assets.domain.entity.assetDataStore.WalletDataHolder
import com.cytario.services.pro.assets.domain.entity.assetDataStore.WalletDataState
import com.cytario.services.pro.assets.domain.entity.margin.MarginWalletTotal
import com.cytario.services.pro.assets.domain.repository.MarginWalletRepository
import javax.inject.Inject

/**
 * Mirrors margin wallet totals into the holder's generic fields, whose names differ from the
 * margin values they carry.
 */
class MarginWalletRepositoryImpl @Inject constructor(
    private val remoteDataSource: MarginWalletRemoteDataSourceImpl,
    private val localDataSource: AssetServiceLocalDataSourceImpl
) : MarginWalletRepository {

    /**
     * Loading is written first; Loading or Complete results fall to the else branch and leave it
     * in place.
     */
    override suspend fun getMarginWalletTotal(): DataResult<*> {

        // send the Loading one
        localDataSource.updateMarginWalletAssetData(
            WalletDataHolder(WalletDataState.Loading, null, null)
        )

        val remoteData = remoteDataSource.getMarginWalletTotal()

        // The Error branch passes every named field as null explicitly, so no stale margin values
        // survive.
        when (remoteData) {

            is DataResult.Error -> {
                // Send NotUpdated
                localDataSource.updateMarginWalletAssetData(
                    WalletDataHolder(
                        WalletDataState.NotUpdated,
                        null,
                        null,
                        worthUsdt = null,
                        lend = null,
                        margin = null,
                        debtRatio = null,
                        bullFire = null
                    )
                )
            }

            is DataResult.Success -> {

                // Field mapping: worthUsdt to worthUsdt, borrowedUsdt to lend,
                // outStandingInterestUsdt to margin, netAssetOfUsdt to debtRatio, dayChangeUsdt to
                // bullFire; the third positional slot stays null.
                val totalAssets = remoteData.data as MarginWalletTotal?
                if (totalAssets != null) {

                    // Send updated
                    localDataSource.updateMarginWalletAssetData(
                        WalletDataHolder(
                            WalletDataState.Updated,
                            // totalAssetUsdt
                            totalAssets.totalAssetUsdt,
                            null,
                            // worthUsdt
                            worthUsdt = totalAssets.worthUsdt,
                            //borrowedUsdt
                            lend = totalAssets.borrowedUsdt,
                            //outStandingInterestUsdt
                            margin = totalAssets.outStandingInterestUsdt,
                            //netAssetOfUsdt
                            debtRatio = totalAssets.netAssetOfUsdt,
                            //dayChangeUsdt
                            bullFire = totalAssets.dayChangeUsdt
                        )
                    )
                }
            }

            else -> {}

        }

        // Returned unchanged; a Success with null data leaves local state at Loading.
        return remoteData
    }
}
