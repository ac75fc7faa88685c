/*
 * Turns a failed small balance call into ApiResult.ApiError by reading the error body and grouping
 * validation details by field. Any exception along the way yields ApiUnknownError.
 */
package com.cytario.services.lite.otc.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiErrorDetailServiceJson
import com.cytario.data.remote.service.ApiErrorServiceJson
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

internal suspend fun smallBalanceListApiError(throwable: Throwable): ApiResult<Nothing> {
  return try {
    // A non-HTTP throwable fails this cast, and the catch below returns ApiUnknownError.
    val response = (throwable as ResponseException).response
    val errorBody = response.body<ApiServiceJsonWithoutData>()
    val status = errorBody.code
    val api: ApiErrorServiceJson? = errorBody.error
    val details: List<ApiErrorDetailServiceJson>? = api?.details?.takeIf { it.isNotEmpty() }
    // Details that share a field merge into one entry. For example, two details for field amount
    // give one Bit24Error with both messages, and a null message becomes an empty string.
    val actualDetails: List<Bit24Error>? =
      details?.groupBy(
        /* keySelector = */ ApiErrorDetailServiceJson::field,
        /* valueTransform = */ { it },
      )?.map { (key, values) ->
        Bit24Error(key = key, reason = values.map { it.message ?: "" })
      }

    // A 400 with any grouped detail becomes 422, other statuses pass through, and a null status
    // becomes -1.
    ApiResult.ApiError(
      code = if (status != 400) status ?: -1
      else if (actualDetails.isNullOrEmpty()) status ?: -1
      else 422,
      message = api?.message ?: "",
      error = api?.error,
      validationDetails = actualDetails,
    )
  } catch (_: Exception) {
    ApiResult.ApiUnknownError
  }
}
