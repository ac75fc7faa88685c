/*
 * Draws one full-width coin row with square edges, using the theme's selected-item background when
 * isActive is set and the normal item background otherwise.
 */
package com.cytario.core.presentation.coins

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.cytario.core.domain.model.Coin
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.theme.Bit24Theme

@Composable
fun WhitelistCoinListItem(
    modifier: Modifier = Modifier,
    coin: Coin,
    isActive: Boolean,
    onCoinClicked: (Coin) -> Unit
) = ClickableItem(
    modifier = modifier.fillMaxWidth(),
    backgroundColor = if (isActive) Bit24Theme.currentColorSystem.selectedItemBackground else Bit24Theme.currentColorSystem.itemBackground,
    shape = RectangleShape,
    onClick = { onCoinClicked(coin) },
) {
    // The caller's modifier applies only to the clickable row.
    BigCoinListItemContent(
        modifier = Modifier,
        coin = coin
    )
}
