/*
 * Fetches the result of a direct debit contract identified by a UUID. It calls the repository's
 * remote data source directly and hands that call to getDataResultFlow, so callers receive the
 * outcome as a Flow of DataResult.
 */
package com.cytario.services.lite.depositWithdraw.domain.usecase.deposit.cash.direct_debit

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.lite.depositWithdraw.data.repository.repository.DepositWithdrawRepositoryImpl
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitContractResult
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetDirectDebitContractResultUseCase @Inject constructor
(
    val repository: DepositWithdrawRepositoryImpl,
) {
    // The uuid is passed on unchanged, and no check is made here for an empty value.
    operator fun invoke(uuid:String): Flow<DataResult<DirectDebitContractResult>> {
        return getDataResultFlow {
            repository.remoteDataSource.getDirectDebitContractResult(uuid)
        }
    }
}
