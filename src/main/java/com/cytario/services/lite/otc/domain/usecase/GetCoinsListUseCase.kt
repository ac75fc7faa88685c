package com.cytario.services.lite.otc.domain.usecase

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.lite.otc.data.repository.repository.OTCRepositoryImpl
import javax.inject.Inject

class GetCoinsListUseCase @Inject constructor (private val repository: OTCRepositoryImpl) {
    /**
     * categoryId has no default, so callers must pass it, even as null. pageSize defaults to 15.
     */
    operator fun invoke(
        keyword: String? = null,
        sortBy: String? = null,
        categoryId: Int?,
        page: Int,
        pageSize: Int = 15
    ) = getDataResultFlow {
        // page is sent as pageNumber.
        repository.api.getCoinsList(
            keyword = keyword,
            sortBy = sortBy,
            categoryId = categoryId,
            pageNumber = page,
            pageSize = pageSize
        )
    }
}
