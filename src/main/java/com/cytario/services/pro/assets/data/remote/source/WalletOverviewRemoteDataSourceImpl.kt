/*
 * Fetches wallet asset data from the remote API for the repository layer. Each method passes its
 * API call as a block to getApiDataResult along with the network connection helper, so callers get
 * a DataResult instead of the raw response. Apart from the two injected collaborators, the class
 * keeps no state between calls.
 */
package com.cytario.services.pro.assets.data.remote.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.data.remote.getApiDataResult
import com.cytario.services.pro.assets.data.remote.networking.api.overview.WalletOverviewApiServiceImpl
import com.cytario.services.pro.assets.data.repository.source.WalletOverviewRemoteDataSource
import com.cytario.services.pro.assets.domain.entity.assetDetail.Asset
import com.cytario.services.pro.assets.domain.entity.walletOverview.WalletOverview
import com.cytario.util.common.network.NetworkConnectionUtil
import javax.inject.Inject

class WalletOverviewRemoteDataSourceImpl @Inject constructor(
    private val apiService: WalletOverviewApiServiceImpl,
    private val networkConnectionUtil: NetworkConnectionUtil
) : WalletOverviewRemoteDataSource {
    /**
     * Passes the filter and paging arguments to the API unchanged, including a null name, and
     * returns the paged Asset list wrapped in a DataResult.
     */
    override suspend fun getAssets(
        hideZeroBalances: Boolean,
        name: String?,
        page: Int,
        pageSize: Int
    ): DataResult<Pagination<Asset>> = getApiDataResult(networkConnectionUtil) {
        apiService.getAssets(hideZeroBalances, name, page, pageSize)
    }

    /**
     * Takes no arguments and wraps the total-assets summary call the same way as getAssets.
     */
    override suspend fun getWalletOverviewTotalAssets(): DataResult<WalletOverview> =
        getApiDataResult(networkConnectionUtil) {
            apiService.getWalletOverviewTotalAssets()
        }
}
