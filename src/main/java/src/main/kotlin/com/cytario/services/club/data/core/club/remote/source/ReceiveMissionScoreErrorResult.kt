/*
 * Maps a failed mission score request to an ApiResult.ApiError by reading the Ktor
 * ResponseException body as ApiServiceJsonWithoutData. Field details are grouped by field into
 * Bit24Error entries. Any failure while doing this yields ApiUnknownError.
 */
package com.cytario.services.club.data.core.club.remote.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

internal suspend fun receiveMissionScoreErrorResult(
    throwable: Throwable,
):
    ApiResult {
        return try {
            (throwable as ResponseException).run {
                val errorData =
                    this.response
                        .body<
                            ApiServiceJsonWithoutData,
                            >()

                val errorCode = errorData.status
                val error = errorData.error

                return ApiResult.ApiError(
                    // A 400 carrying field errors is reported as a validation error (422)
                    errorCode = run {
                        if (errorCode == 400 &&
                            !error
                                ?.details
                                .isNullOrEmpty()
                        ) {
                            422
                        } else {
                            // A missing status becomes -1, so errorCode is never null. For
                            // example, status 404 stays 404.
                            errorCode ?: -1
                        }
                    },
                    message = error?.message ?: "",
                    code = error?.code,
                    errors = error?.details?.takeIf { it.isNotEmpty() }
                        ?.groupBy {
                            // Details with the same field merge, so two "name" details give one
                            // Bit24Error with both messages. Empty details leave errors null.
                            it.field
                        }
                        ?.map {
                            Bit24Error(
                                key = it.key,
                                messages = it.value.map { error ->
                                    error.message ?: ""
                                },
                            )
                        },
                )
            }
        } catch (exception: Exception) {
            ApiResult.ApiUnknownError
        }
    }
