/*
 * Turns a failed transfer request's throwable into an ApiResult. It reads the HTTP response body
 * of a Ktor ResponseException as ApiServiceJsonWithoutData, groups the body's field errors by
 * reason and builds an ApiError. Any exception along the way yields ApiUnknownError instead.
 */
package com.cytario.services.pro.assets.data.remote.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.plugins.ResponseException
import io.ktor.util.reflect.typeInfo

class TransferAssetErrorHandler(
    private val throwable: Throwable
) : suspend () -> ApiResult {

    override suspend fun invoke(): ApiResult {
        return try {
            // For a throwable that is not a ResponseException, this cast throws and the catch
            // below returns ApiUnknownError.
            val call = (throwable as ResponseException).response.call
            val info = typeInfo<ApiServiceJsonWithoutData>()
            val response = call.body(info) as ApiServiceJsonWithoutData
            val statusCode = response.statusCode
            val responseError = response.error
            // An empty errors list becomes null here, so errorList is null rather than empty.
            val errors = responseError?.errors?.takeIf { it.isNotEmpty() }
            // For example, errors with reasons A, A and B give two Bit24Error entries: A with two
            // messages and B with one. A null message becomes an empty string.
            val errorList = errors?.groupBy { it.reason }
                ?.map { (reason, errorsGroup) ->
                    Bit24Error(
                        errorCode = reason,
                        errorMessages = errorsGroup.map { it.message ?: "" }
                    )
                }
            // A 400 response carrying field errors is reported as 422
            val updatedStatusCode = if (statusCode == 400 && !errorList.isNullOrEmpty()) {
                422
            } else {
                // A response without a status code is reported as -1.
                statusCode ?: -1
            }
            ApiResult.ApiError(
                statusCode = updatedStatusCode,
                message = responseError?.message ?: "",
                errorCode = responseError?.code,
                errors = errorList
            )
        } catch (exception: Exception) {
            ApiResult.ApiUnknownError
        }
    }

}
