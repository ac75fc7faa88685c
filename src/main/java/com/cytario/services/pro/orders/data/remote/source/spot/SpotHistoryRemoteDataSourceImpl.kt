/*
 * Wraps the spot-order endpoints (cancel by type, cancel one order, order detail, order history
 * and trade history) so that callers get a DataResult instead of exceptions. Every method switches
 * to Dispatchers.IO and checks connectivity before calling the API. A successful response's data
 * goes into ApiResult.ApiSuccess. Any throwable, including the offline exception raised on
 * purpose, goes to handleApiException along with a block that rebuilds an ApiError from the
 * server's error body. The resulting ApiResult is then turned into the DataResult type that the
 * method declares.
 */
package com.cytario.services.pro.orders.data.remote.source.spot

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.EmptyResponseDomainModel
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.toDataResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import com.cytario.services.pro.orders.data.remote.networking.api.spot.SpotHistoryApiServiceImpl
import com.cytario.services.pro.orders.data.repository.source.spot.SpotHistoryRemoteDataSource
import com.cytario.services.pro.orders.domain.entity.spotHistory.SpotOpenOrderItem
import com.cytario.services.pro.orders.domain.entity.spotHistory.SpotTradeItem
import com.cytario.services.pro.orders.domain.entity.spotHistory.detail.SpotOrderDetail
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * Gets the HTTP service and the connectivity checker by injection and keeps no other state, so a
 * single instance can serve calls made at the same time.
 */
class SpotHistoryRemoteDataSourceImpl @Inject constructor(
    val apiService: SpotHistoryApiServiceImpl,
    private val networkConnectionUtil: NetworkConnectionUtil,
) : SpotHistoryRemoteDataSource {

    /**
     * A null type is passed to the service unchanged; the response's data is not read by callers
     * beyond the success wrapper, since the result type is EmptyResponseDomainModel.
     */
    override suspend fun cancelByType(type: String?): DataResult<EmptyResponseDomainModel> =
        withContext(Dispatchers.IO) {
            // The try expression yields the ApiResult directly, so both the success path and every
            // failure path must end in an ApiResult value.
            val result: ApiResult = try {
                // The connectivity check happens before any request is built, so no call reaches
                // apiService while offline.
                if (networkConnectionUtil.isConnected()) {
                    apiService.cancelOrdersByType(
                        type = type,
                    ).let {
                        ApiResult.ApiSuccess(
                            data = it.data,
                            null,
                        )
                    }
                } else {
                    // Throwing here instead of returning an error sends the offline case through
                    // the same catch block and handleApiException as real network failures.
                    throw NetworkConnectionException()
                }
            } catch (throwable: Throwable) {
                // The block rebuilds an error from the response body; networkConnectionUtil is
                // also handed over so the handler can check connectivity again.
                throwable.handleApiException(networkConnectionUtil) {
                    try {
                        // If the throwable is not a ResponseException, the cast fails, and so does
                        // any failure to parse the body as ApiServiceJsonWithoutData; both land in
                        // the catch below and become ApiUnknownError.
                        val errorBody = (throwable as ResponseException).response.body<ApiServiceJsonWithoutData>()
                        val status = errorBody.statusCode
                        val error = errorBody.error
                        // An empty list becomes null through takeIf. Entries are grouped by
                        // reason, one Bit24Error per reason, and null messages become empty
                        // strings. For example, reasons amount, amount and price give two
                        // Bit24Error entries: amount with two messages and price with one.
                        val errors = error?.errors
                            ?.takeIf { it.isNotEmpty() }
                            ?.groupBy { it.reason }
                            ?.map { (field, details) ->
                                Bit24Error(field, details.map { it.message ?: "" })
                            }
                        // The status argument reads as 422 when the condition holds, otherwise as
                        // status ?: -1. So 400 with no field errors stays 400, and a missing
                        // status code becomes -1.
                        ApiResult.ApiError(
                            // A 400 carrying field errors is reported as a validation error.
                            if (status == 400 && !errors.isNullOrEmpty()) 422 else status ?: -1,
                            error?.message ?: "",
                            error?.code,
                            errors,
                        )
                    } catch (exception: Exception) {
                        // Used as the fallback whenever the error body cannot be read as expected.
                        ApiResult.ApiUnknownError
                    }
                }
            }
            // The type argument is written out here; the other methods leave toDataResult to infer
            // it from their declared return type.
            result.toDataResult<EmptyResponseDomainModel>()
        }

    /**
     * Follows the same connectivity, success and error steps as cancelByType, but targets one
     * order by its id.
     */
    override suspend fun cancelOrder(orderId: String): DataResult<EmptyResponseDomainModel> =
        withContext(Dispatchers.IO) {
            val result: ApiResult = try {
                if (networkConnectionUtil.isConnected()) {
                    apiService.cancelSpotOrder(
                        orderId = orderId,
                    ).let {
                        ApiResult.ApiSuccess(
                            data = it.data,
                            null,
                        )
                    }
                } else {
                    throw NetworkConnectionException()
                }
            } catch (throwable: Throwable) {
                throwable.handleApiException(networkConnectionUtil) {
                    try {
                        val errorBody = (throwable as ResponseException).response.body<ApiServiceJsonWithoutData>()
                        val status = errorBody.statusCode
                        val error = errorBody.error
                        val errors = error?.errors
                            ?.takeIf { it.isNotEmpty() }
                            ?.groupBy { it.reason }
                            ?.map { (field, details) ->
                                Bit24Error(field, details.map { it.message ?: "" })
                            }
                        ApiResult.ApiError(
                            // A 400 carrying field errors is reported as a validation error.
                            if (status == 400 && !errors.isNullOrEmpty()) 422 else status ?: -1,
                            error?.message ?: "",
                            error?.code,
                            errors,
                        )
                    } catch (exception: Exception) {
                        ApiResult.ApiUnknownError
                    }
                }
            }
            // The EmptyResponseDomainModel type is inferred from the function's return type.
            result.toDataResult()
        }

    /**
     * Requests the detail for one order id; the success data is converted to SpotOrderDetail by
     * toDataResult.
     */
    override suspend fun getOrderDetail(
        orderId: String
    ): DataResult<SpotOrderDetail> = withContext(Dispatchers.IO) {
        val result: ApiResult = try {
            if (networkConnectionUtil.isConnected()) {
                apiService.getOrderDetails(
                    orderId = orderId,
                ).let {
                    ApiResult.ApiSuccess(
                        data = it.data,
                        null,
                    )
                }
            } else {
                throw NetworkConnectionException()
            }
        } catch (throwable: Throwable) {
            throwable.handleApiException(networkConnectionUtil) {
                try {
                    val errorBody = (throwable as ResponseException).response.body<ApiServiceJsonWithoutData>()
                    val status = errorBody.statusCode
                    val error = errorBody.error
                    val errors = error?.errors
                        ?.takeIf { it.isNotEmpty() }
                        ?.groupBy { it.reason }
                        ?.map { (field, details) ->
                            Bit24Error(field, details.map { it.message ?: "" })
                        }
                    ApiResult.ApiError(
                        // A 400 carrying field errors is reported as a validation error.
                        if (status == 400 && !errors.isNullOrEmpty()) 422 else status ?: -1,
                        error?.message ?: "",
                        error?.code,
                        errors,
                    )
                } catch (exception: Exception) {
                    ApiResult.ApiUnknownError
                }
            }
        }
        result.toDataResult()
    }

    /**
     * The parameters are renamed on the way out: startTime is sent as from and endTime as to. The
     * result is one page of open-order items inside a Pagination.
     */
    override suspend fun getSpotHistory(
        pageNo: Int,
        symbol: String?,
        status: String?,
        side: String?,
        type: String?,
        startTime: String?,
        endTime: String?,
    ): DataResult<Pagination<SpotOpenOrderItem>> = withContext(Dispatchers.IO) {
        // Unlike the other four methods, this one calls requestSpotHistories rather than a method
        // on apiService directly.
        val result: ApiResult = try {
            if (networkConnectionUtil.isConnected()) {
                // The page number goes out as page; null filters are left out of the query.
                requestSpotHistories(
                    symbol = symbol,
                    status = status,
                    side = side,
                    type = type,
                    page = pageNo,
                    from = startTime,
                    to = endTime,
                ).let {
                    ApiResult.ApiSuccess(
                        data = it.data,
                        null,
                    )
                }
            } else {
                throw NetworkConnectionException()
            }
        } catch (throwable: Throwable) {
            throwable.handleApiException(networkConnectionUtil) {
                try {
                    val errorBody = (throwable as ResponseException).response.body<ApiServiceJsonWithoutData>()
                    // This local status shadows the status filter parameter, so inside this block
                    // status means the response's status code and not the order-status filter.
                    val status = errorBody.statusCode
                    val error = errorBody.error
                    val errors = error?.errors
                        ?.takeIf { it.isNotEmpty() }
                        ?.groupBy { it.reason }
                        ?.map { (field, details) ->
                            Bit24Error(field, details.map { it.message ?: "" })
                        }
                    ApiResult.ApiError(
                        // A 400 carrying field errors is reported as a validation error.
                        if (status == 400 && !errors.isNullOrEmpty()) 422 else status ?: -1,
                        error?.message ?: "",
                        error?.code,
                        errors,
                    )
                } catch (exception: Exception) {
                    ApiResult.ApiUnknownError
                }
            }
        }
        result.toDataResult()
    }

    /**
     * Takes the same filter set and renames them the same way as getSpotHistory, but returns a
     * page of trade items.
     */
    override suspend fun getSpotTrades(
        pageNo: Int,
        symbol: String?,
        status: String?,
        side: String?,
        type: String?,
        startTime: String?,
        endTime: String?,
    ): DataResult<Pagination<SpotTradeItem>> = withContext(Dispatchers.IO) {
        val result: ApiResult = try {
            if (networkConnectionUtil.isConnected()) {
                // Here pageNo goes out as page, and startTime and endTime go out as from and to.
                apiService.getSpotTradesHistory(
                    symbol = symbol,
                    status = status,
                    side = side,
                    type = type,
                    page = pageNo,
                    from = startTime,
                    to = endTime,
                ).let {
                    ApiResult.ApiSuccess(
                        data = it.data,
                        null,
                    )
                }
            } else {
                throw NetworkConnectionException()
            }
        } catch (throwable: Throwable) {
            throwable.handleApiException(networkConnectionUtil) {
                try {
                    val errorBody = (throwable as ResponseException).response.body<ApiServiceJsonWithoutData>()
                    val status = errorBody.statusCode
                    val error = errorBody.error
                    val errors = error?.errors
                        ?.takeIf { it.isNotEmpty() }
                        ?.groupBy { it.reason }
                        ?.map { (field, details) ->
                            Bit24Error(field, details.map { it.message ?: "" })
                        }
                    ApiResult.ApiError(
                        // A 400 carrying field errors is reported as a validation error.
                        if (status == 400 && !errors.isNullOrEmpty()) 422 else status ?: -1,
                        error?.message ?: "",
                        error?.code,
                        errors,
                    )
                } catch (exception: Exception) {
                    ApiResult.ApiUnknownError
                }
            }
        }
        // Converts to Pagination<SpotTradeItem>, the type taken from the function's return type.
        // Error results carry the status-code mapping built above.
        result.toDataResult()
    }
}
