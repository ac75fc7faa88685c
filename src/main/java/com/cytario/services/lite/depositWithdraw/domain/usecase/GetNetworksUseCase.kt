/*
 * Turns a TransactionSide into the lowercase side string that the remote data source takes, then
 * fetches the networks for a symbol on that side inside getDataResultFlow.
 */
package com.cytario.services.lite.depositWithdraw.domain.usecase

import com.cytario.core.domain.model.TransactionSide
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.lite.depositWithdraw.data.repository.repository.DepositWithdrawRepositoryImpl
import javax.inject.Inject

class GetNetworksUseCase @Inject constructor(
    private val depositWithdrawRepository: DepositWithdrawRepositoryImpl
) {
    operator fun invoke(
        symbol: String,
        transactionSide: TransactionSide
    ) = getDataResultFlow {
        // This when is an expression with no else branch, so it must cover every TransactionSide
        // subtype; a new subtype needs its string added here before the code compiles.
        val side = when (transactionSide) {
            is TransactionSide.Deposit -> {
                "deposit"
            }

            is TransactionSide.Withdraw -> {
                "withdraw"
            }
        }
        depositWithdrawRepository.remoteDataSource.fetchNetworks(
            symbol = symbol,
            side = side,
        )
    }

}
