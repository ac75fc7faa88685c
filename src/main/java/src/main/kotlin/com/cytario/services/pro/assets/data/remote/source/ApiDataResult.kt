/*
 * Runs a paged transfer-transaction request only when the device reports a connection, and wraps
 * the returned data in a success result. If anything is thrown, including the offline case, it is
 * passed to handleApiException along with a block that decodes the HTTP error body into an
 * ApiError. Both outcomes are then turned into a DataResult by toDataResult.
 */
package com.cytario.services.pro.assets.data.remote.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.toDataResult
import com.cytario.data.remote.PaginationJson
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import com.cytario.services.pro.assets.data.remote.networking.model.margin.TransferTransactionJson
import com.cytario.services.pro.assets.domain.entity.margin.TransferTransaction
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import io.ktor.client.plugins.ResponseException
import io.ktor.util.reflect.TypeInfo
import kotlin.reflect.typeOf

internal suspend fun getApiDataResult(
    api: suspend () -> ApiServiceJson<Pagination<TransferTransaction>, PaginationJson<TransferTransaction, TransferTransactionJson>>,
    networkConnectionUtil: NetworkConnectionUtil
): DataResult<Pagination<TransferTransaction>> {
    // The try spans both the request and the offline branch, so the exception thrown when
    // disconnected reaches the same catch as request failures.
    return try {
        if (networkConnectionUtil.isConnected()) {
            // Only the data field of the response is kept; the second success argument is always
            // null.
            val resultResponse = api.invoke()
            ApiResult.ApiSuccess(
                resultResponse.data,
                null
            )
        } else {
            // Throwing here sends the offline case through handleApiException together with
            // networkConnectionUtil, not through a separate return path.
            throw NetworkConnectionException()
        }
    } catch (e: Throwable) {
        e.handleApiException(networkConnectionUtil) {
            try {
                // A throwable that is not a ResponseException fails this cast. A null body fails
                // the non-null cast. Both throw Exceptions, which the inner catch turns into
                // ApiUnknownError.
                val errorResponse =
                    (e as ResponseException).response.call
                        .bodyNullable(
                            TypeInfo(
                                ApiServiceJsonWithoutData::class,
                                try {
                                    // If typeOf fails, TypeInfo is still built from the class
                                    // alone, with a null Kotlin type.
                                    typeOf<ApiServiceJsonWithoutData>()
                                } catch (e: Throwable) {
                                    null
                                }
                            )
                        ) as ApiServiceJsonWithoutData
                val code = errorResponse.statusCode
                val errorBody = errorResponse.error
                // An empty error list is treated like a missing one, so errors ends up null rather
                // than empty. Otherwise messages are grouped by reason, and a null message becomes
                // "".
                val errors =
                    errorBody?.errors?.let {
                        if (it.isNotEmpty())
                            it
                        else
                            null
                    }?.groupBy { error -> error.reason }
                    ?.map { (key, value) ->
                        Bit24Error(
                            key,
                            value.map { it.message.orEmpty() }
                        )
                    }
                // A status of 400 that has at least one grouped error is reported as 422. A bare
                // 400 stays 400, and a missing status becomes -1.
                ApiResult.ApiError(
                    if (code == 400 && !errors.isNullOrEmpty())
                        422
                    else
                        code ?: -1,
                    errorBody?.message.orEmpty(),
                    errorBody?.code,
                    errors
                )
            } catch (e: Exception) {
                ApiResult.ApiUnknownError
            }
        }
    }.toDataResult()
}
