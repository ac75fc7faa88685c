/*
 * One tappable coin row: the whole width reports OnBaseCoinClicked with the coin. The caller's
 * modifier shapes only the inner row of name and symbol.
 */
package com.cytario.trade.presentation.lite.component.buttom_sheet.select_base_coin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.cytario.core.domain.model.BaseCoin
import com.cytario.core.ui.component.ClickableItem
import com.cytario.services.lite.otc.domain.entity.OTCOrderType

/**
 * One coin of the picker's list: its name and symbol; tapping it picks the coin.
 */
@Composable
fun SelectBaseCoinModelSheet(
    modifier: Modifier,
    item: BaseCoin,
    orderType: OTCOrderType,
    uiAction: (SelectBaseCoinBottomSheetUiActions) -> Unit,
) {
    // The clickable area is built from a fresh full-width Modifier, so the caller's modifier does
    // not change the tap target.
    ClickableItem(
        modifier = Modifier.fillMaxWidth(),
        shape = RectangleShape,
        onClick = { uiAction(SelectBaseCoinBottomSheetUiActions.OnBaseCoinClicked(item)) },
    ) {
        // The caller's modifier is applied here, with the Persian name at one end and the symbol
        // at the other.
        Row(modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            // A null name or symbol shows as empty text rather than "null".
            Text(text = item.faName.orEmpty())
            Text(text = item.getSymbol().orEmpty())
        }
    }
}
