/*
 * Fetches a news list, a news item's details and keyword search results from the remote API, and
 * returns each outcome as a DataResult. All three methods follow the same path on the IO
 * dispatcher: check connectivity, call NewsApiServiceImpl, and wrap the response's data and
 * message in an ApiSuccess. Any throwable, including the NetworkConnectionException thrown on
 * purpose when offline, goes to handleApiException together with the connectivity helper. The
 * block passed to handleApiException tries to read the server's error body into an ApiError, and
 * whatever ApiResult comes out is converted by toDataResult.
 */
package com.cytario.services.news.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.ApiResult.ApiError
import com.cytario.data.remote.ApiResult.ApiSuccess
import com.cytario.data.remote.ApiResult.ApiUnknownError
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.lite.ApiLiteJsonWithoutData
import com.cytario.data.remote.toDataResult
import com.cytario.services.news.data.remote.networking.api.NewsApiServiceImpl
import com.cytario.services.news.domain.entity.NewsDetailsResponse
import com.cytario.services.news.domain.entity.NewsResponse
import com.cytario.services.news.domain.entity.SearchNewsResponse
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class NewsRemoteDataSourceImpl @Inject constructor(
    private val networkConnectionUtil: NetworkConnectionUtil,
    private val newsApiService: NewsApiServiceImpl
) : NewsRemoteDataSource {

    /**
     * page and categoryId are passed straight to the API with a fixed page size, and a null
     * categoryId is forwarded unchanged.
     */
    override suspend fun getNews(
        page: Int,
        categoryId: Int?
    ): DataResult<NewsResponse> {
        return withContext(Dispatchers.IO) {
            val apiResult: ApiResult = try {
                // Throwing here, instead of returning early, sends the offline case through the
                // same catch and handleApiException path as a failed request.
                if (!networkConnectionUtil.isConnected()) throw NetworkConnectionException()

                // 10 items per page
                newsApiService.getNews(page, 10, categoryId).let {
                    ApiSuccess(data = it.data, message = it.message)
                }
            } catch (throwable: Throwable) {
                // The block builds the result from the HTTP error response. If anything inside it
                // fails, it yields ApiUnknownError: for example, a throwable that is not a
                // ResponseException makes the cast throw, or the body cannot be parsed as
                // ApiLiteJsonWithoutData.
                throwable.handleApiException(networkConnectionUtil) {
                    try {
                        val clientException = throwable as ResponseException
                        val response = clientException.response

                        val liteJson = response.call.body<ApiLiteJsonWithoutData>()

                        // An absent or empty errors collection gives null, not an empty list. Each
                        // entry becomes one Bit24Error. For example, a 422 body with message
                        // "Invalid" and errors {"keyword": ["too short"]} ends as ApiError(422,
                        // "Invalid", null, [Bit24Error("keyword", ["too short"])]).
                        val errors = liteJson.errors?.takeIf { it.isNotEmpty() }?.run {
                            map { error -> Bit24Error(error.key, error.value.map { it }) }
                        }

                        // The status code comes from the HTTP response rather than the body, and
                        // the third argument is always null here.
                        ApiError(
                            response.status.value,
                            liteJson.message,
                            null,
                            errors
                        )
                    } catch (e: Exception) {
                        ApiUnknownError
                    }
                }
            }
            // Both the success path and the error path end here, so one conversion covers every
            // ApiResult produced above.
            apiResult.toDataResult()
        }
    }

    /**
     * Follows the same flow as getNews, with newsId forwarded unchanged to the details call and
     * identical error handling.
     */
    override suspend fun getNewsDetails(newsId: String): DataResult<NewsDetailsResponse> {
        return withContext(Dispatchers.IO) {
            val apiResult: ApiResult = try {
                if (!networkConnectionUtil.isConnected()) throw NetworkConnectionException()

                newsApiService.getNewsDetails(newsId).let {
                    ApiSuccess(data = it.data, message = it.message)
                }
            } catch (throwable: Throwable) {
                throwable.handleApiException(networkConnectionUtil) {
                    try {
                        val clientException = throwable as ResponseException
                        val response = clientException.response

                        val liteJson = response.call.body<ApiLiteJsonWithoutData>()

                        val errors = liteJson.errors?.takeIf { it.isNotEmpty() }?.run {
                            map { error -> Bit24Error(error.key, error.value.map { it }) }
                        }

                        ApiError(
                            response.status.value,
                            liteJson.message,
                            null,
                            errors
                        )
                    } catch (e: Exception) {
                        ApiUnknownError
                    }
                }
            }
            apiResult.toDataResult()
        }
    }

    /**
     * Follows the same flow for search. The keyword is forwarded exactly as given, with no
     * trimming or empty check.
     */
    override suspend fun searchNews(keyword: String): DataResult<SearchNewsResponse> {
        return withContext(Dispatchers.IO) {
            val apiResult: ApiResult = try {
                if (!networkConnectionUtil.isConnected()) throw NetworkConnectionException()

                newsApiService.searchNews(keyword).let {
                    ApiSuccess(data = it.data, message = it.message)
                }
            } catch (throwable: Throwable) {
                throwable.handleApiException(networkConnectionUtil) {
                    try {
                        val clientException = throwable as ResponseException
                        val response = clientException.response

                        val liteJson = response.call.body<ApiLiteJsonWithoutData>()

                        val errors = liteJson.errors?.takeIf { it.isNotEmpty() }?.run {
                            map { error -> Bit24Error(error.key, error.value.map { it }) }
                        }

                        ApiError(
                            response.status.value,
                            liteJson.message,
                            null,
                            errors
                        )
                    } catch (e: Exception) {
                        ApiUnknownError
                    }
                }
            }

            apiResult.toDataResult()
        }
    }
}
