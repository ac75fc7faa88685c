/*
 * Sheet state; it starts with an empty symbol and list, which are filled from route arguments or a
 * quote fetch.
 */
package com.cytario.trade.presentation.lite.component.buttom_sheet.select_quote_coin

import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.lite.otc.domain.entity.Coin
import kotlinx.collections.immutable.PersistentList

data class SelectQuoteCoinBottomSheetUiModel(
    val selectedBaseCoinSymbol: String,
    val quoteCoinList: PersistentList<Coin>
) : UiModel
