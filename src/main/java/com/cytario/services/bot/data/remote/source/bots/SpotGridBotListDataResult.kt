/*
 * Runs one paged spot grid bot list call and turns its outcome into a DataResult. A connectivity
 * check comes first; on success the call's data is wrapped as ApiSuccess, and any throwable is
 * passed to handleApiException with a fallback that reads a ResponseException error body into an
 * ApiError.
 */
package com.cytario.services.bot.data.remote.source.bots

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import com.cytario.data.remote.toDataResult
import com.cytario.data.remote.PaginationJson
import com.cytario.services.bot.data.remote.networking.model.bots.spot_grid.SpotGridBotJson
import com.cytario.services.bot.domain.entity.bots.spot_grid.SpotGridBot
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

internal suspend fun spotGridBotListDataResult(
    api: suspend () -> ApiServiceJson<Pagination<SpotGridBot>, PaginationJson<SpotGridBot, SpotGridBotJson>>,
    networkConnectionUtil: NetworkConnectionUtil
): DataResult<Pagination<SpotGridBot>> = try {

    // Checked before api(), so when offline no request is sent and the exception takes the same
    // catch path as request failures.
    if (!networkConnectionUtil.isConnected())
        throw NetworkConnectionException()

    val result = api()

    ApiResult.ApiSuccess(result.data)

} catch (exception: Throwable) {
    handleApiException(exception, networkConnectionUtil) {
        try {
            // Any exception that is not a ResponseException fails this cast, and the inner catch
            // maps that to ApiUnknownError, just as it does for an undecodable body.
            val response = (exception as ResponseException).response
            val errorJson = response.body<ApiServiceJsonWithoutData>()

            val statusCode = errorJson.statusCode
            val errorJsonBody = errorJson.error

            // An empty list becomes null; otherwise entries are grouped by reason, so two "price"
            // errors and one "amount" error yield two Bit24Error values, the first holding both
            // messages, with null messages becoming empty strings.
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
