/*
 * Draws one coin as a full-width, square-cornered clickable row whose background and tick both
 * follow `selected`, and passes taps to the caller's `onClick`.
 */
package com.cytario.trade.presentation.lite.component.list_item

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.coinlist.CoinItemRowContent
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.services.lite.otc.domain.entity.Coin

@Composable
fun CoinListItem(
    modifier: Modifier = Modifier,
    item: Coin,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // One flag picks both the theme's selected or plain item background and whether the row
    // content shows its tick, so the two always agree.
    ClickableItem(
        modifier = modifier,
        shape = RectangleShape,
        backgroundColor = if (selected) Bit24Theme.currentColorSystem.selectedItemBackground else Bit24Theme.currentColorSystem.itemBackground,
        onClick = onClick,
        content = { with(CoinItemRowContent(showTick = selected, coin = item, kind = 1)) { invoke() } },
    )
}
