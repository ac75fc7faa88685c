/*
 * Submits a spot trade order on the IO dispatcher and turns the outcome into a DataResult. The
 * request is sent only when a connection is reported. Otherwise a NetworkConnectionException is
 * thrown, so offline and HTTP failures reach the same catch block. There, handleApiException gets
 * the connection utility and a block that reads the error body into an ApiResult.ApiError. Every
 * ApiResult is converted with toDataResult.
 */
package com.cytario.services.pro.trade.data.remote.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import com.cytario.data.remote.toDataResult
import com.cytario.services.pro.trade.data.remote.networking.api.SpotTradeApiServiceImpl
import com.cytario.services.pro.trade.data.repository.source.SubmitSpotOrderRemoteDataSource
import com.cytario.services.pro.trade.domain.entity.SpotTradeOrder
import com.cytario.services.pro.trade.domain.entity.SpotTradeRequest
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class SubmitSpotOrderRemoteDataSourceImpl @Inject constructor(
    private val apiService: SpotTradeApiServiceImpl,
    private val networkConnectionUtil: NetworkConnectionUtil
) : SubmitSpotOrderRemoteDataSource {

    override suspend fun submitOrder(
        request: SpotTradeRequest
    ): DataResult<SpotTradeOrder> {
        // Both the request and the reading of the error body run on the IO dispatcher, not on the
        // caller's thread.
        return withContext(Dispatchers.IO) {
            try {
                if (networkConnectionUtil.isConnected()) {
                    // Only the data field of the response is kept for the success result.
                    apiService.submitSpotOrder(request).let {
                        ApiResult.ApiSuccess(it.data, null)
                    }
                } else {
                    // Throwing here instead of returning an error sends the offline case through
                    // handleApiException like any other failure.
                    throw NetworkConnectionException()
                }
            } catch (throwable: Throwable) {
                throwable.handleApiException(networkConnectionUtil) {
                    try {
                        val bodyWithoutData =
                            (throwable as ResponseException).response.body<ApiServiceJsonWithoutData>()
                        val errorStatusCode = bodyWithoutData.statusCode
                        val errorDetail = bodyWithoutData.error
                        // An empty details list counts the same as none, so errors stays null.
                        // Messages are grouped by reason, so two details for "price" become one
                        // Bit24Error with two reasons.
                        val errors = errorDetail?.errors?.takeIf { it.isNotEmpty() }
                            ?.groupBy { it.reason }
                            ?.map { (field, fieldErrors) ->
                                Bit24Error(
                                    key = field,
                                    reasons = fieldErrors.map { it.message.orEmpty() }
                                )
                            }

                        // A 400 that carries field errors is reported as a validation error
                        val code = when {
                            (errorStatusCode == 400 && !errors.isNullOrEmpty()) -> 422
                            else -> errorStatusCode ?: -1
                        }
                        // A null error message becomes an empty string.
                        val message = errorDetail?.message.orEmpty()
                        ApiResult.ApiError(code, message, errorDetail?.code, errors)
                    } catch (e: Exception) {
                        // Any exception thrown while reading the error body gives ApiUnknownError.
                        ApiResult.ApiUnknownError
                    }
                }
            }.toDataResult()
        }
    }
}
