package com.cytario.pro.markets.domain.usecase

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.pro.markets.data.repository.MarketsRepositoryImpl
import com.cytario.pro.markets.domain.entity.MarketListItem
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

/**
 * Runs market-list requests straight against the repository's remote source, so results are never
 * read from or written to any local cache.
 */
class GetMarketsListUseCase @Inject constructor(
    private val repository: MarketsRepositoryImpl
) {
    fun getMarketsList(
        orderBy: String?,
        orderByDirection: String?,
        categorySlug: String?,
        searchKeyword: String,
        onlyFavorites: Boolean,
        onlyMarginMarkets: Boolean?,
        onlyBotMarkets: Boolean?,
        quoteCoinSymbol: String?,
        baseCoinSymbol: String?,
        page: String,
        perPage: String,
    ): Flow<DataResult<Pagination<MarketListItem>>> {
        // Page and perPage travel as strings and are passed through untouched, so any numeric
        // checking is left to the remote side.
        return getDataResultFlow {
            repository.remoteDataSource.getMarketsList(
                orderBy = orderBy,
                orderByDirection = orderByDirection,
                categorySlug = categorySlug,
                searchKeyword = searchKeyword,
                onlyFavorites = onlyFavorites,
                // A missing filter counts as enabled; only an explicit false disables it
                onlyMarginMarkets = onlyMarginMarkets != false,
                onlyBotMarkets = onlyBotMarkets != false,
                quoteCoinSymbol = quoteCoinSymbol,
                baseCoinSymbol = baseCoinSymbol,
                page = page,
                perPage = perPage
            )
        }
    }
}
