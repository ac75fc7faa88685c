/*
 * Actions the dual investment home sends to its view model: going back, picking a bottom tab,
 * changing the inner graph's route, and GetCoins.
 */
package com.cytario.dual_investment.presentation

import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.viewmodel.UiAction

sealed class DualInvestmentMainUiAction : UiAction {
    data object BackButtonClicked : DualInvestmentMainUiAction()
    /**
     * The id takes the form DualInvestmentMainModel.itemId holds, such as "CONS_LIST" or
     * "HISTORY".
     */
    data class BottomBarClicked(val itemId: String) : DualInvestmentMainUiAction()
    data class CurrentRouteChanged(val route: NavRoutes.DualInvestment?) : DualInvestmentMainUiAction()


    data object GetCoins : DualInvestmentMainUiAction()

}
