/*
 * Contract for remote news access: paged listings, details of one item and keyword search. Each
 * call suspends and wraps its result in DataResult.
 */
package com.cytario.services.news.data.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.services.news.domain.entity.NewsDetailsResponse
import com.cytario.services.news.domain.entity.NewsResponse
import com.cytario.services.news.domain.entity.SearchNewsResponse

interface NewsRemoteDataSource {
    suspend fun getNews(
        page: Int,
        categoryId: Int?
    ): DataResult<NewsResponse>

    suspend fun getNewsDetails(newsId: String): DataResult<NewsDetailsResponse>

    suspend fun searchNews(keyword: String): DataResult<SearchNewsResponse>
}
