/*
 * Fetches one infinity grid bot through the injected suspend call and always returns the outcome
 * as a DataResult via toDataResult. When the device is connected, the call's data is wrapped in a
 * success result. When it is not, a NetworkConnectionException is thrown into the same catch as
 * any failure from the call. The catch hands the throwable, the connection util and a lambda to
 * handleApiException. That lambda reads a ktor error response body and builds an ApiError from it.
 */
package com.cytario.services.bot.data.remote.source.bots

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.toDataResult
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import com.cytario.services.bot.data.remote.networking.model.bots.infinity_grid.InfinityGridBotJson
import com.cytario.services.bot.domain.entity.bots.infinity_grid.InfinityGridBot
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

internal class InfinityGridBotApiDataResult(
    private val api: suspend () -> ApiServiceJson<InfinityGridBot, InfinityGridBotJson>,
    private val networkConnectionUtil: NetworkConnectionUtil,
) {
    suspend operator fun invoke(): DataResult<InfinityGridBot> {
        val apiResult = try {
            if (networkConnectionUtil.isConnected()) {
                val json = api()
                ApiResult.ApiSuccess(json.data, null)
            } else {
                // Throwing here, not returning an error directly, makes the offline case take the
                // same handleApiException path as request failures.
                throw NetworkConnectionException()
            }
        } catch (e: Throwable) {
            handleApiException(e, networkConnectionUtil) {
                try {
                    // The cast only succeeds for a ktor ResponseException. Any other throwable, or
                    // a body that cannot be parsed, falls to the catch below.
                    val data = (e as ResponseException).response.call.body<ApiServiceJsonWithoutData>()

                    val status = data.status
                    val originalError = data.error

                    // Field errors grouped by field name; a 400 carrying them is reported as 422
                    val errors: List<Bit24Error>? =
                        (originalError?.details.takeIf { it.isNullOrEmpty() == false && originalError != null })?.let { errorDetailList ->
                            errorDetailList
                                .groupBy { it.field }
                                .map {
                                    Bit24Error(
                                        key = it.key,
                                        values = it.value.map { errorDetail -> errorDetail.message ?: "" }
                                    )
                                }
                        }

                    // For example, a 400 with details for fields price and amount gives two
                    // grouped errors and the code 422. A 400 with no details stays 400, and a
                    // missing status becomes -1.
                    val httpCode = if (status != null && status == 400 && errors != null && errors.isNotEmpty()) {
                        422
                    } else {
                        status ?: -1
                    }

                    ApiResult.ApiError(
                        status = httpCode,
                        title = originalError?.title ?: "",
                        traceId = originalError?.traceId,
                        errors = errors
                    )
                } catch (e: Exception) {
                    // This inner catch keeps a parse or cast failure from escaping the lambda.
                    ApiResult.ApiUnknownError
                }
            }
        }

        return apiResult.toDataResult()
    }
}
