/*
 * Uploads captured media files for smart authorization (a face-scan GIF, front and back ID card
 * images, a selfie, a speech recording) through the API service and converts every outcome into a
 * DataResult. The four methods follow the same path: switch to the IO dispatcher, check
 * connectivity, call the matching service method, and wrap its data in ApiResult.ApiSuccess. Any
 * throwable, including the connectivity failure, goes to handleApiException with a lambda that can
 * parse the HTTP error body into ApiResult.ApiError. The ApiResult is then turned into a
 * DataResult.
 */
package com.cytario.services.kyc.smart.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import com.cytario.data.remote.toDataResult
import com.cytario.services.kyc.smart.data.remote.networking.api.SmartAuthorizationApiServiceImpl
import com.cytario.services.kyc.smart.domain.entity.Message
import com.cytario.services.kyc.smart.domain.entity.SmartAuthorizationUploadIdCardImagesResult
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import javax.inject.Inject

/**
 * Injected data source that keeps no state besides its two collaborators, so its methods do not
 * depend on being called in any order.
 */
class SmartAuthorizationRemoteDataSourceImpl @Inject constructor(
    private val networkConnectionUtil: NetworkConnectionUtil,
    private val smartAuthorizationApiService: SmartAuthorizationApiServiceImpl
) : SmartAuthorizationRemoteDataSource {

    /**
     * The face-scan file, actionType and progressReporter are passed unchanged to the service. The
     * reporter's two Long values come from the service's upload.
     */
    override suspend fun smartAuthorizationUploadFaceScanGif(
        file: File,
        actionType: String,
        progressReporter: (Long, Long) -> Unit
    ): DataResult<Message> =
        withContext(Dispatchers.IO) {
            // The try expression yields either the success wrapper or whatever the catch branch
            // returns, so result holds one ApiResult in both cases.
            val result = try {
                // The offline check throws inside the try, so an offline device reaches
                // handleApiException the same way as a failed request.
                if (!networkConnectionUtil.isConnected()) {
                    throw NetworkConnectionException()
                }
                val json = this@SmartAuthorizationRemoteDataSourceImpl.smartAuthorizationApiService
                    .smartAuthorizationUploadFaceScanGif(file, actionType, progressReporter)
                ApiResult.ApiSuccess(json.data, null)
            } catch (throwable: Throwable) {
                // The lambda only has a ResponseException to read. Any other throwable makes the
                // cast fail, and the inner catch turns that into ApiUnknownError.
                handleApiException(throwable, networkConnectionUtil) {
                    // Reads the error body of an HTTP error response
                    try {
                        val response = (throwable as ResponseException).response
                        // Deserializes the error body. A body that does not match
                        // ApiServiceJsonWithoutData throws and also ends in ApiUnknownError.
                        val body = response.body<ApiServiceJsonWithoutData>()
                        val code = body.statusCode
                        val error = body.error
                        // Groups error details by reason and gives one Bit24Error per reason. For
                        // example, reasons name, name, dob become (name, [m1, m2]) and (dob,
                        // [m3]). A null message becomes an empty string, and an empty list gives
                        // null instead of an empty list.
                        val errors = error?.errors?.takeIf { it.isNotEmpty() }?.groupBy { it.reason }
                            ?.map { (field, details) -> Bit24Error(field, details.map { it.message ?: "" }) }
                        // A 400 carrying field errors is reported as 422
                        val statusCode = if (code == 400 && !errors.isNullOrEmpty()) 422 else code ?: -1
                        // A missing status code becomes -1 and a missing message becomes an empty
                        // string. For example, code 400 with one grouped error gives 422, while
                        // code null gives -1.
                        ApiResult.ApiError(statusCode, error?.message.orEmpty(), error?.code, errors)
                    } catch (e: Exception) {
                        // Any failure while reading the error response collapses to this single
                        // unknown-error value, so the details of the parse failure are dropped.
                        ApiResult.ApiUnknownError
                    }
                }
            }
            // Conversion from ApiResult to the domain DataResult happens still inside the IO
            // context.
            result.toDataResult()
        }

    /**
     * Sends both ID card sides in a single service call. Unlike the other uploads, it takes no
     * action type or progress callback.
     */
    override suspend fun smartAuthorizationUploadIdCardImages(
        frontImageFile: File,
        backImageFile: File
    ): DataResult<SmartAuthorizationUploadIdCardImagesResult> =
        withContext(Dispatchers.IO) {
            val result = try {
                if (!networkConnectionUtil.isConnected()) {
                    throw NetworkConnectionException()
                }
                val json = this@SmartAuthorizationRemoteDataSourceImpl.smartAuthorizationApiService
                    .smartAuthorizationUploadIdCardImages(frontImageFile, backImageFile)
                // Wraps the service response's data as the
                // SmartAuthorizationUploadIdCardImagesResult returned to callers.
                ApiResult.ApiSuccess(json.data, null)
            } catch (throwable: Throwable) {
                handleApiException(throwable, networkConnectionUtil) {
                    // Reads the error body of an HTTP error response
                    try {
                        val response = (throwable as ResponseException).response
                        val body = response.body<ApiServiceJsonWithoutData>()
                        val code = body.statusCode
                        val error = body.error
                        // Same grouping as in the face-scan upload, with one Bit24Error per
                        // distinct reason.
                        val errors = error?.errors?.takeIf { it.isNotEmpty() }?.groupBy { it.reason }
                            ?.map { (field, details) -> Bit24Error(field, details.map { it.message ?: "" }) }
                        // A 400 carrying field errors is reported as 422
                        val statusCode = if (code == 400 && !errors.isNullOrEmpty()) 422 else code ?: -1
                        ApiResult.ApiError(statusCode, error?.message.orEmpty(), error?.code, errors)
                    } catch (e: Exception) {
                        // Reached when the throwable is not a ResponseException or its body cannot
                        // be read.
                        ApiResult.ApiUnknownError
                    }
                }
            }
            result.toDataResult()
        }

    /**
     * Selfie upload that mirrors the face-scan flow, including the pass-through of actionType and
     * progressReporter.
     */
    override suspend fun smartAuthorizationUploadSelfieImage(
        file: File,
        actionType: String,
        progressReporter: (Long, Long) -> Unit
    ): DataResult<Message> =
        withContext(Dispatchers.IO) {
            val result = try {
                if (!networkConnectionUtil.isConnected()) {
                    throw NetworkConnectionException()
                }
                val json = this@SmartAuthorizationRemoteDataSourceImpl.smartAuthorizationApiService
                    .smartAuthorizationUploadSelfieImage(file, actionType, progressReporter)
                // Only json.data is kept; the rest of the service response is not forwarded.
                ApiResult.ApiSuccess(json.data, null)
            } catch (throwable: Throwable) {
                handleApiException(throwable, networkConnectionUtil) {
                    // Reads the error body of an HTTP error response
                    try {
                        // This cast is why non-HTTP failures never produce ApiError from this
                        // lambda.
                        val response = (throwable as ResponseException).response
                        val body = response.body<ApiServiceJsonWithoutData>()
                        val code = body.statusCode
                        val error = body.error
                        val errors = error?.errors?.takeIf { it.isNotEmpty() }?.groupBy { it.reason }
                            ?.map { (field, details) -> Bit24Error(field, details.map { it.message ?: "" }) }
                        // A 400 carrying field errors is reported as 422
                        val statusCode = if (code == 400 && !errors.isNullOrEmpty()) 422 else code ?: -1
                        ApiResult.ApiError(statusCode, error?.message.orEmpty(), error?.code, errors)
                    } catch (e: Exception) {
                        ApiResult.ApiUnknownError
                    }
                }
            }
            result.toDataResult()
        }

    /**
     * Uploads the speech-recognition recording with the same connectivity check and error mapping
     * as the other uploads.
     */
    override suspend fun smartAuthorizationUploadSpeechRecognition(
        file: File,
        actionType: String,
        progressReporter: (Long, Long) -> Unit
    ): DataResult<Message> =
        withContext(Dispatchers.IO) {
            val result = try {
                if (!networkConnectionUtil.isConnected()) {
                    throw NetworkConnectionException()
                }
                val json = this@SmartAuthorizationRemoteDataSourceImpl.smartAuthorizationApiService
                    .smartAuthorizationUploadSpeechRecognition(file, actionType, progressReporter)
                // On success, the message data from the service becomes the DataResult payload.
                ApiResult.ApiSuccess(json.data, null)
            } catch (throwable: Throwable) {
                handleApiException(throwable, networkConnectionUtil) {
                    // Reads the error body of an HTTP error response
                    try {
                        val response = (throwable as ResponseException).response
                        val body = response.body<ApiServiceJsonWithoutData>()
                        val code = body.statusCode
                        val error = body.error
                        // A 400 with no field errors keeps its original code, because errors stays
                        // null here.
                        val errors = error?.errors?.takeIf { it.isNotEmpty() }?.groupBy { it.reason }
                            ?.map { (field, details) -> Bit24Error(field, details.map { it.message ?: "" }) }
                        // A 400 carrying field errors is reported as 422
                        val statusCode = if (code == 400 && !errors.isNullOrEmpty()) 422 else code ?: -1
                        ApiResult.ApiError(statusCode, error?.message.orEmpty(), error?.code, errors)
                    } catch (e: Exception) {
                        // Falls back to the unknown error when reading the HTTP error body fails.
                        ApiResult.ApiUnknownError
                    }
                }
            }
            // Every path, whether success, offline, HTTP error or parse failure, leaves this
            // method as a DataResult.
            result.toDataResult()
        }
}
