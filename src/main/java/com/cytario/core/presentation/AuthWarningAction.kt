/*
 * Models an auth warning's outcome: open a phone-call destination or show a dialog.
 */
package com.cytario.core.presentation

import com.cytario.core.navigation.NavRoutes

sealed interface AuthWarningAction {
    data class Navigate(val route: NavRoutes.Profile.PhoneCallDestination) : AuthWarningAction

    data class ShowDialog(val dialogType: AuthDialogType) : AuthWarningAction
}
