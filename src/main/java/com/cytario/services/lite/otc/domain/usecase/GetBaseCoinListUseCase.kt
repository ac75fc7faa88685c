package com.cytario.services.lite.otc.domain.usecase

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.lite.otc.data.repository.repository.OTCRepositoryImpl
import javax.inject.Inject

class GetBaseCoinListUseCase @Inject constructor(private val repository: OTCRepositoryImpl){
    operator fun invoke(
        type: String,
        keyword: String?,
        sortField: String?,
        quote: String,
        page: Int,
        pageSize: Int
    ) = getDataResultFlow {
        // The quote argument is sent as quoteCoin, and a null keyword or sortField is passed on
        // unchanged.
        repository.api.getBaseCoinList(
            type = type,
            keyword = keyword,
            sortField = sortField,
            quoteCoin = quote,
            page = page,
            pageSize = pageSize
        )
    }
}
