/*
 * Fetches a chat socket token, loads a ticket's chat data and posts replies with an optional file
 * through the ticket chat API service, returning each outcome as a DataResult. Each call runs on
 * the IO dispatcher and checks connectivity first. When offline it throws
 * NetworkConnectionException, so that case goes through the same catch block as HTTP failures. The
 * caught throwable is passed to handleApiException with a fallback that reads the server's error
 * body, and the resulting ApiResult is then converted by toDataResult.
 */
package com.cytario.services.lite.ticket.data.chat.remote.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.lite.ApiLiteJsonWithoutData
import com.cytario.data.remote.toDataResult
import com.cytario.services.lite.ticket.data.chat.remote.networking.api.TicketChatApiServiceImpl
import com.cytario.services.lite.ticket.data.chat.repository.source.TicketChatRemoteDataSource
import com.cytario.services.lite.ticket.domain.entities.ChatData
import com.cytario.services.lite.ticket.domain.entities.ReplyResponse
import com.cytario.services.lite.ticket.domain.entities.TicketSocketToken
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import javax.inject.Inject

class TicketChatRemoteDataSourceImpl @Inject constructor(
    private val networkConnectionUtil: NetworkConnectionUtil,
    private val ticketChatApiService: TicketChatApiServiceImpl
) : TicketChatRemoteDataSource {

    override suspend fun getSocketToken(): DataResult<TicketSocketToken> {
        // withContext suspends the caller while the request runs on the IO dispatcher, then
        // resumes it with the result.
        return withContext(Dispatchers.IO) {
            try {
                if (networkConnectionUtil.isConnected()) {
                    val json = ticketChatApiService.getSocketToken()
                    ApiResult.ApiSuccess(json.data, json.message)
                } else {
                    // Throwing rather than returning an error lets the offline case reach the same
                    // handleApiException path as a failed request.
                    throw NetworkConnectionException()
                }
            } catch (e: Throwable) {
                e.handleApiException(networkConnectionUtil) {
                    // This fallback only builds a server error when the throwable is a
                    // ResponseException; anything else ends as ApiUnknownError.
                    e.toErrorServerResult()
                }
            }.toDataResult()
        }
    }

    override suspend fun getTicketData(ticketId: String): DataResult<ChatData> {
        return withContext(Dispatchers.IO) {
            try {
                if (networkConnectionUtil.isConnected()) {
                    val json = ticketChatApiService.getTicketData(ticketId)
                    ApiResult.ApiSuccess(json.data, json.message)
                } else {
                    throw NetworkConnectionException()
                }
            } catch (e: Throwable) {
                e.handleApiException(networkConnectionUtil) {
                    e.toErrorServerResult()
                }
            }.toDataResult()
        }
    }

    override suspend fun sendReply(
        ticketId: String,
        message: String,
        file: File?,
        messageType: String?
    ): DataResult<ReplyResponse> {
        return withContext(Dispatchers.IO) {
            try {
                if (networkConnectionUtil.isConnected()) {
                    // The file and messageType are passed through as given, so a text-only reply
                    // sends both as null.
                    val json = ticketChatApiService.sendReply(ticketId, message, file, messageType)
                    ApiResult.ApiSuccess(json.data, json.message)
                } else {
                    throw NetworkConnectionException()
                }
            } catch (e: Throwable) {
                e.handleApiException(networkConnectionUtil) {
                    e.toErrorServerResult()
                }
            }.toDataResult()
        }
    }

    // Reads the error body of a failed response; anything unexpected becomes an unknown error.
    private suspend fun Throwable.toErrorServerResult(): ApiResult {
        return try {
            // For a non-HTTP throwable such as a connection failure, this cast throws and control
            // falls to the catch below.
            val response = (this as ResponseException).response
            val body = response.call.body<ApiLiteJsonWithoutData>()
            // A null or empty errors map yields null rather than an empty list. Each entry becomes
            // a Bit24Error holding its key and a new list of its messages.
            val errors = body.errors?.takeIf { it.isNotEmpty() }?.map { (key, value) ->
                Bit24Error(key, value.map { it })
            }
            // The HTTP status code, for example 422, is kept together with the body's message.
            ApiResult.ApiError(response.status.value, body.message, null, errors)
        } catch (e: Exception) {
            ApiResult.ApiUnknownError
        }
    }
}
