/*
 * Loads paginated bot trade history from the remote API and turns each outcome into a DataResult.
 * Both methods run on the IO dispatcher and throw NetworkConnectionException when offline. On
 * success they wrap the response data in ApiSuccess. Any throwable goes to handleApiException
 * along with a lambda that decodes a ResponseException error body into ApiError. The resulting
 * ApiResult is then converted with toDataResult.
 */
package com.cytario.services.bot.data.remote.source.botHistory

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import com.cytario.data.remote.toDataResult
import com.cytario.services.bot.data.remote.networking.api.botHistory.BotHistoryApiServiceImpl
import com.cytario.services.bot.domain.entity.botHistory.BotTradeHistoryItem
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class BotHistoryRemoteDataSourceImpl @Inject constructor(
    private val apiService: BotHistoryApiServiceImpl,
    private val networkConnectionUtil: NetworkConnectionUtil,
) : BotHistoryRemoteDataSource {
    /**
     * Fetches one page of orders for the bot identified by botId and passes the nullable filters
     * to the API service unchanged.
     */
    override suspend fun getBotOrders(
        list: String?,
        side: String?,
        status: String?,
        startTime: Long?,
        endTime: Long?,
        page: Int,
        botId: String
    ): DataResult<Pagination<BotTradeHistoryItem>> =
        withContext(Dispatchers.IO) {
            val result = try {
                // Checking before the request lets an offline call skip the network and reach the
                // catch block as a NetworkConnectionException.
                if (!networkConnectionUtil.isConnected()) {
                    throw NetworkConnectionException()
                }
                val list = apiService.getBotOrders(list, side, status, startTime, endTime, page, botId).data
                ApiResult.ApiSuccess(list, null)
            } catch (e: Throwable) {
                // The lambda builds an error result from the server's body, and handleApiException
                // decides whether it is used for this throwable.
                handleApiException(e, networkConnectionUtil) {
                    try {
                        // If the throwable is not a ResponseException, this cast fails and the
                        // inner catch returns ApiUnknownError. The same happens when the body
                        // cannot be read as ApiServiceJsonWithoutData.
                        val response = (e as ResponseException).response
                        val body = response.call.body<ApiServiceJsonWithoutData>()
                        val status = body.statusCode
                        val error = body.error
                        // Details are grouped by reason, so two messages for the same field become
                        // one Bit24Error with both messages; an empty list becomes null rather
                        // than an empty list.
                        val errors = error?.errors
                            ?.takeIf { it.isNotEmpty() }
                            ?.groupBy { it.reason }
                            ?.map { (key, details) -> Bit24Error(key, details.map { it.message ?: "" }) }
                        // A 400 that carries field errors is reported as 422
                        val code = if (status == 400 && !errors.isNullOrEmpty()) 422 else status ?: -1
                        // A missing message becomes an empty string. For example, statusCode 400
                        // with one error detail gives code 422, and a null statusCode gives -1.
                        ApiResult.ApiError(code, error?.message ?: "", error?.code, errors)
                    } catch (ignored: Exception) {
                        ApiResult.ApiUnknownError
                    }
                }
            }
            result.toDataResult()
        }

    /**
     * Follows the same flow as getBotOrders, but filters by type and symbol and takes a page size
     * instead of a page number and bot id.
     */
    override suspend fun getBotHistory(
        pageSize: Int,
        startTime: Long?,
        endTime: Long?,
        list: String?,
        side: String?,
        type: String?,
        status: String?,
        symbol: String?
    ): DataResult<Pagination<BotTradeHistoryItem>> = withContext(Dispatchers.IO) {
        val result = try {
            if (!networkConnectionUtil.isConnected()) {
                throw NetworkConnectionException()
            }

            val list = apiService.getBotsHistory(pageSize, startTime, endTime, list, side, type, status, symbol).data

            ApiResult.ApiSuccess(list, null)
        } catch (e: Throwable) {
            handleApiException(e, networkConnectionUtil) {
                try {
                    val response = (e as ResponseException).response
                    val body = response.call.body<ApiServiceJsonWithoutData>()
                    val status = body.statusCode
                    val error = body.error
                    // Groups details the same way as getBotOrders: details that share a reason
                    // merge into one Bit24Error, and an empty list yields null.
                    val errors = error?.errors
                        ?.takeIf { it.isNotEmpty() }
                        ?.groupBy { it.reason }
                        ?.map { (key, details) -> Bit24Error(key, details.map { it.message ?: "" }) }
                    // A 400 that carries field errors is reported as 422
                    val code = if (status == 400 && !errors.isNullOrEmpty()) 422 else status ?: -1
                    ApiResult.ApiError(code, error?.message ?: "", error?.code, errors)
                } catch (ignored: Exception) {
                    // Covers failures inside the decoding itself, so that an error body which
                    // cannot be decoded still produces an ApiResult.
                    ApiResult.ApiUnknownError
                }
            }
        }
        // Converts whichever ApiResult the try or catch produced into the DataResult returned to
        // the caller.
        result.toDataResult()
    }
}
