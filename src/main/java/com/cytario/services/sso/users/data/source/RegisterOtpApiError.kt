/*
 * Maps a failed registration-OTP call to an ApiResult by reading the ktor error response body as
 * ApiServiceJsonWithoutData and copying its status, message, code and field details into ApiError;
 * any exception while doing so yields ApiUnknownError.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import com.cytario.services.sso.users.domain.entity.OtpDetails
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

internal suspend fun Throwable.registerOtpApiError(): ApiResult<OtpDetails> {
    return try {
        var errorStatusCode: Int? = null
        var errorMessage: String? = null
        var errorCode: String? = null
        var errors: List<Bit24Error>? = null
        // Any other throwable fails this cast and ends as ApiUnknownError.
        this as ResponseException
        val errorResponse = this.response
        val errorApiJsonBody = errorResponse.body<ApiServiceJsonWithoutData>()
        errorApiJsonBody.let { apiErrorServiceBody ->
            errorStatusCode = apiErrorServiceBody.status
            errorMessage = apiErrorServiceBody.error?.message
            errorCode = apiErrorServiceBody.error?.code
            // Group error details by key
            errors = apiErrorServiceBody.error?.details?.takeIf { it.isNotEmpty() }
                ?.groupBy {
                    // Entries sharing a field merge: two "phone" details and one "code" detail
                    // give two Bit24Error items; null messages become empty strings.
                    it.field
                }?.map {
                    Bit24Error(
                        key = it.key,
                        messages = it.value.map { v ->
                            v.message ?: ""
                        }
                    )
                }
            // A 400 with field details becomes 422; a 400 with no details, or null ones, stays
            // 400.
            if (errorStatusCode == 400 && !errors.isNullOrEmpty()) {
                errorStatusCode = 422
            }
        }

        ApiResult.ApiError(
            statusCode = errorStatusCode ?: -1,
            message = errorMessage ?: "",
            code = errorCode,
            errors = errors,
        )
    } catch (e: Exception) {
        ApiResult.ApiUnknownError
    }
}
