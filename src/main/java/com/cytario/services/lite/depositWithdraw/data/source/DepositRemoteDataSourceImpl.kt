package com.cytario.services.lite.depositWithdraw.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.toDataResult
import com.cytario.data.remote.lite.ApiLiteJson
import com.cytario.data.remote.lite.ApiLiteJsonWithoutData
import com.cytario.services.lite.depositWithdraw.data.remote.networking.api.DepositApiServiceImpl
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.CashDepositStatus
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.card_to_card.CardTransfer
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.card_to_card.CardTransferNumber
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each public call goes through getApiDataResult, so all endpoints share the same offline and
 * error mapping.
 */
class DepositRemoteDataSourceImpl(
    private val depositApiService: DepositApiServiceImpl,
    private val networkConnectionUtil: NetworkConnectionUtil,
) {
    // Runs the call, wrapping success or a parsed server error into a DataResult
    private suspend inline fun <T : Any> getApiDataResult(
        networkConnectionUtil: NetworkConnectionUtil,
        noinline api: suspend () -> ApiLiteJson<T, *>,
    ): DataResult<T> = withContext(Dispatchers.IO) {
        // The connection check comes before the request, so no call is made while offline.
        val apiResult = try {
            if (networkConnectionUtil.isConnected()) {
                api().let {
                    ApiResult.ApiSuccess(
                        data = it.data,
                        message = it.message,
                    )
                }
            } else {
                throw NetworkConnectionException()
            }
        } catch (e: Throwable) {
            // Catches Throwable, so the NetworkConnectionException thrown when offline also goes
            // through handleApiException; apiErrorResult is passed as the fallback for server
            // responses.
            handleApiException(e, networkConnectionUtil) { apiErrorResult(e) }
        }
        apiResult.toDataResult()
    }

    /**
     * Only errors that are a ktor ResponseException carry a server body; any other throwable fails
     * the cast, and like a body that can't be parsed as ApiLiteJsonWithoutData, ends in
     * ApiUnknownError.
     */
    private suspend fun apiErrorResult(e: Throwable): ApiResult<Nothing> {
        return try {
            val responseException = e as ResponseException
            val response = responseException.response
            val apiLiteJsonWithoutData = response.call.body<ApiLiteJsonWithoutData>()
            ApiResult.ApiError(
                code = response.status.value,
                message = apiLiteJsonWithoutData.message,
                exception = null,
                bit24Errors = apiLiteJsonWithoutData.errors?.takeIf { it.isNotEmpty() }
                    ?.map { Bit24Error(field = it.key, messages = it.value.toList()) }
            )
        } catch (e: Exception) {
            ApiResult.ApiUnknownError
        }
    }


    suspend fun getCardTransferNumber(body: CardTransfer): DataResult<CardTransferNumber> {
        return getApiDataResult(networkConnectionUtil) { depositApiService.getCardTransferNumber(body) }
    }


    suspend fun getCashDepositStatus(): DataResult<CashDepositStatus> {
        return getApiDataResult(networkConnectionUtil) { depositApiService.getCashDepositStatus() }
    }


}
