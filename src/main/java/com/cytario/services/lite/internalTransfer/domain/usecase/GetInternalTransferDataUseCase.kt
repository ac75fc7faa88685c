/*
 * Fetches internal transfer data for a symbol by passing a data-source call to getDataResultFlow.
 */
package com.cytario.services.lite.internalTransfer.domain.usecase

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.lite.internalTransfer.data.repository.repository.InternalTransferRepositoryImpl
import javax.inject.Inject

class GetInternalTransferDataUseCase @Inject constructor(val repository: InternalTransferRepositoryImpl) {

    /**
     * The symbol is forwarded as is, and the call goes through repository.dataSource rather than a
     * repository method.
     */
    fun getInternalTransferData(symbol: String) = getDataResultFlow {
        repository.dataSource.getInternalTransferData(symbol)
    }
}
