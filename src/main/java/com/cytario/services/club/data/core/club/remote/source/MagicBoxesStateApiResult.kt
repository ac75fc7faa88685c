/*
 * Fetches the magic box state. It checks connectivity, calls the given api and wraps its data in
 * ApiSuccess. A thrown error goes to handleApiException with a fallback that decodes an HTTP error
 * body into ApiError, and either result is then converted by toDataResult.
 */
package com.cytario.services.club.data.core.club.remote.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import com.cytario.data.remote.toDataResult
import com.cytario.services.club.data.core.club.remote.networking.model.MagicBoxResponseJson
import com.cytario.services.club.domain.club.entities.MagicBoxResponse
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

internal suspend fun getMagicBoxesStateApiResult(
    api: suspend () -> ApiServiceJson<MagicBoxResponse, MagicBoxResponseJson>,
    networkConnectionUtil: NetworkConnectionUtil
): DataResult<MagicBoxResponse> {
    return try {
        // Without a connection, NetworkConnectionException is thrown before api runs, so no
        // request is sent and this exception goes through the same catch as request failures.
        if (!networkConnectionUtil.isConnected()) throw NetworkConnectionException()
        val json: ApiServiceJson<MagicBoxResponse, MagicBoxResponseJson> = api()
        ApiResult.ApiSuccess(json.data, null)
    } catch (e: Throwable) {
        // The lambda builds the ApiError the same way ErrorToApiResult does. A
        // non-ResponseException, or a body that cannot be decoded, makes it return
        // ApiUnknownError.
        handleApiException(e, networkConnectionUtil) {
            try {
                val body: ApiServiceJsonWithoutData = (e as ResponseException).response.body()
                val status = body.code
                val error = body.error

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
            } catch (ex: Exception) {
                ApiResult.ApiUnknownError
            }
        }
    }.toDataResult()
}
