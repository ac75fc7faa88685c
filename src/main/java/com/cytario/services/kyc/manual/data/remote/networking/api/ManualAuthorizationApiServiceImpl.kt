/*
 * Uploads a manual verification image to the KYC endpoint as a multipart form. It forwards upload
 * progress to the caller and decodes the response into an ApiServiceJson around
 * NormalVerificationResultJson. ManualAuthorizationRemoteDataSourceImpl calls uploadImage on the
 * IO dispatcher and reads the result's data.
 */
package com.cytario.services.kyc.manual.data.remote.networking.api

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.kyc.manual.data.remote.networking.model.NormalVerificationResultJson
import com.cytario.services.kyc.manual.domain.entity.NormalVerificationResult
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.onUpload
import io.ktor.client.request.forms.formData
import io.ktor.client.request.forms.submitFormWithBinaryData
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import java.io.File
import javax.inject.Inject

/**
 * Sends the manual verification image as one multipart POST, like the smart KYC uploads.
 */
class ManualAuthorizationApiServiceImpl @Inject constructor(private val client: HttpClient) {

    /**
     * The response body is decoded in one body() call, while the caller's progress lambda may run
     * many times as bytes go out.
     */
    suspend fun uploadImage(
        attachmentFile: File,
        uploadProgress: (Long, Long) -> Unit
    ): ApiServiceJson<NormalVerificationResult, NormalVerificationResultJson> =
        client.submitFormWithBinaryData(
            url = "https://kyc.service.example/api/v2/users/verification/normal",
            formData = formData {
                // readBytes loads the entire file into memory before the request starts, so a
                // large file costs its full size in heap.
                append("image", attachmentFile.readBytes(), Headers.build {
                    append(HttpHeaders.ContentType, ContentType.Image.PNG.toString())
                    // The sent filename is the file's name with .png appended; for example, scan
                    // becomes scan.png.
                    append(HttpHeaders.ContentDisposition, "filename=${attachmentFile.name}.png")
                })
            },
        ) {
            // A null content length reaches the caller as 0, so progress math on the caller's side
            // must guard against dividing by zero.
            onUpload { bytesSentTotal, contentLength ->
                uploadProgress.invoke(bytesSentTotal, contentLength ?: 0)
            }
        }.body()
}
