/*
 * Runs an API call on the IO dispatcher after a connectivity check and turns the outcome into a
 * DataResult. On success the call's data is wrapped in ApiResult.ApiSuccess. Any throwable,
 * including the NetworkConnectionException raised when offline, goes to handleApiException
 * together with the connectivity util and a lambda that builds the error result. For a ktor
 * ResponseException that lambda decodes the body as ApiServiceJsonWithoutData, groups its field
 * errors and reports a 400 with field errors as 422. Other throwables and undecodable bodies
 * become ApiUnknownError, and both functions end with toDataResult.
 */
package com.cytario.services.bot.data.remote.source.bots

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.EmptyResponseDomainModel
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.EmptyResponseJson
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import com.cytario.data.remote.toDataResult
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * api must be crossinline because it is invoked inside the withContext block, which is not
 * inlined.
 */
suspend inline fun <T, R> getApiDataResult(
    crossinline api: suspend () -> ApiServiceJson<T, R>,
    networkConnectionUtil: NetworkConnectionUtil
): DataResult<T> = withContext(Dispatchers.IO) {
    val result: ApiResult<T> = try {
        // Being offline is raised as an exception so that it reaches handleApiException through
        // the same catch path as network failures.
        if (networkConnectionUtil.isConnected()) {
            val response = api().data
            ApiResult.ApiSuccess(response, null)
        } else {
            throw NetworkConnectionException()
        }
    } catch (throwable: Throwable) {
        handleApiException(throwable, networkConnectionUtil) {
            when (throwable) {
                is ResponseException -> {
                    try {
                        // A body that cannot be decoded throws here and ends in ApiUnknownError
                        // below.
                        val errorData = throwable.response.body<ApiServiceJsonWithoutData>()
                        val apiResponseStatus = errorData.statusCode
                        val error = errorData.error
                        // Field errors grouped by field name; null when there are none
                        val errors = error?.details?.takeIf {
                            // An empty details list becomes null rather than an empty list.
                            // Example: details (email,"bad"), (email,null), (name,"x") give
                            // [Bit24Error(email,["bad",""]), Bit24Error(name,["x"])].
                            it.isNotEmpty()
                        }?.groupBy(
                            keySelector = { detail -> detail.field },
                            valueTransform = { detail -> detail.message ?: "" }
                        )?.map { entry ->
                            Bit24Error(
                                field = entry.key,
                                errors = entry.value
                            )
                        }
                        // Example: status 400 with grouped errors gives 422, status 400 with none
                        // stays 400, and a missing status gives -1.
                        val apiResponseCode =
                            if (apiResponseStatus == 400 && !errors.isNullOrEmpty()) {
                                HttpStatusCode.UnprocessableEntity.value
                            } else {
                                apiResponseStatus ?: -1
                            }
                        // A missing error or message yields an empty string, never null.
                        val responseMessage = error?.message ?: ""
                        ApiResult.ApiError(apiResponseCode, responseMessage, error?.code, errors)
                    } catch (e: Exception) {
                        ApiResult.ApiUnknownError
                    }
                }
                else -> {
                    // Throwables that are not ResponseException carry no body to read.
                    ApiResult.ApiUnknownError
                }
            }
        }
    }
    // Converts the ApiResult into the DataResult returned from withContext.
    result.toDataResult()
}

/**
 * Both overloads erase to the same JVM signature, so this one needs a distinct JVM name.
 */
@JvmName("getEmptyApiDataResult")
private suspend fun getApiDataResult(
    api: suspend () -> ApiServiceJson<EmptyResponseDomainModel, EmptyResponseJson>,
    networkConnectionUtil: NetworkConnectionUtil
): DataResult<EmptyResponseDomainModel> {
    val result: ApiResult = try {
        if (!networkConnectionUtil.isConnected()) throw NetworkConnectionException()
        ApiResult.ApiSuccess(api().data, null)
    } catch (throwable: Throwable) {
        handleApiException(throwable, networkConnectionUtil) {
            try {
                // A throwable that is not a ResponseException fails this cast, and the exception
                // is caught below as ApiUnknownError.
                val errJson = (throwable as ResponseException).response.body<ApiServiceJsonWithoutData>()
                with(errJson) {
                    // A 400 carrying field errors is reported as 422
                    val finalStatus = if (
                        statusCode == 400 &&
                        error?.errors?.isNotEmpty() == true
                    ) {
                        // 422 is the Unprocessable Entity status.
                        422
                    } else {
                        statusCode ?: -1
                    }
                    // Here errors are grouped by reason, with missing messages becoming empty
                    // strings.
                    ApiResult.ApiError(
                        finalStatus,
                        error?.message.orEmpty(),
                        error?.code,
                        error?.errors?.takeIf { it.isNotEmpty() }?.groupBy { it.reason }
                            ?.map { (reason, detail) ->
                                Bit24Error(
                                    key = reason,
                                    reasons = detail.map { it.message.orEmpty() }
                                )
                            }
                    )
                }
            } catch (e: Exception) {
                ApiResult.ApiUnknownError
            }
        }
    }
    return result.toDataResult()
}
