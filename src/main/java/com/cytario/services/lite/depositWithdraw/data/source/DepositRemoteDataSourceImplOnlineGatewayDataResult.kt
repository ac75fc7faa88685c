/*
 * Runs an online gateway deposit API call and turns its outcome into a DataResult. A connectivity
 * check comes first. A successful call is wrapped as ApiSuccess. Any throwable, including the
 * connectivity one, goes to handleApiException together with errorToApiResult, and toDataResult
 * converts the resulting ApiResult.
 */
package com.cytario.services.lite.depositWithdraw.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.lite.ApiLiteJson
import com.cytario.data.remote.lite.ApiLiteJsonWithoutData
import com.cytario.data.remote.toDataResult
import com.cytario.services.lite.depositWithdraw.data.remote.networking.model.OnlineGatewayDepositInfoJson
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.online_gateway.OnlineGatewayDepositInfo
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

internal suspend inline fun getOnlineGatewayApiDataResult(
  crossinline api: suspend () -> ApiLiteJson<OnlineGatewayDepositInfo, OnlineGatewayDepositInfoJson>,
  networkConnectionUtil: NetworkConnectionUtil
): DataResult<OnlineGatewayDepositInfo> {
  
  return try {
    
    if (!networkConnectionUtil.isConnected()) {
      throw NetworkConnectionException()
    }
    
    api().let {
      ApiResult.ApiSuccess(it.data, it.message)
    }
    
  } catch (e: Throwable) {
    handleApiException(
      throwable = e,
      networkConnectionUtil = networkConnectionUtil,
    ) {
      errorToApiResult(e)
    }
  }.toDataResult()
}

private suspend fun errorToApiResult(
  throwable: Throwable
): ApiResult {
  return try {
    // A throwable that is not a ResponseException fails this cast and becomes ApiUnknownError in
    // the catch below, as does a body that cannot be read.
    val httpException = throwable as ResponseException
    
    val errorResponse = httpException.response
    
    val errorBody = errorResponse.call.body<ApiLiteJsonWithoutData>()
    
    // An empty errors map is sent as null, not an empty list, and each entry's values become a
    // list in its Bit24Error.
    ApiResult.ApiError(
      code = errorResponse.status.value,
      message = errorBody.message,
      errors = errorBody.errors?.takeIf { it.isNotEmpty() }
        ?.map { (key, value) ->
          Bit24Error(
            key = key,
            description = value.toList(),
          )
        },
    )
    
  } catch (e: Exception) {
    ApiResult.ApiUnknownError
  }
}
