package com.cytario.services.lite.otc.domain.usecase

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.lite.otc.data.repository.repository.OTCRepositoryImpl
import javax.inject.Inject

class GetCoinPricingUseCase @Inject constructor(private val repository: OTCRepositoryImpl){
    /**
     * Prices fifteen a page.
     */
    operator fun invoke(
        market: String,
        search: String?,
        sortBy: String?,
        changes: String?,
        categoryId: String?,
        page: Int,
        favorites: Boolean?
    ) = getDataResultFlow {
        // Only market and page are required. Null filters and a null favorites are passed
        // through as they are, not replaced.
        repository.api.getCoinPricing(
            market = market,
            search = search,
            sortBy = sortBy,
            changes = changes,
            categoryId = categoryId,
            page = page,
            perPage = 15,
            favorites = favorites
        )
    }
}
