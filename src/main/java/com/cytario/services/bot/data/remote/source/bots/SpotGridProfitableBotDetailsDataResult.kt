/*
 * Fetches profitable spot grid bot details for one request and wraps the outcome as a DataResult.
 * The flow mirrors the list variant: an offline state raises NetworkConnectionException before
 * api() is called, the returned data becomes ApiSuccess, and every throwable goes to
 * handleApiException, whose fallback decodes the server's error envelope.
 */
package com.cytario.services.bot.data.remote.source.bots

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import com.cytario.data.remote.toDataResult
import com.cytario.services.bot.data.remote.networking.model.bots.rating.ProfitableBotDetailsJson
import com.cytario.services.bot.data.remote.networking.model.bots.rating.SpotGridProfitableDetailsJson
import com.cytario.services.bot.domain.entity.bots.rating.ProfitableBotDetails
import com.cytario.services.bot.domain.entity.bots.rating.SpotGridProfitableDetails
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

internal suspend fun spotGridProfitableBotDetailsDataResult(
    api: suspend () -> ApiServiceJson<
            ProfitableBotDetails<SpotGridProfitableDetails>,
            ProfitableBotDetailsJson<SpotGridProfitableDetailsJson, SpotGridProfitableDetails>,
            >,
    networkConnectionUtil: NetworkConnectionUtil
): DataResult<ProfitableBotDetails<SpotGridProfitableDetails>> = try {

    if (!networkConnectionUtil.isConnected())
        throw NetworkConnectionException()

    val result = api()

    ApiResult.ApiSuccess(result.data)

} catch (exception: Throwable) {
    handleApiException(exception, networkConnectionUtil) {
        try {
            val response = (exception as ResponseException).response
            // Decoding reads the response body; a cast or decode failure lands in the inner catch
            // and yields ApiUnknownError instead of propagating.
            val errorJson = response.body<ApiServiceJsonWithoutData>()

            val statusCode = errorJson.statusCode
            val errorJsonBody = errorJson.error

            // Field errors that share a reason collapse into one Bit24Error listing their messages
            // in order; a null or empty list leaves errors null.
            val errors = errorJsonBody?.errors
                ?.takeIf { it.isNotEmpty() }
                ?.groupBy { it.reason }?.map { mapEntry ->
                    Bit24Error(
                        mapEntry.key,
                        mapEntry.value.map { it.message ?: "" }
                    )
                }

            // a 400 carrying field errors is reported as 422
            val code =
                if (statusCode == 400 && !errors.isNullOrEmpty()) 422
                else statusCode ?: -1

            // Status 400 with errors gives 422, status 400 with none stays 400, and a missing
            // status gives -1; the message defaults to an empty string and the reason comes from
            // the body's code field.
            ApiResult.ApiError(
                code = code,
                message = errorJsonBody?.message ?: "",
                reason = errorJsonBody?.code,
                errors = errors
            )
        } catch (exception: Exception) {
            ApiResult.ApiUnknownError
        }
    }
}.toDataResult()
