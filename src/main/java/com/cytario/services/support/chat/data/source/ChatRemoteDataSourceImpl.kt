/*
 * Fetches chat settings over the network on the IO dispatcher and returns the outcome as a
 * DataResult. A connectivity check runs first. Being offline is thrown as an exception, so offline
 * and request failures both reach one catch block. There the error body is parsed, field errors
 * are grouped by reason, and an ApiError is built before toDataResult converts the result.
 */
package com.cytario.services.support.chat.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.services.support.chat.domain.entity.ChatSettings
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import com.cytario.data.remote.toDataResult
import com.cytario.services.support.chat.data.remote.networking.api.ChatApiServiceImpl
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class ChatRemoteDataSourceImpl @Inject constructor(
    private val chatApiService: ChatApiServiceImpl,
    private val networkConnectionUtil: NetworkConnectionUtil
) : ChatRemoteDataSource {
    suspend fun getChatSettings(): DataResult<ChatSettings> = withContext(Dispatchers.IO) {
        try {
            // Checking first means no request is sent while offline; the throw below sends that
            // case into the same catch as request failures.
            if (networkConnectionUtil.isConnected()) {
                val response = chatApiService.getChatSettings()
                ApiResult.ApiSuccess(response.data, null)
            } else {
                throw NetworkConnectionException()
            }
        } catch (throwable: Throwable) {
            throwable.handleApiException(networkConnectionUtil) {
                try {
                    // If the throwable is not a ResponseException, or the body cannot be read,
                    // this line throws and the inner catch returns ApiUnknownError.
                    val errorResponse = (throwable as ResponseException).response.call.body<ApiServiceJsonWithoutData>()

                    val statusCode = errorResponse.statusCode
                    val error = errorResponse.error
                    val message = error?.message ?: ""

                    var errors: List<Bit24Error>? = null
                    if (!error?.errors.isNullOrEmpty()) {
                        // Errors with reasons a, a, b become two Bit24Error entries: a with both
                        // messages and b with one; a null message becomes an empty string.
                        errors = error?.errors?.groupBy { it.reason }?.map {
                            Bit24Error(it.key, it.value.map { value ->
                                value.message ?: ""
                            })
                        }
                    }

                    ApiResult.ApiError(
                        // A bad request that carries field errors is reported as 422
                        if (statusCode == 400 && !errors.isNullOrEmpty()) {
                            422
                        } else {
                            statusCode ?: -1
                        },
                        message,
                        error?.code,
                        errors
                    )
                } catch (e: Exception) {
                    ApiResult.ApiUnknownError
                }
            }
        }.toDataResult()
    }

}
