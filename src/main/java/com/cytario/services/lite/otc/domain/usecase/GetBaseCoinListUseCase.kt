/*
 * Requests one page of base coins for a type and quote. It passes all six arguments straight to
 * the repository's api inside getDataResultFlow and returns that call's result.
 */
package com.cytario.services.lite.otc.domain.usecase

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.lite.otc.data.repository.repository.OTCRepositoryImpl
import javax.inject.Inject

class GetBaseCoinListUseCase @Inject constructor(private val repository: OTCRepositoryImpl){
    /**
     * perPage and page are passed on without any checks.
     */
    operator fun invoke(
        type: String,
        symbol: String?,
        search: String?,
        quote: String,
        perPage: Int,
        page: Int
    ) = getDataResultFlow {
        // A null symbol or search is passed on unchanged.
        repository.api.getBaseCoinList(
            type = type,
            symbol = symbol,
            search = search,
            quote = quote,
            perPage = perPage,
            page = page
        )
    }
}
