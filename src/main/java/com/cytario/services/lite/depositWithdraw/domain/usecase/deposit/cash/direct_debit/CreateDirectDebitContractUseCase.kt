/*
 * Submits a CreateContract request to the repository's remote data source and returns the
 * resulting ContractUrl as a flow of DataResult values.
 */
package com.cytario.services.lite.depositWithdraw.domain.usecase.deposit.cash.direct_debit

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.lite.depositWithdraw.data.repository.repository.DepositWithdrawRepositoryImpl
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.ContractUrl
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.CreateContract
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class CreateDirectDebitContractUseCase @Inject constructor(private val repository: DepositWithdrawRepositoryImpl) {

    /**
     * As an operator invoke, the use case is called like a function, for example
     * useCase(createContract), and the request object goes to createContract untouched.
     */
    operator fun invoke(createContract: CreateContract): Flow<DataResult<ContractUrl>> =
        getDataResultFlow {
            repository.remoteDataSource.createContract(createContract)
        }
    }
