package com.cytario.pro.markets.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import com.cytario.data.remote.toDataResult
import com.cytario.pro.markets.data.remote.networking.api.MarketsApiServiceImpl
import com.cytario.pro.markets.domain.entity.MarketOrderBooks
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

internal class MarketsRemoteDataSourceImpl(
    private val networkConnectionUtil: NetworkConnectionUtil,
    private val marketsApiService: MarketsApiServiceImpl
) {
    suspend fun getMarketOrdersBook(
        symbol: String,
        step: String
    ): DataResult<MarketOrderBooks> =
        try {
            // With no connection the request is never sent; the thrown NetworkConnectionException
            // goes through the same handler as HTTP failures.
            if (networkConnectionUtil.isConnected()) {
                marketsApiService.getMarketOrdersBook(
                    symbol,
                    step
                ).run { ApiResult.ApiSuccess(data, null) }
            } else {
                throw NetworkConnectionException()
            }
        } catch (exp: Throwable) {
            // Catches every Throwable, so the result is always a DataResult, never a thrown error.
            exp.handleApiException(networkConnectionUtil) {
                try {
                    // The cast throws for anything that is not a ResponseException, and so does an
                    // unparsable body; the catch below turns both into ApiUnknownError.
                    val errorBody = (exp as ResponseException).response.body<ApiServiceJsonWithoutData>()
                    val statusCode = errorBody.statusCode
                    val err = errorBody.error
                    // Field errors grouped by field name; null when there are none
                    val errors = err?.details
                        ?.takeIf { it.isNotEmpty() }
                        ?.groupBy { it.field }
                        ?.map { (field, details) ->
                            Bit24Error(field, details.map { it.message.orEmpty() })
                        }
                    // A 400 that carries field errors is reported as 422, so field validation
                    // failures stay apart from other bad requests; a missing status code becomes
                    // -1.
                    ApiResult.ApiError(
                        if (statusCode == 400 && !errors.isNullOrEmpty()) 422 else statusCode ?: -1,
                        err?.message.orEmpty(),
                        err?.code,
                        errors
                    )
                } catch (e: Exception) {
                    ApiResult.ApiUnknownError
                }
            }
        }.toDataResult()
}
