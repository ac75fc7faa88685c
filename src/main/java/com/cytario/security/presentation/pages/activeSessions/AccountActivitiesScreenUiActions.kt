/*
 * Actions for the account activities view model; the screen's top bar sends the back and
 * deactivate actions, but never GetAccountActivities.
 */
package com.cytario.security.presentation.pages.activeSessions

import com.cytario.core.ui.viewmodel.UiAction

sealed interface AccountActivitiesScreenUiActions: UiAction {
    data object OnBackClicked : AccountActivitiesScreenUiActions
    data object OnDeactivateAccountClicked : AccountActivitiesScreenUiActions
    data object GetAccountActivities: AccountActivitiesScreenUiActions

}
