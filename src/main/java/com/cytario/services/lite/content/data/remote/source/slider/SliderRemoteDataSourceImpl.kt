/*
 * Fetches slider items over the network and turns the outcome into a typed data result. A
 * connectivity check runs first, then the API call. Success and every thrown error both end as an
 * ApiResult, which toDataResult converts into a result holding a LiteResponseList of SliderItem.
 * Failed HTTP responses are read for their status, message and field errors.
 */
package com.cytario.services.lite.content.data.remote.source.slider

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.lite.ApiLiteJsonWithoutData
import com.cytario.data.remote.toDataResult
import com.cytario.services.lite.content.data.remote.networking.api.slider.SliderApiServiceImpl
import com.cytario.services.lite.content.domain.request.GetImageSliderRequest
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import javax.inject.Inject
import com.cytario.services.lite.content.domain.entity.slider.SliderItem
import com.cytario.core.domain.new_base.entity.LiteResponseList

class SliderRemoteDataSourceImpl @Inject constructor(
    private val networkConnectionUtil: NetworkConnectionUtil,
    private val apiService: SliderApiServiceImpl
) : SliderRemoteDataSource {

    suspend fun getSliderItems(request: GetImageSliderRequest) = (try {
        // Throwing here instead of returning sends a missing connection through the same catch and
        // handleApiException path as API failures.
        if (!networkConnectionUtil.isConnected()) {
            throw NetworkConnectionException()
        }
        val response = apiService.getSliderItems(request)
        // Only the response's data and message are kept in the success result.
        ApiResult.ApiSuccess(response.data, response.message)
    } catch (throwable: Throwable) {
        handleApiException(throwable, networkConnectionUtil) {
            // Reads the error body of a failed HTTP response; anything else is an unknown error
            try {
                // The cast throws for any error that is not an HTTP response error, which lands in
                // the catch below as an unknown error.
                val responseException = throwable as ResponseException
                // A body that cannot be parsed into this type also ends in the unknown-error
                // branch.
                val data = responseException.response.body<ApiLiteJsonWithoutData>()
                // An empty errors map becomes null, so ApiError never carries an empty list.
                val errors = data.errors
                    ?.takeIf { it.isNotEmpty() }
                    ?.map { (key, value) -> Bit24Error(key, value.map { it }) }
                // The numeric status, for example 422, is paired with the body's message; the
                // third argument is always null.
                ApiResult.ApiError(responseException.response.status.value, data.message, null, errors)
            } catch (e: Exception) {
                ApiResult.ApiUnknownError
            }
        }
    }).toDataResult<LiteResponseList<SliderItem>>()

}
