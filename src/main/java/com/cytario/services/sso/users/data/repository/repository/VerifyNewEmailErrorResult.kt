/*
 * Maps the Throwable given at construction to an ApiResult only when invoke is called. Nothing is
 * read from the response until then. The status code, message, type and grouped field errors all
 * come from a single deserialized error body.
 */
package com.cytario.services.sso.users.data.repository.repository

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiErrorDetailServiceJson
import com.cytario.data.remote.service.ApiErrorServiceJson
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

/*
 * Verify new email error result: reads the error body of a failed response
 * and maps it to an ApiResult.ApiError, or ApiUnknownError if that fails.
 * */
internal class VerifyNewEmailErrorResult(
    private val throwable: Throwable
) : suspend () -> ApiResult {
    override suspend fun invoke(): ApiResult {
        return try {
            // A throwable that is not a ResponseException, such as NetworkConnectionException,
            // fails this cast and ends in ApiUnknownError.
            val exception: ResponseException = throwable as ResponseException

            // Deserializing the body can also throw; that failure likewise ends in
            // ApiUnknownError.
            val errorBody: ApiServiceJsonWithoutData = exception.response.call.body()

            val errorCode: Int? = errorBody.statusCode
            val errorData: ApiErrorServiceJson? = errorBody.error
            val errorServiceDetails: List<ApiErrorDetailServiceJson>? = errorData?.errors

            // Example: statusCode 400 with grouped errors gives 422, 400 without them stays 400,
            // and a null statusCode gives -1.
            val errorStatusCode: Int
            // A missing error object or message yields an empty string, never null.
            val errorMessage: String = errorData?.message.orEmpty()
            val errorType: String? = errorData?.code

            // Example: details (email, a), (email, b), (code, c) become email with [a, b] and code
            // with [c]; a null or empty list leaves errors null.
            var errors: List<Bit24Error>? =
                errorServiceDetails?.takeIf { it.isNotEmpty() }
                    ?.groupBy { it.reason }
                    ?.map { (reason, errorDetails) ->
                        Bit24Error(
                            field = reason,
                            messages = errorDetails.map { it.message.orEmpty() }
                        )
                    }

            // A 400 that carries field errors is reported as 422
            errorStatusCode = if (errorCode == 400 && !errors.isNullOrEmpty()) 422 else errorCode ?: -1

            return ApiResult.ApiError(errorStatusCode, errorMessage, errorType, errors)
        } catch (exception: Exception) {
            // Only Exception is caught here, so an Error thrown above still propagates.
            return ApiResult.ApiUnknownError
        }
    }
}
