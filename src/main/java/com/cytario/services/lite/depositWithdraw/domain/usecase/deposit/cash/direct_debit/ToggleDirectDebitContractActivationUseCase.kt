/*
 * Toggles the activation of a direct debit contract, chosen by id, through the remote data source.
 * The call is wrapped with getDataResultFlow, so the outcome arrives as a Flow of DataResult that
 * carries no payload.
 */
package com.cytario.services.lite.depositWithdraw.domain.usecase.deposit.cash.direct_debit

import com.cytario.core.domain.model.Nothing
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.lite.depositWithdraw.data.repository.repository.DepositWithdrawRepositoryImpl
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class ToggleDirectDebitContractActivationUseCase @Inject constructor
(
    val depositWithdrawRepository: DepositWithdrawRepositoryImpl,
) {
    // Nothing here is the imported core model type, which shadows kotlin.Nothing in this file.
    operator fun invoke(contractId:String): Flow<DataResult<Nothing>> {
        return getDataResultFlow {
            depositWithdrawRepository.remoteDataSource.toggleDirectDebitContractActivation(contractId)
        }
    }
}
