/*
 * Runs a suspend API call for a Message after a connectivity check, wraps its data and message as
 * ApiSuccess, hands any throwable to handleApiException with a block that rebuilds an ApiError
 * from the error body, then converts the result with toDataResult.
 */
package com.cytario.services.lite.addressBook.data.remote.source

import com.cytario.core.domain.model.Message
import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.lite.ApiLiteJson
import com.cytario.data.remote.lite.ApiLiteJsonWithoutData
import com.cytario.data.remote.model.MessageJson
import com.cytario.data.remote.toDataResult
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

internal suspend fun deleteWhitelistApiDataResult(
    api: suspend () -> ApiLiteJson<Message?, MessageJson>,
    networkConnectionUtil: NetworkConnectionUtil,
): DataResult<Message> {
    return try {
        if (!networkConnectionUtil.isConnected()) {
            // Thrown inside the try so the offline case skips api() and goes through the same
            // catch and handleApiException path as network failures.
            throw NetworkConnectionException()
        }
        val modelJson = api()
        ApiResult.ApiSuccess(modelJson.data, modelJson.message)
    } catch (e: Throwable) {
        handleApiException(e, networkConnectionUtil) {
            try {
                // A throwable that is not a ResponseException fails this cast, and the inner catch
                // turns that into ApiUnknownError.
                val response = (e as ResponseException).response
                val modelJson = response.call.body<ApiLiteJsonWithoutData>()
                // An empty errors map yields null rather than an empty list, and each entry's
                // values are copied into a list.
                ApiResult.ApiError(
                    errorCode = response.status.value,
                    message = modelJson.message,
                    userCredit = null,
                    errors = modelJson.errors?.takeIf { it.isNotEmpty() }?.map {
                        Bit24Error(
                            key = it.key,
                            value = it.value.toList(),
                        )
                    }
                )
            } catch (e: Exception) {
                ApiResult.ApiUnknownError
            }
        }
    }.toDataResult()
}
