/*
 * Maps a failed create-card-by-IBAN call to an ApiResult. It reads the error response body as an
 * ApiServiceJsonWithoutData envelope and groups its detail entries by code into Bit24Error values.
 * It then builds an ApiError from the envelope's status, message and pointer. Any exception raised
 * along the way yields ApiUnknownError.
 */
package com.cytario.services.sso.bankcard.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.plugins.ResponseException
import io.ktor.util.reflect.TypeInfo
import kotlin.reflect.typeOf

suspend fun mapCreateCardByIbanError(throwable: Throwable): ApiResult {
    return try {
        // A throwable that is not a ResponseException fails this cast and ends in ApiUnknownError.
        val response = (throwable as ResponseException).response.call


        val envelope: ApiServiceJsonWithoutData =
            response.bodyNullable(
                TypeInfo(
                    ApiServiceJsonWithoutData::class,
                    runCatching { typeOf<ApiServiceJsonWithoutData>() }.getOrNull()
                )
            ) as ApiServiceJsonWithoutData

        val httpStatusCode = envelope.statusCode
        val errorJson = envelope.error


        // For example, details (A,"x"), (A,null) and (B,"y") become Bit24Error(A, ["x",""]) and
        // Bit24Error(B, ["y"]). Null or empty details give null.
        val bit24Errors: List<Bit24Error>? =
            errorJson?.details?.takeIf { it.isNotEmpty() }?.groupBy { it.code }?.map { (code, details) ->
                Bit24Error(
                    code = code,
                    messages = details.map { it.message.orEmpty() }
                )
            }


        // A 400 that carries detailed errors is reported as 422
        val finalErrorCode =
            if (httpStatusCode == 400 && !bit24Errors.isNullOrEmpty()) 422
            else httpStatusCode ?: -1

        val finalMessage = errorJson?.message.orEmpty()
        val finalPointer = errorJson?.pointer

        ApiResult.ApiError(
            code = finalErrorCode,
            message = finalMessage,
            pointer = finalPointer,
            errors = bit24Errors
        )

    } catch (_: Exception) {
        ApiResult.ApiUnknownError
    }
}
