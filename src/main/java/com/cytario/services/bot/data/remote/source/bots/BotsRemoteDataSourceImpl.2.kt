package com.cytario.services.bot.data.remote.source.bots

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import com.cytario.data.remote.toDataResult
import com.cytario.services.bot.data.remote.networking.api.bots.BotsApiServiceImpl
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import kotlinx.coroutines.coroutineScope

/**
 * Every call is returned as a data result, so callers never see an exception from here.
 */
internal class BotsRemoteDataSourceImpl(
    private val networkConnectionUtil: NetworkConnectionUtil,
    private val botsApiService: BotsApiServiceImpl
) {
    suspend fun getProfitableBots(
        symbol: String,
        strategyType: String,
        orderType: String,
        strategyProfit: String,
        botStatus: String,
        cursor: String,
        size: String
    ) = getApiDataResult { botsApiService.getProfitableBots(
        symbol,
        strategyType,
        orderType,
        strategyProfit,
        botStatus,
        cursor,
        size
    ) }

    suspend fun getSmartRebalanceBotDetail(
        botId: String
    ) =  getApiDataResult { botsApiService.getSmartRebalanceBotDetail(botId) }

    private suspend inline fun <T : Any, J : Any> getApiDataResult(
        noinline api: suspend () -> ApiServiceJson<T, J>
    ) = coroutineScope {
        val result = try {
            // The connectivity check runs before the request, so when offline the API is never
            // called and NetworkConnectionException goes through the same error mapping.
            if (networkConnectionUtil.isConnected()) ApiResult.ApiSuccess(api().data, null)
            else throw NetworkConnectionException()
        } catch (e: Throwable) {
            e.handleApiException(networkConnectionUtil) {
                toApiError(e)
            }
        }
        result.toDataResult()
    }

    private suspend fun toApiError(throwable: Throwable): ApiResult<Nothing> {
        try {
            // The cast throws for anything that is not a ResponseException, such as a parse or I/O
            // failure, and that lands in the catch below as ApiUnknownError.
            val response = throwable as ResponseException
            val errorJson = response.response.body<ApiServiceJsonWithoutData>()
            // Details are grouped by field, so two messages for the same field become one
            // Bit24Error with both messages. An empty or missing list leaves errors null.
            val errors = errorJson.error?.details
                ?.takeIf { it.isNotEmpty() }
                ?.groupBy { it.field }
                ?.map { Bit24Error(it.key, it.value.map { messageResponse -> messageResponse.message.orEmpty() }) }
            // A 400 response that carries field errors is reported as a validation error (422)
            val errorCode = if (errorJson.statusCode == 400 && errors?.isNotEmpty() == true) 422 else errorJson.statusCode
            // A missing status code is reported as -1.
            return ApiResult.ApiError(
                errorCode ?: -1,
                errorJson.error?.message.orEmpty(),
                errorJson.error?.code,
                errors
            )
        } catch (throwable: Exception) {
            // A failure to read or parse the error body is also reported as an unknown error and
            // never rethrown.
            return ApiResult.ApiUnknownError
        }
    }
}
