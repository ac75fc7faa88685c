/*
 * Fetches PayID deposit bank details for one bank account by wrapping a single remote data source
 * call in getDataResultFlow.
 */
package com.cytario.services.lite.depositWithdraw.domain.usecase.deposit.cash.pay_id

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.lite.depositWithdraw.data.repository.repository.DepositWithdrawRepositoryImpl
import javax.inject.Inject

class GetPayIdDepositBankInfoUseCase @Inject constructor(
    private val depositWithdrawRepository: DepositWithdrawRepositoryImpl
) {

    fun getBankInfo(bankAccountId: String) =
        getDataResultFlow {
            // This runs only when getDataResultFlow invokes the block, and the account id is
            // passed through unchanged.
            depositWithdrawRepository.remoteDataSource.getPayIdDepositBankInfo(bankAccountId)
        }

}
