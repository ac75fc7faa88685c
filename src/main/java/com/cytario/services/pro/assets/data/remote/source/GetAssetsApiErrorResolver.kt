/*
 * Maps a throwable from a failed asset request to an ApiResult.ApiError. It reads the HTTP
 * response body as ApiServiceJsonWithoutData and groups the error details by reason into
 * Bit24Error entries. Any exception raised on the way yields ApiUnknownError, so invoke never
 * throws an Exception.
 */
package com.cytario.services.pro.assets.data.remote.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.statement.HttpResponse

class GetAssetsApiErrorResolver(private val throwable: Throwable) {
    suspend operator fun invoke(): ApiResult {
        return try {
            // A throwable that is not a ResponseException fails this cast, and the catch below
            // returns ApiUnknownError.
            val exception = throwable as ResponseException
            val response: HttpResponse = exception.response
            val apiModel: ApiServiceJsonWithoutData = response.call.body()
            val statusCode = apiModel.statusCode
            val apiErrorServiceJson = apiModel.error
            // An empty details list becomes null, so errors stays null instead of an empty list.
            val apiErrorDetailsServiceJson = apiErrorServiceJson?.errors?.takeIf { it.isNotEmpty() }

            /* Grouping properties that will throw a same error. */
            val errors: List<Bit24Error>? = apiErrorDetailsServiceJson?.groupBy { it.reason }
                ?.map { (property, errorDetailServiceJson) ->
                    val errorMessages = errorDetailServiceJson.map { errorDetail -> errorDetail.message.orEmpty() }
                    // For example, details (email, "bad"), (email, null) and (name, "x") give
                    // email with ["bad", ""] and name with ["x"].
                    Bit24Error(
                        property = property,
                        messages = errorMessages,
                    )
                }

            // A 400 with grouped errors becomes 422, a 400 without them stays 400, and a missing
            // status code becomes -1.
            ApiResult.ApiError(
                statusCode = if (statusCode == 400 && errors.isNullOrEmpty().not()) {
                    // A 400 that carries field errors is reported as 422.
                    422
                } else statusCode ?: -1,
                message = apiErrorServiceJson?.message.orEmpty(),
                errorCode = apiErrorServiceJson?.code,
                errorsInside = errors
            )
        } catch (exception: Exception) {
            // This is also reached when the body cannot be read as ApiServiceJsonWithoutData.
            ApiResult.ApiUnknownError
        }
    }
}
