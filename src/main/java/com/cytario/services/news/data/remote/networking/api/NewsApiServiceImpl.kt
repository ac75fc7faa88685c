/*
 * Implements the news calls with an injected Ktor HttpClient. Each call builds a GET request
 * against a URL built from one shared base, adds query parameters where it needs them, and reads
 * the response body into the declared ApiLiteJson type.
 */
package com.cytario.services.news.data.remote.networking.api

import com.cytario.data.remote.lite.ApiLiteJson
import com.cytario.data.remote.network.setQueryParams
import com.cytario.services.news.data.remote.networking.model.NewsDetailsResponseJson
import com.cytario.services.news.data.remote.networking.model.NewsResponseJson
import com.cytario.services.news.data.remote.networking.model.SearchNewsResponseJson
import com.cytario.services.news.domain.entity.NewsDetailsResponse
import com.cytario.services.news.domain.entity.NewsResponse
import com.cytario.services.news.domain.entity.SearchNewsResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.url
import javax.inject.Inject

class NewsApiServiceImpl @Inject constructor(
    private val httpClient: HttpClient
) : NewsApiService {

    override suspend fun getNews(
        page: Int,
        perPage: Int,
        query: Int?
    ): ApiLiteJson<NewsResponse, NewsResponseJson> {

        // page and per_page are always sent as decimal strings. For example, page 2 with perPage
        // 20 gives the entries page="2" and per_page="20".
        val queryParams = mutableMapOf<String, String?>(
            "page" to page.toString(),
            "per_page" to perPage.toString()

        )

        // When query is null, the request carries no news_category_id at all.
        query?.let {
            queryParams.put("news_category_id", query.toString())
        }
        return httpClient.get {
            url(NEWS_END_POINT)
            setQueryParams(queryParams)
        }.body<ApiLiteJson<NewsResponse, NewsResponseJson>>()


    }

    /**
     * newsId is placed in the path as given. For example, id 42 requests NEWS_END_POINT/42.
     */
    override suspend fun getNewsDetails(newsId: String): ApiLiteJson<NewsDetailsResponse, NewsDetailsResponseJson> {
        return httpClient.get {
            url("${NEWS_END_POINT}/$newsId")
        }.body()
    }

    /**
     * The search text goes out as the only query parameter, named search.
     */
    override suspend fun searchNews(search: String): ApiLiteJson<SearchNewsResponse, SearchNewsResponseJson> {
        val queryParams = mutableMapOf<String, String?>(
            "search" to search

        )
        return httpClient.get {
            url(SEARCH_END_POINT)
            setQueryParams(queryParams)
        }.body<ApiLiteJson<SearchNewsResponse, SearchNewsResponseJson>>()



    }


    /**
     * All three endpoints derive from NEWS_URL, so changing it moves the list, details and search
     * calls together.
     */
    companion object {
        private const val NEWS_URL = "https://api.exchange-service.example/api/v3"
        private const val NEWS_END_POINT = NEWS_URL + "/news"
        private const val SEARCH_END_POINT = NEWS_URL + "/news/search"
    }
}
