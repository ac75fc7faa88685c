package com.cytario.wallet.presentation.withdraw.crypto.withdraw

import com.cytario.core.ui.component.ViewState

// The button is disabled only while the whitelist is enabled and no address exists.
internal class ObserveWithdrawButtonStateWhitelistLambda() : suspend (Boolean, Boolean) -> ViewState {
    /**
     * Only the pair (enabled, no address) yields Disabled; the other three combinations give
     * Content.
     */
    override suspend operator fun invoke(isWhitelistEnabled: Boolean, hasAddress: Boolean): ViewState {
        return when {
            // With the whitelist off, the address result is ignored and the button always stays
            // enabled.
            isWhitelistEnabled -> {
                if (hasAddress) {
                    ViewState.Content
                } else {
                    ViewState.Disabled
                }
            }

            else -> {
                ViewState.Content
            }
        }
    }
}
