/*
 * Declares the wallet overview's suspend remote calls, which fetch a page of assets and the
 * overall totals.
 */
package com.cytario.services.pro.assets.data.repository.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.services.pro.assets.domain.entity.assetDetail.Asset
import com.cytario.services.pro.assets.domain.entity.walletOverview.WalletOverview

interface WalletOverviewRemoteDataSource {
    /**
     * Unlike the bot wallet's getAssets, the caller sets pageSize and hideZeroBalances here, and
     * name is optional.
     */
    suspend fun getAssets(
        hideZeroBalances: Boolean,
        name: String?,
        page: Int,
        pageSize: Int
    ): DataResult<Pagination<Asset>>

    suspend fun getWalletOverviewTotalAssets(): DataResult<WalletOverview>
}
