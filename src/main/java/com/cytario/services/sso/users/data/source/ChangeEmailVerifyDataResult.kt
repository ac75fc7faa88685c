/*
 * Runs the email-change verification call and turns the outcome into a DataResult. A connectivity
 * check comes before the call. Success becomes ApiSuccess with no message. Any throwable goes to
 * handleApiException, whose block reads the error body into an ApiError.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.core.domain.model.Nothing
import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.NothingJson
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.lite.ApiLiteJsonWithoutData
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.toDataResult
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

suspend inline fun changeEmailVerifyDataResult(
    crossinline api: suspend () -> ApiServiceJson<Nothing, NothingJson>,
    connectionUtil: NetworkConnectionUtil
): DataResult<Nothing> =
    try {
        if (!connectionUtil.isConnected()) throw NetworkConnectionException()
        val result = api.invoke()
        ApiResult.ApiSuccess(result.data, null)
    } catch (e: Throwable) {
        e.handleApiException(connectionUtil) {
            try {
                // A non-ResponseException makes this cast throw, and so does a body that fails to
                // parse. The inner catch turns both into ApiUnknownError.
                val res = (e as ResponseException).response.call
                    .body<ApiLiteJsonWithoutData>()
                // A null or empty errors map gives null. Otherwise each key and its messages
                // become one Bit24Error.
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
