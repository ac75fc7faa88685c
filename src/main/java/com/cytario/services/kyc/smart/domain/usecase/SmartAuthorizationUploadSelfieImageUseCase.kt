/*
 * Uploads a selfie image for smart authorization by passing the file, token and progress callback
 * unchanged to the repository's remote data source.
 */
package com.cytario.services.kyc.smart.domain.usecase

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.kyc.smart.data.repository.repository.SmartAuthorizationRepositoryImpl
import java.io.File
import javax.inject.Inject

class SmartAuthorizationUploadSelfieImageUseCase @Inject constructor(
    private val smartAuthorizationRepository: SmartAuthorizationRepositoryImpl,
) {

    /**
     * Because this is an operator invoke, callers write useCase(file, token, progress); the return
     * type is inferred from getDataResultFlow.
     */
    operator fun invoke(
        faceSelfieImage: File,
        token: String,
        uploadProgress: (Long, Long) -> Unit,
    ) = getDataResultFlow {
        smartAuthorizationRepository.smartAuthorizationRemoteDataSource.smartAuthorizationUploadSelfieImage(
            faceSelfieImage,
            token,
            uploadProgress
        )
    }
}
