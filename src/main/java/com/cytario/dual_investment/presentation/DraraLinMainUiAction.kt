package com.cytario.dual_investment.presentation

import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.viewmodel.UiAction

/**
 * Actions that DraraLinMainVM.handleAction receives from the main dual-investment screen.
 */
sealed class DraraLinMainUiAction : UiAction {
    data object BackButtonClicked : DraraLinMainUiAction()
    /**
     * itemId is matched against "CONS_LIST" and "HISTORY". Any other value opens the coins list.
     */
    data class BottomBarClicked(val itemId: String) : DraraLinMainUiAction()
    /**
     * A null route is allowed. It clears the selected tab.
     */
    data class CurrentRouteChanged(val route: NavRoutes.DualInvestment?) : DraraLinMainUiAction()


    data object GetCoins : DraraLinMainUiAction()

}
