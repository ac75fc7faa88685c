/*
 * Lists the actions the coin picker sends to its view model: loading a list page, closing,
 * changing the search text, picking one coin or all, and starting the debouncer.
 */
package com.cytario.trade.presentation.lite.component.buttom_sheet.select_coin

import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.services.lite.otc.domain.entity.Coin

sealed interface SelectCoinBottomSheetUiActions : UiAction {
    data class GetCoinList(val isMainRequest: Boolean) : SelectCoinBottomSheetUiActions
    data object CloseBottomSheet : SelectCoinBottomSheetUiActions
    data class QueryChanged(val query: String) : SelectCoinBottomSheetUiActions
    data class SelectCoin(val coin: Coin) : SelectCoinBottomSheetUiActions
    data object SelectAll : SelectCoinBottomSheetUiActions
    data object InitDebouncer : SelectCoinBottomSheetUiActions
}
