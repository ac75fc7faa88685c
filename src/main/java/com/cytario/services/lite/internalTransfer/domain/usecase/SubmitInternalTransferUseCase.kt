/*
 * Submits an internal transfer request through the repository's data source, wrapped in
 * getDataResultFlow like the other use cases.
 */
package com.cytario.services.lite.internalTransfer.domain.usecase

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.lite.internalTransfer.data.repository.repository.InternalTransferRepositoryImpl
import com.cytario.services.lite.internalTransfer.domain.entity.SubmitInternalTransferRequest
import javax.inject.Inject

class SubmitInternalTransferUseCase @Inject constructor(val repository: InternalTransferRepositoryImpl) {

    /**
     * The request object is passed on unchanged, and nothing here builds or validates it before
     * the call.
     */
    fun submitInternalTransfer(request: SubmitInternalTransferRequest) = getDataResultFlow {
        repository.dataSource.submitInternalTransfer(request)
    }
}
