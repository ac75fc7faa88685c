/*
 * Uploads a verification image file and turns the outcome into a DataResult. The work runs on the
 * IO dispatcher after a connectivity check. On success the response data is wrapped in ApiSuccess.
 * Any thrown error goes to handleApiException with a lambda that parses the error body into an
 * ApiError, or gives ApiUnknownError when that parsing fails.
 */
package com.cytario.services.kyc.manual.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import com.cytario.data.remote.toDataResult
import com.cytario.services.kyc.manual.data.remote.networking.api.ManualAuthorizationApiServiceImpl
import com.cytario.services.kyc.manual.domain.entity.NormalVerificationResult
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class ManualAuthorizationRemoteDataSourceImpl @Inject constructor(
    private val networkConnectionUtil: NetworkConnectionUtil,
    private val manualAuthorizationApiService: ManualAuthorizationApiServiceImpl,
) : ManualAuthorizationRemoteDataSource {

    /**
     * dispatchLambda is passed unchanged to the API service, and this method never calls it
     * itself.
     */
    suspend fun uploadManualVerificationImage(
        attachmentFile: File,
        dispatchLambda: (Long, Long) -> Unit
    ): DataResult<NormalVerificationResult> {
        return withContext(Dispatchers.IO) {
            try {
                // Throwing here lands in the catch below, so the offline case goes through the
                // same error handling as a failed request.
                if (!networkConnectionUtil.isConnected()) {
                    throw NetworkConnectionException()
                }
                val result = manualAuthorizationApiService.uploadImage(attachmentFile, dispatchLambda).data
                ApiResult.ApiSuccess(result, null)
            } catch (e: Throwable) {
                handleApiException(e, networkConnectionUtil) {
                    try {
                        // If the throwable is not a ResponseException, this cast throws, and the
                        // inner catch turns that into ApiUnknownError.
                        val responseException = e as ResponseException
                        val serviceJsonWithoutData =
                            responseException.response.call.body<ApiServiceJsonWithoutData>()
                        val statusCode = serviceJsonWithoutData.statusCode
                        val error = serviceJsonWithoutData.error
                        // Field errors are grouped by reason, so two errors with reason "a" become
                        // one Bit24Error("a", [msg1, msg2]). An empty or absent list gives null.
                        @Suppress("NAME_SHADOWING") val errors = error?.errors?.takeIf { e ->
                            e.isNotEmpty()
                        }?.groupBy { e -> e.reason }?.map { ex ->
                            Bit24Error(ex.key, ex.value.map { it.message.orEmpty() })
                        }
                        // A 400 response that carries field errors is reported as 422
                        val code = if (statusCode == 400 && !errors.isNullOrEmpty())
                            // A missing status code becomes -1, and a 400 with no field errors
                            // stays 400.
                            422 else (statusCode ?: -1)
                        val message = error?.message.orEmpty()
                        ApiResult.ApiError(code, message, error?.code, errors)
                    } catch (parseException: Exception) {
                        ApiResult.ApiUnknownError
                    }
                }
            }
        }.toDataResult()
    }
}
