/*
 * Defines the closed set of actions the coin sheet sends to its view model; because the interface
 * is sealed, a when over it can cover every case.
 */
package com.cytario.reminder.presentation.component.bottom_sheet.coin_list

import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.services.lite.otc.domain.entity.Coin

sealed interface CoinListBottomSheetUiActions :
    UiAction {
    /**
     * The sheet's load-more trigger sends this with false.
     */
    data class GetCoinList(val isMainRequest: Boolean) : CoinListBottomSheetUiActions

    data object InitDebouncer : CoinListBottomSheetUiActions

    data class QueryChanged(val query: String) : CoinListBottomSheetUiActions

    data class SelectCoin(val coin: Coin) : CoinListBottomSheetUiActions

    data object SelectAll : CoinListBottomSheetUiActions

    data object CloseSheet : CoinListBottomSheetUiActions
}
