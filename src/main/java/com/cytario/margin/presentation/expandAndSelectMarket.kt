package com.cytario.margin.presentation

import com.cytario.pro.markets.domain.entity.MarketListItem
import com.cytario.util.common.ext.orPlaceholder
import com.dokar.sheets.BottomSheetState

suspend fun expandAndSelectMarket(
    sheetState: BottomSheetState,
    onSelected: (String, String) -> Unit,
    item: MarketListItem
) {
    // onSelected runs only after collapse() returns, so the selection follows the sheet's close.
    sheetState.collapse()

    // A missing coin or symbol becomes "-", so onSelected always gets two strings.
    val base = item.baseCoin?.symbol.orPlaceholder("-")
    val quote = item.quoteCoin?.symbol.orPlaceholder("-")
    onSelected(base, quote)
}
