/*
 * Wraps one call to the markets API service that removes the given market and symbol from
 * favorites, and returns the raw response wrapper.
 */
package com.cytario.pro.markets.data.source

import com.cytario.core.domain.model.Nothing
import com.cytario.data.remote.NothingJson
import com.cytario.data.remote.service.ApiServiceJson

internal class RemoveMarketFromFavoriteRequest(
    private val dataSource: MarketsRemoteDataSourceImpl,
    private val marketId: String,
    private val symbol: String,
) {
    suspend operator fun invoke(): ApiServiceJson<Nothing, NothingJson> =
        dataSource.marketsApiService.removeMarketFromFavorite(marketId, symbol)
}
