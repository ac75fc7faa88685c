package com.cytario.pro.markets.data.source

import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.data.remote.PaginationJson
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.pro.markets.data.remote.networking.model.MarketCategoryJson
import com.cytario.pro.markets.domain.entity.MarketCategory

/**
 * Performs the paginated markets categories API call.
 */
suspend fun MarketsRemoteDataSourceImpl.getMarketCategoriesRequest():
        ApiServiceJson<Pagination<MarketCategory>, PaginationJson<MarketCategory, MarketCategoryJson>> =
    marketsApiService.getMarketCategories()
