/*
 * Fetches one margin order detail and turns the outcome into a DataResult. The injected api lambda
 * runs only after a connectivity check, and its payload becomes an ApiSuccess. Any thrown error
 * goes to handleApiException with a block that reads a ResponseException body into an ApiError.
 * The resulting ApiResult is converted at the end.
 */
package com.cytario.services.pro.margin.data.remote.networking.source.orders

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import com.cytario.data.remote.toDataResult
import com.cytario.services.pro.margin.data.remote.networking.model.orders.orderDetail.MarginOrderDetailJson
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderDetail
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

internal class MarginOrderDetailDataResult(
    private val api: suspend () -> ApiServiceJson<MarginOrderDetail, MarginOrderDetailJson>,
    private val networkConnectionUtil: NetworkConnectionUtil
) {
    suspend operator fun invoke(): DataResult<MarginOrderDetail> {
        val result: ApiResult = try {
            // Offline state is thrown as an exception so it shares the catch path with request
            // failures.
            if (!networkConnectionUtil.isConnected()) throw NetworkConnectionException()
            val marketResponseServiceJson = api.invoke()
            ApiResult.ApiSuccess(marketResponseServiceJson.data)
        } catch (t: Throwable) {
            t.handleApiException(networkConnectionUtil) {
                try {
                    // If the throwable is not a ResponseException, or its body cannot be read as
                    // this type, the inner catch below yields an unknown error.
                    val error = ((t as ResponseException).response.call.body() as ApiServiceJsonWithoutData)
                    // Example: status 400 with error reasons a, a and b gives code 422 and two
                    // Bit24Error entries, a with two messages and b with one. A missing status
                    // gives -1, and null messages become empty strings.
                    ApiResult.ApiError(
                        // A 400 response that carries field errors is reported as 422
                        errorCodeDto = if (error.statusCode == 400 && !error.error?.errors.isNullOrEmpty())
                            422
                        else
                            error.statusCode ?: -1,
                        message = error.error?.message ?: "",
                        messageCode = error.error?.code,
                        errors = error.error?.errors?.takeIf { it.isNotEmpty() }
                            ?.groupBy { t -> t.reason }?.map { entry ->
                                Bit24Error(
                                    reason = entry.key,
                                    messages = entry.value.map { detail -> detail.message ?: "" },
                                )
                            }
                    )
                } catch (exception: Exception) {
                    ApiResult.ApiUnknownError
                }
            }
        }
        return result.toDataResult()
    }
}
