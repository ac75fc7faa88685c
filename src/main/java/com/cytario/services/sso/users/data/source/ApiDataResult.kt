/*
 * Wraps a suspend API call into a DataResult. Each function first checks connectivity and throws
 * NetworkConnectionException when offline. On success it wraps the response data in
 * ApiResult.ApiSuccess. Any throwable goes to handleApiException along with a block that builds
 * the error ApiResult, and toDataResult converts whichever result comes out. apiDataResult uses
 * mapApiError for that block, while getApiDataResult parses the error body inline.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.core.domain.model.Nothing
import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.NothingJson
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import com.cytario.data.remote.toDataResult
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import kotlinx.coroutines.CoroutineScope

internal suspend fun apiDataResult(
    api: suspend () -> ApiServiceJson<Nothing, NothingJson>,
    networkConnectionUtil: NetworkConnectionUtil
): DataResult<Nothing> {
    return try {
        // The check runs before api() is invoked, so no call is made while offline, and the thrown
        // exception takes the same catch path as any other failure.
        if (!networkConnectionUtil.isConnected()) {
            throw NetworkConnectionException()
        }
        ApiResult.ApiSuccess(api().data, null)
    } catch (throwable: Throwable) {
        handleApiException(throwable, networkConnectionUtil) {
            mapApiError(throwable)
        }
    }.toDataResult()
}

internal suspend fun <T : Any, TJson : Any?> CoroutineScope.getApiDataResult(
    api: suspend () -> ApiServiceJson<T, TJson?>,
    networkConnectionUtil: NetworkConnectionUtil
): DataResult<T> {
    return try {
        if (!networkConnectionUtil.isConnected()) {
            throw NetworkConnectionException()
        } else {
            ApiResult.ApiSuccess(api().data,null)
        }
    } catch (e: Throwable) {
        handleApiException(e,networkConnectionUtil) {
            try {
                // A throwable that is not a ResponseException, or a body that does not parse as
                // ApiServiceJsonWithoutData, throws here and falls to the inner catch, which
                // yields ApiUnknownError.
                val json = (e as ResponseException).response
                val jsonObject: ApiServiceJsonWithoutData = json.body()
                val body = jsonObject
                val code = body.code
                val error = body.error
                val messages = error?.details
                // Details are grouped by param, and null messages become empty strings. For
                // example, two details for param email with messages required and invalid become
                // one Bit24Error(email, [required, invalid]). An empty details list yields null.
                val invalidP: List<Bit24Error>? = messages
                    ?.takeIf { it.isNotEmpty() }
                    ?.groupBy { it.param }
                    ?.map { (paramName, errorsForParam) ->
                        Bit24Error(paramName, errorsForParam.map { it.message ?: "" })
                    }
                val actualCode = when {
                    // For example, code 400 with grouped errors becomes 422, code 400 without
                    // details stays 400, and a missing code becomes -1.
                    code == 400 && !invalidP.isNullOrEmpty() -> 422
                    else -> code ?: -1
                }
                ApiResult.ApiError(actualCode,error?.message ?:"",error?.type,invalidP)
            }catch (ex: Exception){
                ApiResult.ApiUnknownError
            }
        }
    }.toDataResult()
}
