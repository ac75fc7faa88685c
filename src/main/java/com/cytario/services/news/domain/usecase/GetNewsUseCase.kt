/*
 * Fetches one page of news through the repository's remote data source inside getDataResultFlow. A
 * null categoryId is passed on unchanged.
 */
package com.cytario.services.news.domain.usecase

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.news.data.repository.repository.NewsRepositoryImpl
import javax.inject.Inject

class GetNewsUseCase @Inject constructor(private val repository: NewsRepositoryImpl) {

    operator fun invoke(page: Int, categoryId: Int?) = getDataResultFlow {
        repository.newsRemoteDataSource.getNews(page = page, categoryId = categoryId)
    }
}
