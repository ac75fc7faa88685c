/*
 * Turns a throwable from a failed commission statistics request into an ApiResult, using the same
 * steps as the asset error resolver. The response body is decoded as ApiServiceJsonWithoutData,
 * and details sharing a reason are merged into one Bit24Error. Failures of the cast or of decoding
 * give ApiUnknownError.
 */
package com.cytario.services.pro.assets.data.remote.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.statement.HttpResponse

class GetCommissionStatisticsApiErrorResolver(private val throwable: Throwable) {
    suspend operator fun invoke(): ApiResult {
        return try {
            // Non-HTTP throwables, such as a NetworkConnectionException, fail here and end in
            // ApiUnknownError.
            val exception = throwable as ResponseException
            val response: HttpResponse = exception.response
            val apiModel: ApiServiceJsonWithoutData = response.call.body()
            val statusCode = apiModel.statusCode
            val apiErrorServiceJson = apiModel.error
            // takeIf keeps an empty list from producing an empty errors value, so errors is either
            // null or non-empty.
            val apiErrorDetailsServiceJson = apiErrorServiceJson?.errors?.takeIf { it.isNotEmpty() }

            /* Grouping properties that will throw a same error. */
            val errors: List<Bit24Error>? = apiErrorDetailsServiceJson?.groupBy { it.reason }
                ?.map { (property, errorDetailServiceJson) ->
                    val errorMessages = errorDetailServiceJson.map { errorDetail -> errorDetail.message.orEmpty() }
                    // Messages keep the order of their details, and a null message becomes an
                    // empty string.
                    Bit24Error(
                        property = property,
                        messages = errorMessages,
                    )
                }

            // Status 400 with two field errors is reported as 422, while a null status code with
            // no errors gives -1.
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
            // Catching Exception rather than Throwable leaves Errors thrown during decoding
            // uncaught.
            ApiResult.ApiUnknownError
        }
    }
}
