/*
 * Runs a remote API call and turns its outcome into a DataResult. It checks the network first and
 * keeps only the call's data as a success. Any thrown error goes to handleApiException, along with
 * a lambda that reads the error response body into an ApiError. One variant is tied to
 * OTCRemoteDataSourceImpl and coin-pricing pages, while the generic variant builds its error
 * through apiErrorResult.
 */
package com.cytario.services.lite.otc.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.PaginationJson
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import com.cytario.data.remote.toDataResult
import com.cytario.services.lite.otc.data.remote.networking.model.CoinPricingJson
import com.cytario.services.lite.otc.domain.entity.CoinPricing
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.coroutineScope

internal suspend fun OTCRemoteDataSourceImpl.getApiDataResult(
    api: suspend () -> ApiServiceJson<Pagination<CoinPricing>, PaginationJson<CoinPricing, CoinPricingJson>>,
): DataResult<Pagination<CoinPricing>> {

    val res = try {
        // The NetworkConnectionException thrown here is caught just below, so the offline case
        // also goes through handleApiException.
        if (!networkConnectionUtil.isConnected())
            throw NetworkConnectionException()

        val coinPricing = api()

        ApiResult.ApiSuccess(coinPricing.data, null)
    } catch (e: Throwable) {
        handleApiException(caught = e, networkConnectionUtil = networkConnectionUtil) {

            try {
                // If e is not a ResponseException, or its body cannot be read as
                // ApiServiceJsonWithoutData, the inner catch yields ApiUnknownError.
                val errorResponseBody: ApiServiceJsonWithoutData = (e as ResponseException).response.body()

                val statusCode: Int = errorResponseBody.statusCode ?: -1

                val apiError = errorResponseBody.error
                // Group error details by reason, collecting the messages of each group
                val errorSummary = apiError?.errors
                    ?.takeIf { it.isNotEmpty() }
                    ?.groupBy { it.reason }
                    ?.map { (reasonCode, details) ->
                        Bit24Error(
                            type = reasonCode,
                            summary = details.map { it.message ?: "" }
                        )
                    }
                // Example: statusCode 400 with errors (reason A, m1), (reason A, null) and (reason
                // B, m2) gives summaries A: [m1, ""] and B: [m2] and code 422. A 400 with no
                // details stays 400, and a missing statusCode is -1.
                val errorCode: Int = if (
                    statusCode == 400 && errorSummary != null && errorSummary.isNotEmpty()
                ) 422 else statusCode


                ApiResult.ApiError(
                    code = errorCode,
                    message = apiError?.message ?: "",
                    detailCode = apiError?.code,
                    errorSummary = errorSummary,
                )
            } catch (_: Exception) {
                ApiResult.ApiUnknownError
            }
        }
    }


    return res.toDataResult()
}

/**
 * The inline reified form with crossinline api lets the lambda be invoked inside the
 * coroutineScope block, and the connection helper is passed in.
 */
suspend inline fun <reified T> getApiDataResult(
    networkConnectionUtil: NetworkConnectionUtil,
    crossinline api: suspend () -> ApiServiceJson<T, *>,
): DataResult<T> = coroutineScope {
    val apiResult = try {
        if (!networkConnectionUtil.isConnected()) throw NetworkConnectionException()
        ApiResult.ApiSuccess(api().data, null)
    } catch (e: Throwable) {
        e.handleApiException(networkConnectionUtil) { e.apiErrorResult() }
    }

    apiResult.toDataResult()
}

/**
 * Builds the error from a ResponseException body, and anything else gives ApiUnknownError. Unlike
 * the mapping above, it groups by field, reads body.code and passes error.title as the third
 * argument.
 */
suspend fun Throwable.apiErrorResult(): ApiResult<Nothing> {
    return try {
        val exception = this
        val res = (exception as ResponseException).response

        val body = res.call.body<ApiServiceJsonWithoutData>()

        val code = body.code
        val error = body.error

        val validation =
            error?.errors?.takeIf { it.isNotEmpty() }?.groupBy { it.field }?.map { (key, value) ->
                Bit24Error(key, value.map { it.message ?: "" })
            }

        ApiResult.ApiError(
            // A bad request that carries field errors is reported as unprocessable entity
            when (code) {
                // Example: code 400 with two errors on field "amount" gives validation [amount:
                // both messages] and code 422, and a null code becomes -1.
                HttpStatusCode.BadRequest.value -> if (validation.isNullOrEmpty()) code ?: -1 else HttpStatusCode.UnprocessableEntity.value
                else -> code ?: -1
            },
            error?.message ?: "",
            error?.title,
            validation
        )
    } catch (e: Exception) {
        ApiResult.ApiUnknownError
    }
}
