/*
 * Loads user score assets through an injected suspend request, but only after
 * networkConnectionUtil confirms a connection, and keeps just the envelope's data on success. A
 * missing connection becomes a NetworkConnectionException, so it shares the catch path with any
 * request failure. handleApiException receives that throwable and a lambda that parses the
 * server's error body into an ApiResult.ApiError. The final ApiResult is converted with
 * toDataResult.
 */
package com.cytario.services.club.data.core.club.remote.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import com.cytario.data.remote.toDataResult
import com.cytario.services.club.data.core.club.remote.networking.model.UserScoreAssetsJson
import com.cytario.services.club.domain.club.entities.UserScoreAssets
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

class UserScoreAssetsDataResult(
    private val api: suspend () -> ApiServiceJson<UserScoreAssets, UserScoreAssetsJson>,
    private val networkConnectionUtil: NetworkConnectionUtil,
) {
    suspend operator fun invoke(): DataResult<UserScoreAssets> {
        return try {
            // If this check fails, no request is made.
            if (networkConnectionUtil.isConnected()) {
                val json = api()
                // The second ApiSuccess argument is always null here.
                ApiResult.ApiSuccess(json.data, null)
            } else {
                throw NetworkConnectionException()
            }
        } catch (e: Throwable) {
            // Custom error handling with 422 status code mapping
            handleApiException(e, networkConnectionUtil) {
                try {
                    // Read the error body from the ResponseException
                    val exception = e as ResponseException
                    // If e is not a ResponseException, the cast throws. If the body cannot be read
                    // as ApiServiceJsonWithoutData, body() throws. Either way the inner catch
                    // returns an unknown error.
                    val apiServiceJson = exception.response.call.body<ApiServiceJsonWithoutData>()
                    val responseCode = apiServiceJson.statusCode
                    val errorJson = apiServiceJson.error

                    // Treat a missing or empty errors list as no errors
                    val errors = errorJson?.errors.takeIf { !it.isNullOrEmpty() }

                    // Group errors by reason and convert each group to a Bit24Error
                    val groupedErrors: List<Bit24Error>? = errors?.groupBy { it.reason }?.map { (key, errorList) ->
                        Bit24Error(key, errorList.map { it.message ?: "" })
                    }

                    // Map to 422 if it's 400 and there are detailed errors
                    val finalStatusCode = when {
                        // For example, a 400 whose errors carry reasons x and y becomes 422 with
                        // two groups. A 400 with an empty errors list keeps 400, and a missing
                        // statusCode is reported as -1.
                        responseCode == 400 && !groupedErrors.isNullOrEmpty() -> 422
                        else -> responseCode ?: -1
                    }

                    // Each group keeps its reason as the key, and null messages inside a group
                    // become empty strings.
                    ApiResult.ApiError(
                        finalStatusCode,
                        errorJson?.message ?: "",
                        errorJson?.code,
                        groupedErrors,
                    )
                } catch (ex: Exception) {
                    // Parsing or cast failures all map to this one result, and the original
                    // exception is not kept.
                    ApiResult.ApiUnknownError
                }
            }
        }.toDataResult()
    }
}
