/*
 * Fetches home data from the API and turns every outcome into a data result for HomeData. A
 * connectivity check runs before the call, and a successful response is wrapped in ApiSuccess. Any
 * thrown error goes to handleApiException, whose fallback block tries to read the failed
 * response's body into an ApiError.
 */
package com.cytario.services.lite.core.data.repository.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.lite.ApiLiteJsonWithoutData
import com.cytario.data.remote.toDataResult
import com.cytario.services.lite.core.data.remote.networking.api.HomeApiServiceImpl
import com.cytario.services.lite.core.data.repository.injection.HomeRemoteDataSource
import com.cytario.services.lite.core.domain.entity.home.request.GetHomeDataRequest
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import com.cytario.services.lite.core.domain.entity.home.response.HomeData
import javax.inject.Inject

class HomeRemoteDataSourceImpl @Inject constructor(
    private val networkConnectionUtil: NetworkConnectionUtil,
    private val apiService: HomeApiServiceImpl
) : HomeRemoteDataSource {

    suspend fun getHomeData(request: GetHomeDataRequest) = (
        try {
            // Offline fails fast: the thrown NetworkConnectionException lands in the catch block
            // below like any API failure.
            if (!networkConnectionUtil.isConnected())
                throw NetworkConnectionException()
            val response = apiService.getHomeData(request)
            // Only the response payload and its message are kept.
            ApiResult.ApiSuccess(response.data, response.message)
        } catch (throwable: Throwable) {
            handleApiException(throwable, networkConnectionUtil) {
                // Reads the error body of a failed response into an ApiError
                try {
                    val exception = throwable as ResponseException
                    val response = exception.response.call.body<ApiLiteJsonWithoutData>()
                    // An empty errors map becomes null rather than an empty list; each entry
                    // becomes one Bit24Error.
                    val responseErrors = response.errors?.takeIf { it.isNotEmpty() }
                        ?.map { (errorType, errorMessages) -> Bit24Error(errorType, errorMessages.map { it }) }
                    ApiResult.ApiError(
                        throwable.response.status.value,
                        response.message,
                        null,
                        responseErrors
                    )
                } catch (e: Exception) {
                    // Reached when the cast fails because the throwable is not a
                    // ResponseException, or when the body cannot be read.
                    ApiResult.ApiUnknownError
                }
            }
        }
    ).toDataResult<HomeData>()
}
