/*
 * Exposes the wallet overview totals as a Flow of DataResult, built by getDataResultFlow around
 * one repository call that takes no arguments.
 */
package com.cytario.services.pro.assets.domain.usecase.walletOverview

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.pro.assets.data.repository.repository.WalletOverviewRepositoryImpl
import com.cytario.services.pro.assets.domain.entity.walletOverview.WalletOverview
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetWalletOverviewUseCase @Inject constructor(
    private val repository: WalletOverviewRepositoryImpl
) {
    operator fun invoke(
    ): Flow<DataResult<WalletOverview>> =
        getDataResultFlow {
                // Unlike the asset listing, this goes through a repository method rather than
                // through its remote data source.
                repository.getWalletOverviewTotalAssets()
        }
}
