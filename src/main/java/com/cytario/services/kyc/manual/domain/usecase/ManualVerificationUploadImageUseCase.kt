/*
 * Uploads one manual verification image and exposes the outcome as a flow of DataResult of
 * NormalVerificationResult, by wrapping a data source call inside getDataResultFlow.
 */
package com.cytario.services.kyc.manual.domain.usecase

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.kyc.manual.data.repository.repository.ManualAuthorizationRepositoryImpl
import com.cytario.services.kyc.manual.domain.entity.NormalVerificationResult
import java.io.File
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class ManualVerificationUploadImageUseCase @Inject constructor(
    val repository: ManualAuthorizationRepositoryImpl
) {
    /**
     * The uploadProgress callback goes to the data source unchanged.
     */
    operator fun invoke(
        manualVerificationImage: File,
        uploadProgress: (Long, Long) -> Unit,
    ) : Flow<DataResult<NormalVerificationResult>> = getDataResultFlow {
        // Calls the data source held by the concrete repository directly, with no repository
        // method in between.
        repository.dataSource.uploadManualVerificationImage(manualVerificationImage, uploadProgress)
    }
}
