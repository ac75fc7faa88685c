/*
 * Shows one coin as a full-width clickable row: symbol on one side, a name on the other. The
 * background depends on selected, and a click passes the coin back through onItemClicked.
 */
package com.cytario.core.presentation.coins

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.core.domain.model.Coin
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.theme.Bit24Theme

@Composable
fun FilterInfoCoinItem(
    modifier: Modifier,
    coin: Coin,
    selected: Boolean,
    onItemClicked: (Coin) -> Unit,
) {
    // The item is built on the passed modifier
    ClickableItem(
        modifier = modifier.fillMaxWidth(),
        backgroundColor =
            if (selected) {
                // Selection only changes the background; the caller owns the selected flag.
                Bit24Theme.currentColorSystem.selectedBackground
            } else {
                Bit24Theme.currentColorSystem.background
            },
        shape = RectangleShape,
        onClick = { onItemClicked(coin) },
    ) {
        // The coin's symbol and name (its lost content, written from the row's fields).
        Row(
            Modifier.fillMaxWidth().padding(currentProDimensions.horizontalPadding),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null symbol shows as empty text.
            Bit24ProText(text = coin.symbol.orEmpty(), style = currentTypography.body)
            // persianName is preferred; if it is null, name is used, and a null name gives empty
            // text.
            Bit24ProText(text = coin.persianName ?: coin.name.orEmpty(), style = currentTypography.body, color = Bit24Theme.currentColorSystem.textSecondary)
        }
    }
}
