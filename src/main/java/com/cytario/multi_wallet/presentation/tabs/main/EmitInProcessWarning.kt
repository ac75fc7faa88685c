/*
 * Emits the InProcess auth warning, used when withdraw authorization is still pending.
 */
package com.cytario.multi_wallet.presentation.tabs.main

import com.cytario.multi_wallet.presentation.AuthWarningType

internal suspend fun MainWalletTabViewModel.emitInProcessWarning(){
    authWarningEvents.emit(AuthWarningType.InProcess)
}
