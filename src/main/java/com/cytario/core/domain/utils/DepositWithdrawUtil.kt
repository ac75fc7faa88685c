package com.cytario.core.domain.utils

import com.cytario.core.domain.model.Network
import com.cytario.core.domain.model.TransactionResult
import com.cytario.core.domain.model.wallet.CryptoWithdrawDepositArg
import com.cytario.core.domain.model.wallet.request.WithdrawC
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Carries a crypto deposit or withdrawal between its screens: the screen that opens the network
 * chooser stores the coin and network picked ([setCryptoWithdrawDepositArg]), the deposit or
 * withdraw screen reads them, and it leaves the [transactionResult] its result screen shows.
 */
@Singleton
class DepositWithdrawUtil @Inject constructor() {
    private var cryptoArg: CryptoWithdrawDepositArg? = null

    var transactionResult: TransactionResult = TransactionResult()

    /** The crypto withdrawal being confirmed: the withdraw screen fills it, the password or 2FA step sends it. */
    var withdrawRequest: WithdrawC = WithdrawC()

    fun setCryptoWithdrawDepositArg(arg: CryptoWithdrawDepositArg) {
        cryptoArg = arg
    }

    /** The coin's networks and the network picked; empty until a network was picked. */
    fun depositInfo(): CryptoWithdrawDepositArg = cryptoArg ?: CryptoWithdrawDepositArg(
        networks = com.cytario.core.domain.model.Networks(),
        selectedNetwork = Network(),
    )

    val networkInfo: Network get() = depositInfo().selectedNetwork
}
