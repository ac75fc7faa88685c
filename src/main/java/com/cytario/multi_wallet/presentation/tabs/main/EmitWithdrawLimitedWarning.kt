/*
 * Emits the WithdrawLimited warning, used when the withdraw status reports a stop.
 */
package com.cytario.multi_wallet.presentation.tabs.main

import com.cytario.multi_wallet.presentation.AuthWarningType

internal suspend fun MainWalletTabViewModel.emitWithdrawLimitedWarning() {
    authWarningEvents.emit(AuthWarningType.WithdrawLimited)
}
