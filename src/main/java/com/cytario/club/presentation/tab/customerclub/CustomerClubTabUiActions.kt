/*
 * Declares the closed set of customer club tab actions, each a UiAction, so a `when` over them can
 * be exhaustive without an else branch.
 */
package com.cytario.club.presentation.tab.customerclub

import com.cytario.core.ui.viewmodel.UiAction

sealed interface CustomerClubTabUiActions : UiAction {

    data object OnRefresh : CustomerClubTabUiActions

    data object OnLoadClubHomePage : CustomerClubTabUiActions

    data object OnNavigateToAuthentication : CustomerClubTabUiActions

    /**
     * The url may be null, so whatever handles this action must deal with a missing address.
     */
    data class OnNavigateToLuckyWheel(val url: String?) : CustomerClubTabUiActions

    data class OnObserveActiveLotteryTime(val totalSeconds: Long) : CustomerClubTabUiActions
}
