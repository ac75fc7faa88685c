/*
 * Defines the actions sent from the history details screen to its view model; the content function
 * above sends only Back and CopyOrderId.
 */
package com.cytario.dual_investment.presentation.historyDetails

import com.cytario.core.ui.viewmodel.UiAction

sealed class InvestmentHistoryDetailsUiAction : UiAction {

    data object Back : InvestmentHistoryDetailsUiAction()
    data object CopyOrderId : InvestmentHistoryDetailsUiAction()

    data object LoadInvestmentDetails : InvestmentHistoryDetailsUiAction()

    data class TogglePriceScenario(val isReachedTarget: Boolean) : InvestmentHistoryDetailsUiAction()

}
