package com.cytario.services.lite.otc.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.PaginationJson
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.toDataResult
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import com.cytario.services.lite.otc.data.remote.networking.api.OTCApiServiceImpl
import com.cytario.services.lite.otc.data.remote.networking.model.OrderJson
import com.cytario.services.lite.otc.domain.entity.OTCOrderStatus
import com.cytario.services.lite.otc.domain.entity.OTCOrderType
import com.cytario.services.lite.otc.domain.entity.Order
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import io.ktor.client.plugins.ResponseException
import io.ktor.util.reflect.TypeInfo
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.typeOf

class OTCRemoteDataSourceImpl constructor(
    private val apiService: OTCApiServiceImpl,
    private val networkConnectionUtil: NetworkConnectionUtil
) {

    suspend fun getOrderList(
        orderType: OTCOrderType,
        startTime: String,
        endTime: String,
        keyword: String,
        orderStatus: OTCOrderStatus,
        orderNo: String
    ): DataResult<Pagination<Order>> {
        // Each call runs in a fresh scope with an empty context, so it is tied to no caller
        // lifecycle and inherits no dispatcher.
        return GetOrderListApiDataResult(
            api = OrderListRequest(
                repository = this,
                orderType = orderType,
                startTime = startTime,
                endTime = endTime,
                keyword = keyword,
                orderStatus = orderStatus,
                orderNo = orderNo
            ),
            networkConnectionUtil = networkConnectionUtil
        ).invoke(CoroutineScope(EmptyCoroutineContext))
    }

    /**
     * Captures all filter arguments so the request can be passed around as a parameterless suspend
     * function.
     */
    private class OrderListRequest(
        private val repository: OTCRemoteDataSourceImpl,
        private val orderType: OTCOrderType,
        private val startTime: String,
        private val endTime: String,
        private val keyword: String,
        private val orderStatus: OTCOrderStatus,
        private val orderNo: String
    ) : suspend () -> ApiServiceJson<Pagination<Order>, PaginationJson<Order, OrderJson>> {
        /**
         * The page size is fixed at 15 items per request.
         */
        override suspend fun invoke() = repository.apiService.getOrderList(
            orderType = orderType,
            startTime = startTime,
            endTime = endTime,
            keyword = keyword,
            orderStatus = orderStatus,
            orderNo = orderNo,
            pageSize = "15"
        )
    }

    /**
     * Wraps a request with a connectivity check and maps both success and failure into a
     * DataResult; it never throws.
     */
    private class GetOrderListApiDataResult(
        private val api: suspend () -> ApiServiceJson<Pagination<Order>, PaginationJson<Order, OrderJson>>,
        private val networkConnectionUtil: NetworkConnectionUtil
    ) : suspend (CoroutineScope) -> DataResult<Pagination<Order>> {

        override suspend fun invoke(scope: CoroutineScope): DataResult<Pagination<Order>> {
            return try {
                // Check for connection before running Network call
                if (!networkConnectionUtil.isConnected()) {
                    throw NetworkConnectionException()
                }

                val result = api()

                // Only the data field of the wrapper is kept; the success result carries no status
                // message.
                val dataResult = ApiResult.ApiSuccess(
                    data = result.data,
                    null
                )

                dataResult
            } catch (throwable: Throwable) {
                throwable.handleApiException(networkConnectionUtil)
                {

                    // Any failure while reading the error body, including a throwable that is not
                    // a ResponseException or a body of another shape, falls back to
                    // ApiUnknownError instead of escaping the handler.
                    val result = try {
                        val callResponse = (throwable as ResponseException)
                            .response.call
                        // If the reflected type cannot be built, TypeInfo is created with only the
                        // class and a null type.
                        val kType = try {
                            typeOf<ApiServiceJsonWithoutData>()
                        } catch (e: Throwable) {
                            null
                        }
                        val typeInfo = TypeInfo(
                            ApiServiceJsonWithoutData::class,
                            kType
                        )
                        // The failed response body is parsed as the data-less wrapper because
                        // error payloads carry only status and error fields.
                        val baseResponse = callResponse.bodyNullable(typeInfo) as ApiServiceJsonWithoutData
                        val statusCode = baseResponse.statusCode
                        val error = baseResponse.error

                        // Details are grouped by reason so each Bit24Error holds every message for
                        // one reason; an empty or absent list yields null rather than an empty
                        // list, and a null message becomes an empty string.
                        val errorDetail = error?.errors
                            .takeIf { list -> list?.isNotEmpty() ?: false }
                            ?.groupBy { it.reason }
                            ?.map {
                                val message = it.value.map { errorDetail ->
                                    errorDetail.message ?: ""
                                }
                                Bit24Error(
                                    reason = it.key,
                                    message = message
                                )
                            }

                        val message = if (error?.message != null) {
                            error.message ?: ""
                        } else {
                            ""
                        }

                        // A 400 that carries field-level error details is reported as 422, so
                        // callers can tell validation failures from other bad requests; with no
                        // details the server code passes through, and a missing code becomes -1.
                        val errorStatusCode = if (statusCode == 400 &&
                            !errorDetail.isNullOrEmpty()) {
                            422
                        } else {
                            statusCode ?: -1
                        }

                        ApiResult.ApiError(
                            statusCode = errorStatusCode,
                            statusMessage = message,
                            errorCode = error?.code,
                            errorDetail = errorDetail
                        )

                    } catch (e: Exception) {
                        ApiResult.ApiUnknownError
                    }
                    result
                }
            }.toDataResult()
        }
    }

    /**
     * Builds the same ApiError from a failed response as the order list handler, using the same
     * 400 to 422 rule and the same unknown-error fallback.
     */
    private class GetQuotesCoinListError(
        private val throwable: Throwable
    ) : suspend () -> ApiResult {

        override suspend fun invoke(): ApiResult = try {
            val callResponse = (throwable as ResponseException)
                .response.call
            val kType = try {
                typeOf<ApiServiceJsonWithoutData>()
            } catch (e: Throwable) {
                null
            }
            val typeInfo = TypeInfo(
                ApiServiceJsonWithoutData::class,
                kType
            )
            val baseResponse = callResponse.bodyNullable(typeInfo) as ApiServiceJsonWithoutData
            val statusCode = baseResponse.statusCode
            val error = baseResponse.error

            val errorDetail = error?.errors
                .takeIf { list -> list?.isNotEmpty() ?: false }
                ?.groupBy { it.reason }
                ?.map {
                    val message = it.value.map { errorDetail ->
                        errorDetail.message ?: ""
                    }
                    Bit24Error(
                        reason = it.key,
                        message = message
                    )
                }

            val message = if (error?.message != null) {
                error.message ?: ""
            } else {
                ""
            }

            val errorStatusCode = if (statusCode == 400 && !errorDetail.isNullOrEmpty()) {
                422
            } else {
                statusCode ?: -1
            }
            ApiResult.ApiError(
                statusCode = errorStatusCode,
                statusMessage = message,
                errorCode = error?.code,
                errorDetail = errorDetail
            )

        } catch (e: Exception) {
            ApiResult.ApiUnknownError
        }
    }
}
