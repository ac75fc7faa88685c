/*
 * Finishes a successful add-address request after verification: refreshes the whitelist, puts the
 * password field back to content, pops this screen, then opens the given route or, when it is
 * null, the address list.
 */
package com.cytario.security.presentation.pages.verify_google_two_fa

import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.LooseState

class VerifyGoogleTwoFaAddRegularWhitelistAction(
    private val vm: VerifyGoogleTwoFaVM,
    private val routes: NavRoutes?
) {
    suspend fun run() {
        vm.whitelistUtil.requestRefresh()

        vm.updateModel(
            vm.getCurrentModel().copy(
                passwordFieldViewState = ViewState.Content
            )
        )
        vm.sendLooseState(LooseState.PopUp(false))
        // With routes null, route and popUpTo are both the address list and inclusive is true, so
        // that destination is popped up to and including itself before it opens again.
        vm.sendLooseState(
            LooseState.Navigation(
                route = routes ?: NavRoutes.SecuritySettings.AddressListScreenDestination,
                popUpTo = routes ?: NavRoutes.SecuritySettings.AddressListScreenDestination,
                inclusive = true
            )
        )
    }
}
