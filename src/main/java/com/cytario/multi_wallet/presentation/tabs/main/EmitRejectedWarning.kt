/*
 * Saves the authentication status text as the reject message, then emits Rejected, so the text is
 * already in the model when the event arrives.
 */
package com.cytario.multi_wallet.presentation.tabs.main

import com.cytario.multi_wallet.presentation.AuthWarningType

internal suspend fun MainWalletTabViewModel.emitRejectedWarning() {
    updateUiModel {
        it.copy(
            authorizationRejectMessage = userUtil.getAuthenticationStatusText()
        )
    }
    authWarningEvents.emit(AuthWarningType.Rejected)
}
