/*
 * Checks a mobile number by passing a block that calls the repository's data source to
 * getDataResultFlow.
 */
package com.cytario.services.lite.internalTransfer.domain.usecase

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.lite.internalTransfer.data.repository.repository.InternalTransferRepositoryImpl
import javax.inject.Inject

class CheckUserMobileUseCase @Inject constructor(val repository: InternalTransferRepositoryImpl) {

    /**
     * The mobile string reaches the data source unchanged, with no checks or trimming done here.
     */
    fun checkUserMobile(mobile: String) = getDataResultFlow {
        repository.dataSource.checkUserMobile(mobile)
    }
}
