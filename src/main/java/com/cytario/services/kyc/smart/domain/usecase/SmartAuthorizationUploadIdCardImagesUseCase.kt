/*
 * Uploads the front and back ID card images for smart authorization through the repository's
 * remote data source, inside a getDataResultFlow block.
 */
package com.cytario.services.kyc.smart.domain.usecase

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.kyc.smart.data.repository.repository.SmartAuthorizationRepositoryImpl
import java.io.File
import javax.inject.Inject

class SmartAuthorizationUploadIdCardImagesUseCase @Inject constructor(
    private val smartAuthorizationRepository: SmartAuthorizationRepositoryImpl,
) {

    /**
     * Unlike the other upload use cases here, this one takes no token and no progress callback;
     * the front image is passed before the back.
     */
    operator fun invoke(
        idCardFrontImage: File,
        idCardBackImage: File,
    ) = getDataResultFlow {
        smartAuthorizationRepository.smartAuthorizationRemoteDataSource.smartAuthorizationUploadIdCardImages(
            idCardFrontImage,
            idCardBackImage
        )
    }
}
