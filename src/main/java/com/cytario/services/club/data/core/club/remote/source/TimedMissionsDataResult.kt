/*
 * Fetches timed missions only when networkConnectionUtil reports a connection, and wraps the
 * envelope's data in ApiResult.ApiSuccess. Any throwable, including the NetworkConnectionException
 * raised when offline, goes to handleApiException together with a lambda that reads the error body
 * and builds an ApiResult.ApiError. toDataResult then turns whichever ApiResult results into a
 * DataResult. The request is injected as a suspend function whose type matches
 * TimedMissionsApiCall's invoke.
 */
package com.cytario.services.club.data.core.club.remote.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import com.cytario.data.remote.toDataResult
import com.cytario.services.club.data.core.club.remote.networking.model.TimedMissionsResponseJson
import com.cytario.services.club.domain.club.entities.TimedMissionsResponse
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

class TimedMissionsDataResult(
    private val api: suspend () -> ApiServiceJson<TimedMissionsResponse, TimedMissionsResponseJson>,
    private val networkConnectionUtil: NetworkConnectionUtil,
) {
    suspend operator fun invoke(): DataResult<TimedMissionsResponse> =
        try {
            // Being offline is thrown as an exception instead of returned as a result, so it takes
            // the same catch path as request failures.
            if (networkConnectionUtil.isConnected()) {
                val json = api()
                // Only the envelope's data field is kept, and the second argument is passed as
                // null.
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
                    // The cast throws for any throwable that is not a ResponseException, and
                    // body() can fail when the error payload does not parse; both cases land in
                    // the inner catch below.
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
                        // For example, status 400 with errors whose reasons are a, a, b yields two
                        // Bit24Error groups (a with two messages, b with one), so the code becomes
                        // 422; a 400 with no errors stays 400, and a null statusCode becomes -1.
                        responseCode == 400 && !groupedErrors.isNullOrEmpty() -> 422
                        else -> responseCode ?: -1
                    }

                    // The message falls back to an empty string when the error object or its
                    // message is absent, while the code and the grouped errors stay null.
                    ApiResult.ApiError(
                        finalStatusCode,
                        errorJson?.message ?: "",
                        errorJson?.code,
                        groupedErrors,
                    )
                } catch (ex: Exception) {
                    // Any failure while reading or mapping the body collapses into this single
                    // unknown-error result, and the details of the exception are dropped.
                    ApiResult.ApiUnknownError
                }
            }
        }.toDataResult()
}
