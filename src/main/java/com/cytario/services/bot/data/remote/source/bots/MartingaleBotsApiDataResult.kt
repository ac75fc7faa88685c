/*
 * Runs a martingale bot list request and turns its outcome into a DataResult. invoke checks
 * connectivity, then calls the stored api function, and wraps the response data on success. Any
 * throwable goes to handleApiException together with a lambda that reads the HTTP error body into
 * an ApiError. The ApiResult from either branch is converted with toDataResult.
 */
package com.cytario.services.bot.data.remote.source.bots

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.PaginationJson
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import com.cytario.data.remote.toDataResult
import com.cytario.services.bot.data.remote.networking.model.bots.martingale.MartingaleDetailJson
import com.cytario.services.bot.domain.entity.bots.martingle.MartingaleBot
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import java.net.HttpURLConnection

class MartingaleBotsApiDataResult(
    private val api: suspend () -> ApiServiceJson<Pagination<MartingaleBot>, PaginationJson<MartingaleBot, MartingaleDetailJson>>,
    private val networkConnectionUtil: NetworkConnectionUtil
) {
    suspend operator fun invoke(): DataResult<Pagination<MartingaleBot>> {
        return try {
            // Being offline is raised as NetworkConnectionException so that it takes the same
            // catch path as request failures, and the api function is not called.
            if (!networkConnectionUtil.isConnected()) throw NetworkConnectionException()
            ApiResult.ApiSuccess(data = api.invoke().data, null)
        } catch (e: Throwable) {
            e.handleApiException(networkConnectionUtil) {
                try {
                    // The cast throws for any exception that is not a ResponseException, and
                    // reading the body can also fail; both are caught below and produce
                    // ApiUnknownError.
                    with(e as ResponseException) {
                        val response = this.response.body<ApiServiceJsonWithoutData>()
                        val statusCode = response.statusCode
                        val error = response.error
                        // An empty error list becomes null. Errors are grouped by reason, so
                        // reasons a, a, b give two Bit24Error entries, the first with two
                        // messages, and a null message becomes an empty string.
                        val errors = error?.errors?.takeIf { it.isNotEmpty() }
                            ?.groupBy { it.reason }
                            ?.map {
                                Bit24Error(
                                    reason = it.key,
                                    messages = it.value.map { error -> error.message ?: "" }
                                )
                            }
                        // A bad request that carries field errors is reported as a validation error (422)
                        ApiResult.ApiError(
                            statusCode = if (statusCode == HttpURLConnection.HTTP_BAD_REQUEST && !errors.isNullOrEmpty()) 422 else statusCode
                                ?: -1,
                            message = error?.message ?: "",
                            errorCode = error?.code,
                            errors = errors,
                        )
                    }
                } catch (exception: Exception) {
                    ApiResult.ApiUnknownError
                }
            }
        }.toDataResult()
    }
}
