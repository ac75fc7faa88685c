/*
 * Builds an ApiResult from a failed bank-card list request the same way as the bank-account
 * version: the status code, message and identifier come from the error body, and field errors are
 * grouped by reason.
 */
package com.cytario.services.sso.bankcard.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiErrorServiceJson
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

suspend fun bankCardListApiErrorResult(throwable: Throwable): ApiResult<*> {
  return try {
    var error: ApiErrorServiceJson? = null

    // Anything other than a ResponseException, or a body that fails to parse, falls through to
    // ApiUnknownError.
    val statusCode = (throwable as ResponseException).response.call.body<ApiServiceJsonWithoutData>().run {
      error = this.error
      statusCode
    }

    val bit24Errors = error?.errors?.takeIf { it.any() }?.groupBy { it.reason }?.map { (key, value) ->
      Bit24Error(key, value.map { it.message.orEmpty() })
    }

    ApiResult.ApiError(
      // a 400 response that carries field errors is reported as 422
      code = if (statusCode == 400 && !bit24Errors.isNullOrEmpty()) {
        422
      } else {
        statusCode ?: -1
      },
      message = error?.message.orEmpty(),
      identifier = error?.code,
      bit24Errors = bit24Errors
    )
  } catch (e: Exception) {
    ApiResult.ApiUnknownError
  }
}
