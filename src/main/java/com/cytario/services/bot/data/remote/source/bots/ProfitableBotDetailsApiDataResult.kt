/*
 * Fetches the profitable details of a martingale bot through the stored api function and reports
 * the outcome as a DataResult. Connectivity is checked before the call, and a success wraps the
 * response data. Any throwable is handed to handleApiException along with a lambda that maps an
 * HTTP error body to an ApiError, and the ApiResult from either branch is converted with
 * toDataResult.
 */
package com.cytario.services.bot.data.remote.source.bots

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import com.cytario.data.remote.toDataResult
import com.cytario.services.bot.data.remote.networking.model.bots.rating.MartingaleProfitableDetailsJson
import com.cytario.services.bot.data.remote.networking.model.bots.rating.ProfitableBotDetailsJson
import com.cytario.services.bot.domain.entity.bots.rating.MartingaleProfitableDetails
import com.cytario.services.bot.domain.entity.bots.rating.ProfitableBotDetails
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import java.net.HttpURLConnection

class ProfitableBotDetailsApiDataResult(
    private val api: suspend () -> ApiServiceJson<ProfitableBotDetails<MartingaleProfitableDetails>, ProfitableBotDetailsJson<MartingaleProfitableDetailsJson, MartingaleProfitableDetails>>,
    private val networkConnectionUtil: NetworkConnectionUtil
) {
    suspend operator fun invoke(): DataResult<ProfitableBotDetails<MartingaleProfitableDetails>> {
        return try {
            // Being offline throws NetworkConnectionException into the catch below and skips the
            // api call.
            if (!networkConnectionUtil.isConnected()) throw NetworkConnectionException()
            ApiResult.ApiSuccess(data = api.invoke().data, null)
        } catch (e: Throwable) {
            e.handleApiException(networkConnectionUtil) {
                try {
                    with(e as ResponseException) {
                        // The error body is read as ApiServiceJsonWithoutData, taking only
                        // statusCode and error. A parse failure here, like a failed cast of a
                        // non-HTTP exception on the line above, falls through to ApiUnknownError.
                        val response = this.response.body<ApiServiceJsonWithoutData>()
                        val statusCode = response.statusCode
                        val error = response.error
                        // Because takeIf turns an empty list into null, a 400 with no field errors
                        // keeps its 400. A missing statusCode becomes -1, since the elvis applies
                        // to the else branch, and a null statusCode never equals 400.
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
