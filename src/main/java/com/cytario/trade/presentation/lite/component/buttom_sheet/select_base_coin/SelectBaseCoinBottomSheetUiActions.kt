/*
 * Declares the closed set of actions a base-coin selection bottom sheet can send, covering list
 * loading, search query input, recent-search history and coin selection.
 */
package com.cytario.trade.presentation.lite.component.buttom_sheet.select_base_coin

import com.cytario.core.domain.model.BaseCoin
import com.cytario.core.ui.viewmodel.UiAction

/**
 * Sealed, so a when over these actions can be exhaustive without an else branch.
 */
sealed interface SelectBaseCoinBottomSheetUiActions : UiAction {
    data object InitDebouncer : SelectBaseCoinBottomSheetUiActions
    data object CloseSheet : SelectBaseCoinBottomSheetUiActions

    data class GetBaseCoinList(val isMainRequest: Boolean) : SelectBaseCoinBottomSheetUiActions

    data object GetRecentlySearchedCoinBaseCoin : SelectBaseCoinBottomSheetUiActions
    data object RemoveAllRecentlySearchedCoinBaseCoin : SelectBaseCoinBottomSheetUiActions

    data class OnBaseCoinClicked(val baseCoin: BaseCoin) : SelectBaseCoinBottomSheetUiActions

    data class OnQueryChanged(val query: String) : SelectBaseCoinBottomSheetUiActions
}
