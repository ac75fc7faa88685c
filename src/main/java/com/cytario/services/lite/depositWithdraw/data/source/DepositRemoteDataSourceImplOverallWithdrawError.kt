/*
 * Maps a failed call's throwable to an ApiResult. A ResponseException whose body reads as
 * ApiLiteJsonWithoutData becomes ApiError with the status code and message, and anything else
 * becomes ApiUnknownError.
 */
package com.cytario.services.lite.depositWithdraw.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.lite.ApiLiteJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

private suspend fun errorToApiResult(
  throwable: Throwable
): ApiResult {
  return try {
    val httpException = throwable as ResponseException
    
    val errorResponse = httpException.response
    
    val errorBody = errorResponse.call.body<ApiLiteJsonWithoutData>()
    
    // An empty errors map yields null, and each key keeps its values as a list.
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
