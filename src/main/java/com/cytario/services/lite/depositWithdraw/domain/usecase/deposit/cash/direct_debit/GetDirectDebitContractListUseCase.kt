/*
 * Fetches the list of direct debit contracts from the repository's remote data source and returns
 * it as a LiteResponseList inside a flow of DataResult values.
 */
package com.cytario.services.lite.depositWithdraw.domain.usecase.deposit.cash.direct_debit

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.LiteResponseList
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.lite.depositWithdraw.data.repository.repository.DepositWithdrawRepositoryImpl
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitContract
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetDirectDebitContractListUseCase @Inject constructor(private val depositWithdrawRepository: DepositWithdrawRepositoryImpl) {

        /**
         * The refresh flag is passed unchanged to getContractList, so its effect is decided by the
         * remote data source, not by this use case.
         */
        operator fun invoke(refresh: Boolean): Flow<DataResult<LiteResponseList<DirectDebitContract>>> =
            getDataResultFlow {
                depositWithdrawRepository.remoteDataSource.getContractList(refresh)
            }
}
