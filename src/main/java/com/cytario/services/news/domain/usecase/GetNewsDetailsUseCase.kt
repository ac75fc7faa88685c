/*
 * Fetches one news item by newsId from the repository's remote data source and wraps it in
 * getDataResultFlow.
 */
package com.cytario.services.news.domain.usecase

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.news.data.repository.repository.NewsRepositoryImpl
import javax.inject.Inject

class GetNewsDetailsUseCase @Inject constructor(private val repository: NewsRepositoryImpl) {

    operator fun invoke(newsId: String) = getDataResultFlow {
        repository.newsRemoteDataSource.getNewsDetails(newsId)
    }
}
