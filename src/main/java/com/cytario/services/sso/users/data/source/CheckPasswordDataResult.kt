/*
 * Checks a password through the given api call and wraps the outcome as a
 * DataResult<CheckPassword>. A missing connection throws before the call. Success keeps the
 * server's message. Failures go to handleApiException, whose block reads the error body.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.lite.ApiLiteJson
import com.cytario.data.remote.lite.ApiLiteJsonWithoutData
import com.cytario.data.remote.toDataResult
import com.cytario.services.sso.users.data.remote.networking.model.CheckPasswordJson
import com.cytario.services.sso.users.domain.entity.CheckPassword
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

suspend inline fun checkPasswordDataResult(
    crossinline api: suspend () -> ApiLiteJson<CheckPassword, CheckPasswordJson>,
    connectionUtil: NetworkConnectionUtil
): DataResult<CheckPassword> = try {
    // The thrown NetworkConnectionException reaches the catch below the same way a failed call
    // does, and api is never invoked.
    if (!connectionUtil.isConnected()) throw NetworkConnectionException()
    val result = api.invoke()
    ApiResult.ApiSuccess(result.data, message = result.message)
} catch (e: Throwable) {
    e.handleApiException(connectionUtil) {
        try {
            // The cast throws for any non-ResponseException, as does a body that cannot be parsed.
            // The inner catch maps both to ApiUnknownError.
            val res = (e as ResponseException).response.call
                .body<ApiLiteJsonWithoutData>()
            // A null or empty errors map yields null. Otherwise there is one Bit24Error per key,
            // holding its message list.
            ApiResult.ApiError(
                code = e.response.status.value,
                message = res.message,
                null,
                errors = res.errors?.takeIf { it.isNotEmpty() }?.map { Bit24Error(it.key, it.value.map { it }) },
            )
        } catch (e: Exception) {
            ApiResult.ApiUnknownError
        }
    }
}.toDataResult()
