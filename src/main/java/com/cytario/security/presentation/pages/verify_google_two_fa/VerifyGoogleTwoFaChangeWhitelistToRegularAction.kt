/*
 * After an address is switched from whitelist back to regular, refreshes the whitelist, returns
 * the password field to content and pops this screen without opening any other route.
 */
package com.cytario.security.presentation.pages.verify_google_two_fa

import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.LooseState

class VerifyGoogleTwoFaChangeWhitelistToRegularAction(
    private val vm: VerifyGoogleTwoFaVM
) {
    suspend fun run() {
        vm.whitelistUtil.requestRefresh()

        vm.updateModel(
            vm.getCurrentModel().copy(
                passwordFieldViewState = ViewState.Content
            )
        )
        vm.sendLooseState(LooseState.PopUp(false))
    }
}
