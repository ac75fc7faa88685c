/*
 * Turns each of three internal-transfer API calls into a DataResult. Each suspend method follows
 * the same path: it checks connectivity, calls the injected api service, and wraps the response's
 * data and message in ApiSuccess. On any throwable it calls handleApiException with a lambda that
 * reads a ResponseException's error body into ApiError. The resulting ApiResult is then converted
 * with toDataResult. Beyond the two injected dependencies, the methods share no state and need no
 * call order.
 */
package com.cytario.services.lite.internalTransfer.data.remote.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.lite.ApiLiteJsonWithoutData
import com.cytario.data.remote.toDataResult
import com.cytario.services.lite.internalTransfer.data.remote.networking.api.InternalTransferApiServiceImpl
import com.cytario.services.lite.internalTransfer.data.repository.source.remote.InternalTransferRemoteDataSource
import com.cytario.services.lite.internalTransfer.domain.entity.CheckUserMobile
import com.cytario.services.lite.internalTransfer.domain.entity.InternalTransferData
import com.cytario.services.lite.internalTransfer.domain.entity.SubmitInternalTransferRequest
import com.cytario.services.lite.internalTransfer.domain.entity.SubmitInternalTransferResult
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import javax.inject.Inject

class InternalTransferRemoteDataSourceImpl @Inject constructor(
    private val networkConnectionUtil: NetworkConnectionUtil,
    private val apiService: InternalTransferApiServiceImpl,
) : InternalTransferRemoteDataSource {
    suspend fun checkUserMobile(mobile: String): DataResult<CheckUserMobile> =
        try {
            // Throwing here, before any request is made, sends the offline case into the catch
            // below, so handleApiException receives it like any other failure.
            if (!networkConnectionUtil.isConnected()) throw NetworkConnectionException()
            apiService.checkUserMobile(mobile).let {
                // Only the envelope's data and message are kept; any other fields of the response
                // are dropped.
                ApiResult.ApiSuccess(it.data, it.message)
            }
        } catch (e: Throwable) {
            handleApiException(
                e,
                networkConnectionUtil
            ) {
                // Reads the error body of a failed response; anything unexpected becomes an unknown error
                try {
                    // For a throwable that is not a ResponseException, this cast throws
                    // ClassCastException, which the catch below turns into ApiUnknownError.
                    val response = (e as ResponseException).response
                    val errorBody = response.body<ApiLiteJsonWithoutData>()
                    // A missing or empty errors map gives null, not an empty list. Each key/value
                    // entry becomes one Bit24Error holding a new list of that entry's values. For
                    // example, amount mapped to ["too low"] yields Bit24Error("amount", ["too
                    // low"]).
                    val errors = errorBody.errors?.takeIf { it.isNotEmpty() }?.map { (key, value) ->
                        Bit24Error(key, value.map { it })
                    }
                    // The HTTP status code, e.g. 422, and the body's message are passed through,
                    // with null as the third argument.
                    ApiResult.ApiError(response.status.value, errorBody.message, null, errors)
                } catch (ex: Exception) {
                    // This also catches a failure to deserialize the body as
                    // ApiLiteJsonWithoutData.
                    ApiResult.ApiUnknownError
                }
            }
        }.toDataResult()

    suspend fun getInternalTransferData(input: String): DataResult<InternalTransferData> =
        try {
            if (!networkConnectionUtil.isConnected()) throw NetworkConnectionException()
            // Same flow as checkUserMobile; only the endpoint and the result type differ.
            apiService.getInternalTransferData(input).let {
                ApiResult.ApiSuccess(it.data, it.message)
            }
        } catch (e: Throwable) {
            handleApiException(
                e,
                networkConnectionUtil
            ) {
                // Reads the error body of a failed response; anything unexpected becomes an unknown error
                try {
                    val response = (e as ResponseException).response
                    val errorBody = response.body<ApiLiteJsonWithoutData>()
                    val errors = errorBody.errors?.takeIf { it.isNotEmpty() }?.map { (key, value) ->
                        Bit24Error(key, value.map { it })
                    }
                    ApiResult.ApiError(response.status.value, errorBody.message, null, errors)
                } catch (ex: Exception) {
                    ApiResult.ApiUnknownError
                }
            }
        }.toDataResult()

    /**
     * Same connectivity check, success wrapping and error-body parsing as the two methods above,
     * applied to the submit request.
     */
    suspend fun submitInternalTransfer(request: SubmitInternalTransferRequest): DataResult<SubmitInternalTransferResult> =
        try {
            if (!networkConnectionUtil.isConnected()) throw NetworkConnectionException()
            // The request object is passed to the service as is; this method does no validation of
            // its own.
            apiService.submitInternalTransfer(request).let {
                ApiResult.ApiSuccess(it.data, it.message)
            }
        } catch (e: Throwable) {
            handleApiException(
                e,
                networkConnectionUtil
            ) {
                // Reads the error body of a failed response; anything unexpected becomes an unknown error
                try {
                    val response = (e as ResponseException).response
                    val errorBody = response.body<ApiLiteJsonWithoutData>()
                    val errors = errorBody.errors?.takeIf { it.isNotEmpty() }?.map { (key, value) ->
                        Bit24Error(key, value.map { it })
                    }
                    ApiResult.ApiError(response.status.value, errorBody.message, null, errors)
                } catch (ex: Exception) {
                    ApiResult.ApiUnknownError
                }
            }
        }.toDataResult()
}
