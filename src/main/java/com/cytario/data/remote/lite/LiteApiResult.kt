/*
 * Runs a suspending lite API call and turns its outcome into an ApiResult. The connection check
 * comes before the call. On success, the call's data and message fill an ApiSuccess. Any throwable
 * goes to handleApiException, and the block passed to it builds the result from the failed
 * response.
 */
package com.cytario.data.remote.lite

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.BaseJson
import com.cytario.data.remote.handleApiException
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

/**
 * One lite API call as an ApiResult: offline fails fast with NetworkConnectionException, a failed
 * HTTP response becomes an ApiError read from its body, anything unreadable ApiUnknownError.
 */
suspend fun <D : BaseDomainModel, T : BaseJson<D>> getApiResult(
    networkConnectionUtil: NetworkConnectionUtil,
    api: suspend () -> ApiLiteJson<D, T>,
): ApiResult = try {
    if (!networkConnectionUtil.isConnected()) throw NetworkConnectionException()
    api().run { ApiResult.ApiSuccess(data, message) }
} catch (e: Throwable) {
    handleApiException(e, networkConnectionUtil) {
        try {
            // The cast throws for any throwable that is not a ResponseException. The inner catch
            // turns that into ApiUnknownError, and it does the same when the error body cannot be
            // read as ApiLiteJsonWithoutData.
            val response = (e as ResponseException).response
            val body = response.call.body<ApiLiteJsonWithoutData>()
            // An empty errors map is passed as null, the same as a missing one, so callers never
            // receive an empty error list.
            ApiResult.ApiError(
                response.status.value,
                body.message,
                null,
                body.errors?.takeIf { it.isNotEmpty() }?.map { (key, values) -> Bit24Error(key, values) },
            )
        } catch (ex: Exception) {
            ApiResult.ApiUnknownError
        }
    }
}
