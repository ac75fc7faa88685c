/*
 * Lists the actions the dual investment coin list screen sends. They cover paged loading and
 * refresh, search query edits and clearing, and opening the terms for a chosen coin. They also
 * cover navigation to the wallet, tickets and online chat, and showing or dismissing the FAQ,
 * video and support sheets.
 */
package com.cytario.dual_investment.presentation.conslist

import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.services.dual_investment.domain.entity.Coin

/** What the dual investment coin list asks of CoinsListViewModel. */
sealed interface CoinsListUiAction : UiAction {
    data object Back : CoinsListUiAction
    /** Loads the next page, or the first again when [isRefresh]. */
    data class GetCoins(val isRefresh: Boolean) : CoinsListUiAction
    data object Refresh : CoinsListUiAction
    data class NavigateToTerms(val coin: Coin) : CoinsListUiAction
    data class UpdateSearchQuery(val query: String) : CoinsListUiAction
    data object ClearSearch : CoinsListUiAction
    data object NavigateToWallet : CoinsListUiAction
    /**
     * The bottom sheets come in show and dismiss pairs, one pair each for the FAQ, video and
     * support sheets.
     */
    data object ShowFAQBottomSheet : CoinsListUiAction
    data object DismissFAQBottomSheet : CoinsListUiAction
    data object ShowVideoBottomSheet : CoinsListUiAction
    data object DismissVideoBottomSheet : CoinsListUiAction
    data object ShowSupportBottomSheet : CoinsListUiAction
    data object DismissSupportBottomSheet : CoinsListUiAction
    data object NavigateToTickets : CoinsListUiAction
    data object NavigateToOnlineChat : CoinsListUiAction
}
