package com.cytario.services.sso.users.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

/**
 * Maps a thrown exception from sendOtpSmsCode to [ApiResult].
 * [ResponseException] carries the response body with the status and error details.
 * Any other exception (network, serialization) falls back to [ApiResult.ApiUnknownError].
 */
internal suspend fun mapSendOtpSmsCodeError(throwable: Throwable): ApiResult {
    return try {
        // A non-ResponseException makes the cast throw, and an unparseable body makes body()
        // throw; both are caught and become ApiUnknownError.
        val serviceWithoutData: ApiServiceJsonWithoutData =
            (throwable as ResponseException).response.body()
        val statusCode = serviceWithoutData.statusCode
        val errorWrapper = serviceWithoutData.error
        val rawErrors = errorWrapper?.errorDetails?.takeIf { it.isNotEmpty() }
        // Details are grouped by field, so two entries for "phone" yield one Bit24Error holding
        // both validator names.
        val errorDetails: List<Bit24Error>? = rawErrors?.groupBy { it.fieldName }
            ?.map { (field, list) ->
                Bit24Error(field, list.map { it.validatorName ?: "" })
            }
        // A 400 with at least one field error is reported as 422, so callers can treat it as a
        // validation failure; a missing status becomes -1.
        val bit24Status = if (statusCode == 400 && !errorDetails.isNullOrEmpty()) 422
        else statusCode ?: -1
        ApiResult.ApiError(
            status = bit24Status,
            message = errorWrapper?.message ?: "",
            errorCode = errorWrapper?.code,
            errorDetails = errorDetails,
        )
    } catch (e: Exception) {
        ApiResult.ApiUnknownError
    }
}
