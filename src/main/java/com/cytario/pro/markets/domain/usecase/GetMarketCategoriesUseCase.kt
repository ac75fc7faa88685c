/*
 * Use case that takes no arguments, requests the market category list from the remote data source
 * and returns the getDataResultFlow wrapping that request.
 */
package com.cytario.pro.markets.domain.usecase

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.pro.markets.data.repository.MarketsRepositoryImpl
import javax.inject.Inject

class GetMarketCategoriesUseCase @Inject constructor(private val repository: MarketsRepositoryImpl) {
    operator fun invoke() =
        getDataResultFlow {
            repository.remoteDataSource.getMarketCategories()
        }
}
