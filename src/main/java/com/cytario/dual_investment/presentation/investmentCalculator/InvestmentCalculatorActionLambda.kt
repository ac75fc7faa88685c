/*
 * Turns raw UI callbacks (a chosen deposit network, a switcher side, typed amount text) into
 * InvestmentCalculatorAction values and forwards each one to a shared onAction handler. Each class
 * is a callable object, so an instance can be passed wherever a plain function is expected.
 */
package com.cytario.dual_investment.presentation.investmentCalculator

import com.cytario.core.domain.model.TextSwitcherSide
import com.cytario.core.domain.model.wallet.CryptoWithdrawDepositArg

internal class InvestmentCalculatorNavigateToDepositActionLambda(
    private val onAction: (InvestmentCalculatorAction) -> Unit
) {
    operator fun invoke(cryptoArg: CryptoWithdrawDepositArg) {
        // Both the network list and the selected network are copied from the argument as they are.
        onAction(
            InvestmentCalculatorAction.NavigateToDepositCrypto(
                networks = cryptoArg.networks,
                network = cryptoArg.selectedNetwork
            )
        )
    }
}

internal class InvestmentCalculatorTextSwitcherActionLambda(
    private val onAction: (InvestmentCalculatorAction) -> Unit
) {
    operator fun invoke(side: TextSwitcherSide) {
        // The action gets true only for the Right side, and any other side sends false.
        onAction(InvestmentCalculatorAction.TogglePriceScenario(side == TextSwitcherSide.Right))
    }
}

internal class InvestmentCalculatorAmountActionLambda(
    private val onAction: (InvestmentCalculatorAction) -> Unit
) {
    operator fun invoke(amount: String) {
        onAction(InvestmentCalculatorAction.OnAmountChanged(amount))
    }
}
