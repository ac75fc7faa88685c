/*
 * Turns a thrown error into an ApiResult. The error is cast to ResponseException and its body is
 * decoded as ApiServiceJsonWithoutData, and the decoded code and error details become an ApiError.
 * Any exception along the way, such as a failed cast or a body that cannot be decoded, yields
 * ApiUnknownError.
 */
package com.cytario.services.club.data.core.club.remote.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData

import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

internal class ErrorToApiResult(private val throwable: Throwable) {
    suspend operator fun invoke(): ApiResult {
        return try {
            val e: ApiServiceJsonWithoutData =
                (throwable as ResponseException).response.body()
            val status = e.code
            val error = e.error

            // Details are grouped by field in the order each field first appears, giving one
            // Bit24Error per field with all its messages and null messages as empty strings; for
            // example, (name,"a"),(name,"b") gives name→[a,b]. Details that are absent or empty
            // give null.
            val myErrors :ArrayList<Bit24Error>? = error?.details?.takeIf { it.isNotEmpty() }?.groupBy { it.field }?.map { (_, details) ->
                Bit24Error(details.first().field, ArrayList(details.map { it.message ?: "" }))
            }?.let { ArrayList(it) }
            // A 400 carrying field errors is reported as a validation error
            val statusCode: Int = if (status == 400 && !myErrors.isNullOrEmpty()) 422 else status ?: -1
            val myMessage: String = error?.message ?: ""
            val myCode: String? =   error?.error
            ApiResult.ApiError(
                code = statusCode,
                message = myMessage ,
                error = myCode ,
                errors = myErrors
            )
        } catch (e: Exception) {
            ApiResult.ApiUnknownError
        }
    }
}
