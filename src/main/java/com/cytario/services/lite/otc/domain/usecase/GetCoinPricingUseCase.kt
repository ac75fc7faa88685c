package com.cytario.services.lite.otc.domain.usecase

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.lite.otc.data.repository.repository.OTCRepositoryImpl
import javax.inject.Inject

class GetCoinPricingUseCase @Inject constructor(private val repository: OTCRepositoryImpl){
    /**
     * Unlike the other paged use cases, this takes no page number.
     */
    operator fun invoke(
        market: String,
        baseCoinSymbol: String?,
        quoteCoinSymbol: String?,
        sortBy: String?,
        keyword: String?,
        pageSize: Int,
        favoritesOnly: Boolean?
    ) = getDataResultFlow {
        // Only market and pageSize are required. Null filters and a null favoritesOnly are passed
        // through as they are, not replaced.
        repository.api.getCoinPricing(
            market = market,
            baseCoinSymbol = baseCoinSymbol,
            quoteCoinSymbol = quoteCoinSymbol,
            sortBy = sortBy,
            keyword = keyword,
            pageSize = pageSize,
            favoritesOnly = favoritesOnly
        )
    }
}
