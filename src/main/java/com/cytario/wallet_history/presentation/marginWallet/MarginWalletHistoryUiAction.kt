/*
 * User intents that the margin wallet history screen sends to its view model through sendAction.
 */
package com.cytario.wallet_history.presentation.marginWallet

import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.wallet_history.presentation.marginWallet.model.MarginWalletHistoryTab

sealed interface MarginWalletHistoryUiAction : UiAction {
    data object OnBackClicked : MarginWalletHistoryUiAction
    /**
     * Sent from a tap on a tab in the top bar.
     */
    data class OnTabSelected(val tab: MarginWalletHistoryTab) : MarginWalletHistoryUiAction
    /**
     * Sent from the pager's current page, mapped to the tab with that index.
     */
    data class OnPagerTabChanged(val tab: MarginWalletHistoryTab) : MarginWalletHistoryUiAction
}
