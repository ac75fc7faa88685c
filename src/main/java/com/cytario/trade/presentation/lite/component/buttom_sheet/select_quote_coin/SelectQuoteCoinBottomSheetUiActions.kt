/*
 * Actions handled by the quote coin sheet view model. The set actions and the fetch come from
 * route arguments at creation, while close and select come from the sheet and end in a navigation
 * pop.
 */
package com.cytario.trade.presentation.lite.component.buttom_sheet.select_quote_coin

import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.services.lite.otc.domain.entity.Coin
import kotlinx.collections.immutable.PersistentList

sealed interface SelectQuoteCoinBottomSheetUiActions : UiAction {

    /**
     * Sent only when the route carried no quote list.
     */
    data object GetQuoteCoinList : SelectQuoteCoinBottomSheetUiActions

    data class SetQuoteCoinList(
        val quoteCoinList: PersistentList<Coin>,
    ) : SelectQuoteCoinBottomSheetUiActions

    data class SetSelectedBaseCoinSymbol(
        val symbol: String,
    ) : SelectQuoteCoinBottomSheetUiActions


    data object CloseBottomSheet : SelectQuoteCoinBottomSheetUiActions

    data class OnSelectQuoteCoin(val quoteCoin: Coin) : SelectQuoteCoinBottomSheetUiActions


}
