/*
 * Turns a failed request's Throwable into an ApiResult: an HTTP error response has its body
 * decoded and mapped to ApiResult.ApiError, and anything else yields ApiResult.ApiUnknownError.
 */
package com.cytario.services.club.data.core.club.remote.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

internal suspend inline fun Throwable.apiErrorResult() = try {
    // Any throwable that is not a ResponseException fails this cast, and the catch below turns it
    // into ApiUnknownError.
    this as ResponseException
    this.response.body<ApiServiceJsonWithoutData>().run {

        // Details are grouped by item, so two email entries and one name entry become two
        // Bit24Error values, with email holding both messages.
        val parsedDetails = error?.details?.takeIf { it.isNotEmpty() }
            ?.groupBy { it.item }?.map { error ->
                Bit24Error(
                    item = error.key,
                    messages = error.value.map {
                        it.message ?: ""
                    }
                )
            }

        // A 400 carrying field details is reported as a validation error (422)
        val errorCode =
            if (code == 400 && parsedDetails.isNullOrEmpty().not()) 422 else (code ?: -1)

        ApiResult.ApiError(
            code = errorCode,
            message = error?.message ?: "",
            details = parsedDetails,
            errorMessage = error?.errorMessage
        )
    }
} catch (e: Exception) {
    ApiResult.ApiUnknownError
}
