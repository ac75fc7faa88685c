/*
 * Uploads identity-verification media (front and back ID card images, a selfie, a face-scan GIF
 * and a speech video) as multipart forms through the injected Ktor HttpClient, and decodes each
 * JSON reply into an ApiServiceJson wrapper. Each method reads its whole file into memory with
 * readBytes before the request starts, so a missing file throws before anything is sent. The
 * selfie, face-scan and speech uploads also send a string field beside the binary part and report
 * upload progress to a caller callback. The card upload has no progress callback. Apart from the
 * client, the methods share no state, and this code imposes no order between them.
 */
package com.cytario.services.kyc.smart.data.remote.networking.api

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.kyc.smart.data.remote.networking.model.MessageJson
import com.cytario.services.kyc.smart.data.remote.networking.model.SmartAuthorizationUploadIdCardImagesResultJson
import com.cytario.services.kyc.smart.domain.entity.Message
import com.cytario.services.kyc.smart.domain.entity.SmartAuthorizationUploadIdCardImagesResult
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

class SmartAuthorizationApiServiceImpl @Inject constructor(
    private val client: HttpClient,
) : SmartAuthorizationApiService {

    /**
     * Both card images travel in one request. A failed request or an undecodable body surfaces
     * from body() to the caller.
     */
    override suspend fun smartAuthorizationUploadIdCardImages(
        cardFrontImage: File,
        cardBackImage: File
    ): ApiServiceJson<SmartAuthorizationUploadIdCardImagesResult, SmartAuthorizationUploadIdCardImagesResultJson> {

        val response = client.submitFormWithBinaryData(
            url = "https://kyc.service.example/api/v2/users/verification/advance/national-card",
            formData = formData {
                // The filename is the file's full name plus ".png", so "front.jpg" is sent as
                // "front.jpg.png". The part is declared image/png whatever the file's extension.
                append("cardFront", cardFrontImage.readBytes(), Headers.build {
                    append(HttpHeaders.ContentType, ContentType.Image.PNG.toString())
                    append(HttpHeaders.ContentDisposition, "filename=${cardFrontImage.name}.png")
                })
                append("cardBack", cardBackImage.readBytes(), Headers.build {
                    append(HttpHeaders.ContentType, ContentType.Image.PNG.toString())
                    append(HttpHeaders.ContentDisposition, "filename=${cardBackImage.name}.png")
                })
            },
        ).body<ApiServiceJson<SmartAuthorizationUploadIdCardImagesResult, SmartAuthorizationUploadIdCardImagesResultJson>>()

        // The decoded wrapper is returned as is, with no mapping to the domain type here.
        return response
    }

    override suspend fun smartAuthorizationUploadSelfieImage(
        selfieImage: File,
        selfieImageWithLiveness: String,
        uploadProgress: (Long, Long) -> Unit,
    ): ApiServiceJson<Message, MessageJson> {
        val response = client.submitFormWithBinaryData(
            url = "https://kyc.service.example/api/v2/users/verification/advance/selfie",
            formData = formData {
                append("selfie", selfieImage.readBytes(), Headers.build {
                    append(HttpHeaders.ContentType, ContentType.Image.PNG.toString())
                    append(HttpHeaders.ContentDisposition, "filename=${selfieImage.name}.png")
                })
                // This is a plain text form field, not a file part, so it carries no headers and
                // is not tracked separately by onUpload beyond the total body size.
                append("selfieWithLiveness", selfieImageWithLiveness)
            },
        ) {
            // bytesSentTotal is cumulative. When Ktor cannot tell the body length, contentLength
            // is null and is passed as 0. For example, the callback then gets (4096, 0), so a
            // caller computing a percentage must guard against dividing by zero.
            onUpload { bytesSentTotal, contentLength ->
                uploadProgress.invoke(bytesSentTotal, contentLength ?: 0)
            }
        }.body<ApiServiceJson<Message, MessageJson>>()
        return response
    }

    override suspend fun smartAuthorizationUploadFaceScanGif(
        faceScanGif: File,
        faceScanVideoBase64: String,
        uploadProgress: (Long, Long) -> Unit,
    ): ApiServiceJson<Message, MessageJson> {
        val response = client.submitFormWithBinaryData(
            url = "https://kyc.service.example/api/v2/users/verification/advance/face-scan",
            formData = formData {
                append(
                    "scanVideo", faceScanGif.readBytes(), Headers.build {
                        // The face scan is declared image/gif with a ".gif" suffix, even though
                        // its form field is named "scanVideo".
                        append(HttpHeaders.ContentType, ContentType.Image.GIF.toString())
                        append(HttpHeaders.ContentDisposition, "filename=${faceScanGif.name}.gif")
                    }
                )
                // The second argument is sent under "scanVideoWithLiveness" exactly as the caller
                // supplies it; no encoding happens here.
                append("scanVideoWithLiveness", faceScanVideoBase64)
            },
        ) {
            onUpload { bytesSentTotal, contentLength ->
                uploadProgress.invoke(bytesSentTotal, contentLength ?: 0)
            }
        }.body<ApiServiceJson<Message, MessageJson>>()
        return response
    }

    override suspend fun smartAuthorizationUploadSpeechRecognition(
        speechRecognitionVideo: File,
        speechRecognitionVideoBase64: String,
        uploadProgress: (Long, Long) -> Unit
    ): ApiServiceJson<Message, MessageJson> {
        val response = client.submitFormWithBinaryData(
            url = "https://kyc.service.example/api/v2/users/verification/advance/speech-recognition",
            formData = formData {
                append(
                    "voice", speechRecognitionVideo.readBytes(), Headers.build {
                        // The speech part is declared video/mp4 and named "voice". Its filename
                        // gets ".mp4" appended to the file's own name.
                        append(HttpHeaders.ContentType, ContentType.Video.MP4.toString())
                        append(
                            HttpHeaders.ContentDisposition,
                            "filename=${speechRecognitionVideo.name}.mp4"
                        )
                    }
                )
                append("voiceWithLiveness", speechRecognitionVideoBase64)
            },
        ) {
            // Progress reporting follows the same rules as the selfie upload, including 0 for an
            // unknown total length.
            onUpload { bytesSentTotal, contentLength ->
                uploadProgress.invoke(bytesSentTotal, contentLength ?: 0)
            }
        }.body<ApiServiceJson<Message, MessageJson>>()
        return response
    }

    companion object
}
