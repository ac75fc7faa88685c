/*
 * Converts a caught throwable into an ApiResult by the same steps as VerifyEmailCodeErrorMapper.
 * Only a ResponseException whose body parses as ApiServiceJsonWithoutData yields an ApiError,
 * carrying grouped field errors and an adjusted HTTP code. Every other case ends in
 * ApiUnknownError.
 */
package com.cytario.services.sso.users.data.repository.repository

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData

import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.http.HttpStatusCode

internal class VerifyEmailForDeleteCodeErrorMapper(
    private val throwable: Throwable
) : suspend () -> ApiResult {

    override suspend fun invoke(): ApiResult = try {
        val responseException = throwable as ResponseException
        // Reading the body is a suspend call, and a parse failure here also falls through to the
        // catch.
        val errorResponse = responseException.response.body<ApiServiceJsonWithoutData>()
        val errorCode = errorResponse.responseResult?.statusCode
        val errorMessage = errorResponse.responseResult?.message
        val httpCode = errorResponse.httpCode

        // Since groupBy runs only on a non-empty list, a non-null result always holds at least one
        // Bit24Error. So 400 with details becomes 422 below, while 400 without details stays 400.
        val fieldErrors = errorResponse.responseResult?.details
            ?.takeIf { details ->
                details.isNotEmpty()
            }?.groupBy { details ->
                details.path
            }?.map { details ->
                Bit24Error(
                    key = details.key,
                    errors = details.value.map {
                        it.message.orEmpty()
                    }
                )
            }
        // A bad request that carries field errors is reported as unprocessable entity
        val updatedHttpCode = if (
            httpCode == HttpStatusCode.BadRequest.value
            && fieldErrors != null
            && fieldErrors.isNotEmpty()
        ) {
            HttpStatusCode.UnprocessableEntity.value
        } else {
            httpCode ?: -1
        }

        ApiResult.ApiError(
            code = updatedHttpCode,
            message = errorCode.orEmpty(),
            errorMessage = errorMessage,
            errors = fieldErrors
        )

    } catch (e: Exception) {
        ApiResult.ApiUnknownError
    }
}
