/*
 * Sends three OTC order requests to the remote API: cancelling a withdraw order, fetching a wallet
 * order's history detail, and posting an order comment. Each method runs on the IO dispatcher,
 * checks connectivity before calling the injected API service, and wraps the response's data and
 * message in an ApiSuccess. Any throwable is passed to handleApiException along with the
 * connectivity helper and a fallback that turns the server's error body into an ApiError or an
 * ApiUnknownError. The resulting ApiResult is converted to a DataResult, and no state is kept
 * between calls.
 */
package com.cytario.services.lite.orders.data.remote.source

import com.cytario.core.domain.model.Nothing
import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.EmptyResponseDomainModel
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.lite.ApiLiteJsonWithoutData
import com.cytario.data.remote.toDataResult
import com.cytario.services.lite.orders.data.remote.networking.api.OTCHistoryApiServiceImpl
import com.cytario.services.lite.orders.data.repository.source.OTCHistoryRemoteDataSource
import com.cytario.services.lite.orders.domain.entity.otc.OrderComment
import com.cytario.services.lite.orders.domain.entity.wallet.WalletHistoryDetail
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class OTCHistoryRemoteDataSourceImpl @Inject constructor(private val networkConnectionUtil: NetworkConnectionUtil, private val apiService: OTCHistoryApiServiceImpl) : OTCHistoryRemoteDataSource {

    override suspend fun cancelWithdrawOrder(orderId: String): DataResult<EmptyResponseDomainModel> {
        return withContext(context = Dispatchers.IO) {
            val response = try {
                // Throwing here means no request is sent while offline, and the offline case goes
                // through the same catch path as a failed call.
                if (!networkConnectionUtil.isConnected()) throw NetworkConnectionException()
                val json = apiService.cancelWithdrawOrder(orderId)
                ApiResult.ApiSuccess(json.data, json.message)
            } catch (throwable: Throwable) {
                throwable.handleApiException(networkConnectionUtil) {
                    try {
                        // If the throwable is not a ResponseException, this cast throws, and the
                        // catch below yields ApiUnknownError.
                        val exception = throwable as ResponseException
                        // Reads the error body without a data field; a body that fails to parse
                        // also ends in ApiUnknownError.
                        val jsonWithoutData = exception.response.body<ApiLiteJsonWithoutData>()
                        // An empty errors map is treated like a missing one, so errors becomes
                        // null. Each entry becomes one Bit24Error, for example "amount" with ["too
                        // low"] becomes Bit24Error("amount", ["too low"]).
                        val errors = jsonWithoutData.errors?.takeIf { it.isNotEmpty() }
                            ?.map { Bit24Error(it.key, it.value.toList()) }
                        // Carries the HTTP status code, such as 422, together with the server's
                        // message and the field errors.
                        ApiResult.ApiError(exception.response.status.value, jsonWithoutData.message, errors = errors)
                    } catch (exception: Exception) {
                        ApiResult.ApiUnknownError
                    }
                }
            }
            // Both the success path and the error path reach this conversion, so callers only ever
            // receive a DataResult.
            response.toDataResult()
        }
    }

    override suspend fun getWalletOrderHistoryDetail(orderId: String, currency: String, walletId: String): DataResult<WalletHistoryDetail> {
        return withContext(context = Dispatchers.IO) {
            val response = try {
                if (!networkConnectionUtil.isConnected()) throw NetworkConnectionException()
                // The same connectivity check, error-body parsing and DataResult conversion as in
                // cancelWithdrawOrder apply here, with the detail request taking all three
                // identifiers.
                val json = apiService.getWalletOrderHistoryDetail(orderId, currency, walletId)
                ApiResult.ApiSuccess(json.data, json.message)
            } catch (throwable: Throwable) {
                throwable.handleApiException(networkConnectionUtil) {
                    try {
                        val exception = throwable as ResponseException
                        val jsonWithoutData = exception.response.body<ApiLiteJsonWithoutData>()
                        val errors = jsonWithoutData.errors?.takeIf { it.isNotEmpty() }
                            ?.map { Bit24Error(it.key, it.value.toList()) }
                        ApiResult.ApiError(exception.response.status.value, jsonWithoutData.message, errors = errors)
                    } catch (exception: Exception) {
                        ApiResult.ApiUnknownError
                    }
                }
            }
            response.toDataResult()
        }
    }

    override suspend fun postOrderComment(comment: OrderComment): DataResult<Nothing> {
        return withContext(context = Dispatchers.IO) {
            val response = try {
                if (!networkConnectionUtil.isConnected()) throw NetworkConnectionException()
                // The comment object is passed to the API service unchanged, and the success
                // wrapper keeps whatever data and message the response carries.
                val json = apiService.postOrderComment(comment)
                ApiResult.ApiSuccess(json.data, json.message)
            } catch (throwable: Throwable) {
                throwable.handleApiException(networkConnectionUtil) {
                    try {
                        val exception = throwable as ResponseException
                        val jsonWithoutData = exception.response.body<ApiLiteJsonWithoutData>()
                        val errors = jsonWithoutData.errors?.takeIf { it.isNotEmpty() }
                            ?.map { Bit24Error(it.key, it.value.toList()) }
                        ApiResult.ApiError(exception.response.status.value, jsonWithoutData.message, errors = errors)
                    } catch (exception: Exception) {
                        ApiResult.ApiUnknownError
                    }
                }
            }
            response.toDataResult()
        }
    }
}
