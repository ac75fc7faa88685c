/*
 * After an address is deleted, refreshes the whitelist, returns the password field to content and
 * pops this screen; it opens no other route, the same steps as switching an address back to
 * regular.
 */
package com.cytario.security.presentation.pages.verify_google_two_fa

import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.LooseState

class VerifyGoogleTwoFaDeleteAddressAction(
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
