/*
 * Declares the suspend network calls for smart authorization uploads. The ID card call sends front
 * and back images together. The selfie, face scan and speech calls each send a file plus a String
 * and report progress through a callback. Every call returns ApiServiceJson parameterized by a
 * domain type and its Json model type.
 */
package com.cytario.services.kyc.smart.data.remote.networking.api

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.kyc.smart.data.remote.networking.model.MessageJson
import com.cytario.services.kyc.smart.data.remote.networking.model.SmartAuthorizationUploadIdCardImagesResultJson
import com.cytario.services.kyc.smart.domain.entity.Message
import com.cytario.services.kyc.smart.domain.entity.SmartAuthorizationUploadIdCardImagesResult
import java.io.File

interface SmartAuthorizationApiService {
    /**
     * Only this upload takes no progress callback.
     */
    suspend fun smartAuthorizationUploadIdCardImages(
        cardFrontImage: File,
        cardBackImage: File
    ): ApiServiceJson<SmartAuthorizationUploadIdCardImagesResult, SmartAuthorizationUploadIdCardImagesResultJson>

    suspend fun smartAuthorizationUploadSelfieImage(
        selfieImage: File,
        selfieImageWithLiveness: String,
        uploadProgress: (Long, Long) -> Unit,
    ): ApiServiceJson<Message, MessageJson>

    /**
     * Like the selfie and speech uploads, this yields a Message on the domain side.
     */
    suspend fun smartAuthorizationUploadFaceScanGif(
        faceScanGif: File,
        faceScanVideoBase64: String,
        uploadProgress: (Long, Long) -> Unit,
    ): ApiServiceJson<Message, MessageJson>

    suspend fun smartAuthorizationUploadSpeechRecognition(
        speechRecognitionVideo: File,
        speechRecognitionVideoBase64: String,
        uploadProgress: (Long, Long) -> Unit
    ): ApiServiceJson<Message, MessageJson>
}
