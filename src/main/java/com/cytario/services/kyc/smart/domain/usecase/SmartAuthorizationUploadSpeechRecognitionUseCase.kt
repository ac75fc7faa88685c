/*
 * Uploads a speech-recognition video for smart authorization, using the same pattern as the selfie
 * and face-scan use cases.
 */
package com.cytario.services.kyc.smart.domain.usecase

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.kyc.smart.data.repository.repository.SmartAuthorizationRepositoryImpl
import java.io.File
import javax.inject.Inject

class SmartAuthorizationUploadSpeechRecognitionUseCase @Inject constructor(
    private val smartAuthorizationRepository: SmartAuthorizationRepositoryImpl,
) {
    operator fun invoke(
        speechRecognitionVideo: File,
        token: String,
        uploadProgress: (Long, Long) -> Unit,
    ) = getDataResultFlow {
        // The arguments go in the data source method's order: video, then token, then progress
        // callback; none of them is checked here first.
        smartAuthorizationRepository.smartAuthorizationRemoteDataSource.smartAuthorizationUploadSpeechRecognition(
            speechRecognitionVideo,
            token,
            uploadProgress
        )
    }
}
