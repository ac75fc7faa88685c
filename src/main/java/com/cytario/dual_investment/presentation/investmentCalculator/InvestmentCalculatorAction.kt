/*
 * Defines the sealed set of user and system actions that the investment calculator screen can send
 * to its view model. Actions without data are data objects. Actions that carry input are data
 * classes: the amount text, the terms and price-scenario booleans, and the network choice for a
 * crypto deposit. SwitchContractType is a plain class whose equality makes all its instances
 * equal.
 */
package com.cytario.dual_investment.presentation.investmentCalculator

import com.cytario.core.domain.model.Network
import com.cytario.core.domain.model.Networks
import com.cytario.core.ui.viewmodel.UiAction

sealed class InvestmentCalculatorAction : UiAction {
    data object ShowDepositNetworkChooserSheet : InvestmentCalculatorAction()
    data object DismissUserAuthSheet : InvestmentCalculatorAction()
    data object NavigateToUserAuth : InvestmentCalculatorAction()
    data object GetCoinBalance : InvestmentCalculatorAction()
    /**
     * Carries the chosen network together with the full network list, which may be null.
     */
    data class  NavigateToDepositCrypto(
       val  networks: Networks?,
        val network: Network
    ) : InvestmentCalculatorAction()
    data object  OnDepositClicked : InvestmentCalculatorAction()
    /**
     * The amount arrives as raw text, so any parsing or validation happens in the action's
     * handler.
     */
    data class OnAmountChanged(val amount: String) : InvestmentCalculatorAction()

    data object SubmitInvestment : InvestmentCalculatorAction()
    data object NavigateToOTC : InvestmentCalculatorAction()
    data object NavigateToLoginRegister : InvestmentCalculatorAction()
    data object RetryProfitCalculation : InvestmentCalculatorAction()

    data object DismissContractNotFoundSheet : InvestmentCalculatorAction()
    data class ToggleTermsAccepted(val isAccepted: Boolean) : InvestmentCalculatorAction()
    data class TogglePriceScenario(val isReachedTarget: Boolean) : InvestmentCalculatorAction()
    data object OpenTermsLink : InvestmentCalculatorAction()
    data object DismissDepositChooserSheet : InvestmentCalculatorAction()
    data object NavigateBack : InvestmentCalculatorAction()

    /**
     * The hand-written equals makes every instance equal to every other, so comparisons behave as
     * they would for a data object.
     */
    class SwitchContractType () : InvestmentCalculatorAction() {
        override fun equals(other: Any?): Boolean = this === other || other is SwitchContractType

        // All instances are equal, so they share one hash code.
        override fun hashCode(): Int = SwitchContractType::class.hashCode()

        /**
         * Gives a fixed string, so every instance prints the same.
         */
        override fun toString(): String = "SwitchContractType()"
    }
}
