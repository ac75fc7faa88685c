package com.cytario.services.bot.data.remote.source.bots

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import com.cytario.data.remote.toDataResult
import com.cytario.services.bot.data.remote.networking.api.bots.BotsApiServiceImpl
import com.cytario.services.bot.domain.entity.bots.BotsDashboard
import com.cytario.services.bot.domain.entity.bots.rating.RatingActiveStrategyList
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

/**
 * Both calls share one error-mapping shape: success wraps dto.data, and every Throwable is routed
 * through handleApiException before converting to DataResult.
 */
class BotsRemoteDataSourceImpl(
    private val networkConnectionUtil: NetworkConnectionUtil,
    private val botsApiService: BotsApiServiceImpl
) {

    suspend fun getDashboard(
    ): DataResult<BotsDashboard> {
        return try {
            // Checking connectivity first turns an offline call into NetworkConnectionException,
            // which handleApiException receives like any other failure, without a request being
            // sent.
            if (!networkConnectionUtil.isConnected())
                throw NetworkConnectionException()
            val dto = botsApiService.getDashboard()
            ApiResult.ApiSuccess(dto.data, null)
        } catch (e: Throwable) {
            e.handleApiException(networkConnectionUtil) {
                try {
                    // The cast assumes the failure carries an HTTP response; a non-response
                    // Throwable throws ClassCastException here and falls to ApiUnknownError, as
                    // does a body that cannot be parsed.
                    val body = (e as ResponseException).response.call.body<ApiServiceJsonWithoutData>()
                    val error = body.error
                    // Details are grouped by field so each field yields one Bit24Error listing all
                    // its messages; a missing message becomes an empty string. An empty list
                    // becomes null, not an empty list.
                    val errors = error?.details
                        ?.takeIf { it.isNotEmpty() }
                        ?.groupBy { it.field }
                        ?.map { (field, details) -> Bit24Error(field, details.map { it.message ?: "" }) }
                    ApiResult.ApiError(
                        // a 400 that carries field errors is reported as a validation error
                        if (body.code == 400 && !errors.isNullOrEmpty()) 422 else body.code ?: -1,
                        error?.message ?: "",
                        error?.type,
                        errors
                    )
                } catch (ex: Exception) {
                    // Any failure while reading the error body collapses to a generic error, so
                    // this block never throws.
                    ApiResult.ApiUnknownError
                }
            }
        }.toDataResult()
    }

    suspend fun getActiveRatingStrategies(

    ): DataResult<RatingActiveStrategyList> {
        return try {
            if (!networkConnectionUtil.isConnected())
                throw NetworkConnectionException()
            val dto = botsApiService.getActiveRatingStrategies()
            ApiResult.ApiSuccess(dto.data, null)
        } catch (e: Throwable) {
            e.handleApiException(networkConnectionUtil) {
                try {
                    // Same mapping as getDashboard: a 400 with field details becomes 422, and a
                    // missing code becomes -1.
                    val body = (e as ResponseException).response.call.body<ApiServiceJsonWithoutData>()
                    val error = body.error
                    val errors = error?.details
                        ?.takeIf { it.isNotEmpty() }
                        ?.groupBy { it.field }
                        ?.map { (field, details) -> Bit24Error(field, details.map { it.message ?: "" }) }
                    ApiResult.ApiError(
                        // a 400 that carries field errors is reported as a validation error
                        if (body.code == 400 && !errors.isNullOrEmpty()) 422 else body.code ?: -1,
                        error?.message ?: "",
                        error?.type,
                        errors
                    )
                } catch (ex: Exception) {
                    ApiResult.ApiUnknownError
                }
            }
        }.toDataResult()
    }

}
