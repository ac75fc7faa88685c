/*
 * Turns an exception from a password-reset OTP request into an ApiResult by reading the error body
 * of a ResponseException. A failed cast or body read falls back to ApiUnknownError.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

internal suspend fun mapSendPasswordResetOtpError(throwable: Throwable): ApiResult {
    return try {
        val serviceWithoutData: ApiServiceJsonWithoutData =
            (throwable as ResponseException).response.body()
        val statusCode = serviceWithoutData.statusCode
        val errorWrapper = serviceWithoutData.error
        val rawErrors = errorWrapper?.errorDetails?.takeIf { it.isNotEmpty() }
        // Groups the details by fieldName into one Bit24Error per field that lists its validator
        // names, with null names becoming empty strings.
        val errorDetails: List<Bit24Error>? = rawErrors?.groupBy { it.fieldName }
            ?.map { (field, list) ->
                Bit24Error(field, list.map { it.validatorName ?: "" })
            }
        // For example, a 400 with at least one detail becomes 422, a 400 with no details stays
        // 400, and a missing status becomes -1.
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
