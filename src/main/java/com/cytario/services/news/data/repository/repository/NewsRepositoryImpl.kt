/*
 * News repository that gets the concrete NewsRemoteDataSourceImpl, not the interface, by
 * constructor injection.
 */
package com.cytario.services.news.data.repository.repository

import com.cytario.services.news.data.source.NewsRemoteDataSourceImpl
import com.cytario.services.news.domain.repository.NewsRepository
import javax.inject.Inject

class NewsRepositoryImpl @Inject constructor(
    val newsRemoteDataSource: NewsRemoteDataSourceImpl
) : NewsRepository {
}
