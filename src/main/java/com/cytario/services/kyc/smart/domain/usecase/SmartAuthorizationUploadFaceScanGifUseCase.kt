/*
 * Uploads a face-scan GIF for smart authorization by passing the file, token and progress callback
 * unchanged to the repository's remote data source.
 */
package com.cytario.services.kyc.smart.domain.usecase

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.kyc.smart.data.repository.repository.SmartAuthorizationRepositoryImpl
import java.io.File
import javax.inject.Inject

class SmartAuthorizationUploadFaceScanGifUseCase @Inject constructor(
    private val smartAuthorizationRepository: SmartAuthorizationRepositoryImpl,
) {

    operator fun invoke(
        faceGifImage: File,
        token: String,
        uploadProgress: (Long, Long) -> Unit,
    ) = getDataResultFlow {
        // Reads the remote data source property directly instead of calling a repository method;
        // the call sits inside the block given to getDataResultFlow, which decides when it runs.
        smartAuthorizationRepository.smartAuthorizationRemoteDataSource.smartAuthorizationUploadFaceScanGif(
            faceGifImage,
            token,
            uploadProgress
        )
    }
}
