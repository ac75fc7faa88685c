/*
 * After the whitelist is switched on, refreshes it, then reloads basic and user information
 * through the view model's use cases and user util, passing VerifyGoogleTwoFaStateAction with code
 * 6 as the onPostLoading step; it neither resets the password field nor pops the screen.
 */
package com.cytario.security.presentation.pages.verify_google_two_fa

import com.cytario.wallet.core.viewModelExtension.refreshBasicAndUserInfo

class VerifyGoogleTwoFaEnableWhitelistAction(
    private val vm: VerifyGoogleTwoFaVM
) {
    suspend fun run() {
        vm.whitelistUtil.requestRefresh()

        vm.refreshBasicAndUserInfo(
            getBasicInformationUseCase = vm.getBasicInformation,
            getUserInfoUseCase = vm.getUserInfo,
            userUtil = vm.userUtil,
            onPostLoading = { VerifyGoogleTwoFaStateAction(vm, 6)() }
        )
    }
}
