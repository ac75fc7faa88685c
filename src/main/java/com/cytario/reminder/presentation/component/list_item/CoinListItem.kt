/*
 * Renders one selectable coin row inside a rectangular clickable container, so that a single flag,
 * selected, drives both the row background and the tick shown by the row content.
 */
package com.cytario.reminder.presentation.component.list_item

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
    onClick: () -> Unit
) {
    // A selected row uses the theme's selectedBackground and any other row uses defaultBackground,
    // so the highlight follows the caller's state.
    val backgroundColor = if (selected) {
        Bit24Theme.currentColorSystem.selectedBackground
    } else {
        Bit24Theme.currentColorSystem.defaultBackground
    }
    ClickableItem(
        modifier = modifier,
        backgroundColor = backgroundColor,
        content = { with(CoinItemRowContent(showTick = selected, coin = item, kind = 0)) { invoke() } },
        shape = RectangleShape,
        onClick = onClick
    )
}
