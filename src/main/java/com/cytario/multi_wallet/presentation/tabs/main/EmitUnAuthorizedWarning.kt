/*
 * Emits the UnAuthorized warning, used when withdraw authorization is missing.
 */
package com.cytario.multi_wallet.presentation.tabs.main

import com.cytario.multi_wallet.presentation.AuthWarningType

internal suspend fun MainWalletTabViewModel.emitUnAuthorizedWarning(){
    authWarningEvents.emit(AuthWarningType.UnAuthorized)
}
