/*
 * Cancels a direct debit contract by id through the repository's remote data source, returning a
 * flow whose payload is the project's own Nothing model, not Kotlin's Nothing type.
 */
package com.cytario.services.lite.depositWithdraw.domain.usecase.deposit.cash.direct_debit

import com.cytario.core.domain.model.Nothing
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.lite.depositWithdraw.data.repository.repository.DepositWithdrawRepositoryImpl
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class CancelDirectDebitContractUseCase @Inject constructor(private val depositWithdrawRepository: DepositWithdrawRepositoryImpl) {

    /**
     * The contractId string is passed on unchanged, with no check for a blank or malformed id.
     */
    operator fun invoke(contractId: String): Flow<DataResult<Nothing>> =
        getDataResultFlow {
            depositWithdrawRepository.remoteDataSource.cancelContract(contractId)
        }
}
