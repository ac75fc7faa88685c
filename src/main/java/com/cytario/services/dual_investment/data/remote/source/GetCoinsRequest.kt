/*
 * Builds a deferred coin request, so getCoins runs only when the returned lambda is invoked.
 */
package com.cytario.services.dual_investment.data.remote.source

import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.data.remote.PaginationJson
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.dual_investment.data.remote.networking.model.CoinJson
import com.cytario.services.dual_investment.domain.entity.Coin

/**
 * The page size is fixed at 15, and a null page is passed to getCoins as is.
 */
private fun DualInvestmentRemoteDataSourceImpl.getCoinsRequest(
    coin: String,
    page: Int?
): suspend () -> ApiServiceJson<Pagination<Coin>, PaginationJson<Coin, CoinJson>> = {
    apiService.getCoins(coin, page, 15)
}
