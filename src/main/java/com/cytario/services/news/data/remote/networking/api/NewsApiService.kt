/*
 * Defines three suspend network calls for news: a paged list, one item's details and a text
 * search. Each returns an ApiLiteJson typed by a domain entity together with its JSON model.
 */
package com.cytario.services.news.data.remote.networking.api

import com.cytario.data.remote.lite.ApiLiteJson
import com.cytario.services.news.data.remote.networking.model.NewsDetailsResponseJson
import com.cytario.services.news.data.remote.networking.model.NewsResponseJson
import com.cytario.services.news.data.remote.networking.model.SearchNewsResponseJson
import com.cytario.services.news.domain.entity.NewsDetailsResponse
import com.cytario.services.news.domain.entity.NewsResponse
import com.cytario.services.news.domain.entity.SearchNewsResponse

interface NewsApiService {
    /**
     * query is nullable, and the implementation adds a category filter only when it is non-null.
     */
    suspend fun getNews(page : Int , perPage : Int , query : Int?) : ApiLiteJson<NewsResponse , NewsResponseJson>

    suspend fun getNewsDetails(newsId : String) : ApiLiteJson<NewsDetailsResponse , NewsDetailsResponseJson>

    suspend fun searchNews(search : String) : ApiLiteJson<SearchNewsResponse , SearchNewsResponseJson>

}
