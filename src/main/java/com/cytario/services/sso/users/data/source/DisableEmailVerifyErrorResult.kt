/*
 * Converts the throwable from a failed request into an ApiResult. It decodes the response body as
 * ApiServiceJsonWithoutData and copies its status code, message, error code and reason-grouped
 * details into an ApiError. A parsing failure of any Exception kind produces ApiUnknownError.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.plugins.ResponseException
import io.ktor.util.reflect.TypeInfo
import kotlin.reflect.typeOf

class DisableEmailVerifyErrorResult(
    private val throwable: Throwable
) : suspend () -> ApiResult {
    override suspend fun invoke(): ApiResult {
        return try {
            // parse response error message
            val errorResponse = (throwable as ResponseException).response.call
            // Both the cast of the throwable to ResponseException and the cast of a null body
            // throw, which ends in ApiUnknownError.
            val errorJson = errorResponse.bodyNullable(
                TypeInfo(
                    ApiServiceJsonWithoutData::class,
                    // fall back to no Kotlin type when reflection fails
                    try {
                        typeOf<ApiServiceJsonWithoutData>()
                    } catch (e: Throwable) {
                        null
                    }
                )
            ) as ApiServiceJsonWithoutData
            val statusCode = errorJson.statusCode
            val errorBody = errorJson.error
            // With no error object, the result has a null code, an empty message and no details.
            val (errorCode, message, errorDetailList) = errorBody?.run {
                val message = message ?: ""
                val errorCode = code
                // Each distinct reason becomes one Bit24Error that lists its messages in order,
                // with null messages as empty strings. An empty list is treated like a missing
                // one.
                val errorDetailList = errors?.takeIf { it.isNotEmpty() }?.groupBy {
                    it.reason
                }?.map {
                    Bit24Error(it.key, it.value.map { detail ->
                        detail.message ?: ""
                    })
                }
                Triple(errorCode, message, errorDetailList)
            } ?: run {
                Triple(null, "", null)
            }

            // build the error result
            val parsedCode = when {
                // For example, status 400 with one detail gives code 422, status 400 without
                // details stays 400, and a missing status gives -1.
                statusCode == 400 && errorDetailList != null && errorDetailList.isNotEmpty() -> 422
                else -> statusCode
            }
            ApiResult.ApiError(
                parsedCode ?: -1,
                message,
                errorCode,
                errorDetailList
            )
        } catch (exception: Exception) {
            ApiResult.ApiUnknownError
        }
    }
}
