/*
 * Declares the two user intents the result screen can send, and the view model turns each one into
 * a navigation event.
 */
package com.cytario.dual_investment.presentation.invsetmentResult

import com.cytario.core.ui.viewmodel.UiAction

sealed class InvestmentResultAction : UiAction {
    data object NavigateBack : InvestmentResultAction()
    data object GoToInvestmentHistory : InvestmentResultAction()
}
