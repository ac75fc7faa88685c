/*
 * Turns a thrown exception into an ApiResult error by reading the failed HTTP response body as
 * ApiServiceJsonWithoutData. If the throwable is not a ResponseException, or the body cannot be
 * read, the catch returns ApiUnknownError.
 */
package com.cytario.services.sso.users.data.repository.repository

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

internal suspend fun <T:Any> toApiErrorResult(e: Throwable): ApiResult<T> = try {
        val res = (e as ResponseException).response.call.body<ApiServiceJsonWithoutData>()
        val responseError = res.error
        val responseCode = res.statusCode
        // An empty error list becomes null, not an empty list. Errors are grouped per field: two
        // on "phone" and one on "email" give two Bit24Error entries, and null messages become "".
        val responseErrors = responseError?.errors?.ifEmpty{null}?.groupBy { it.field }?.map { errors-> Bit24Error(errors.key,errors.value.map { it.message?:"" }) }

        // A 400 carrying field errors is reported as 422
        val code = if(responseCode==400 && !responseErrors.isNullOrEmpty()) 422 else  responseCode?:-1

        ApiResult.ApiError(
            code,
            responseError?.message ?: "",
            responseError?.code,
            responseErrors
        )
}catch (exception: Exception){ ApiResult.ApiUnknownError}
