/*
 * Draws a clickable price chip whose look follows `selected`. A selected chip gets a
 * primary-coloured border and text on the selected background; otherwise it gets a plain border,
 * transparent fill and primary text colour. Clicks go straight to `onItemClicked`, and the caller
 * owns the selection state.
 */
package com.cytario.wallet.presentation.deposit.cash.online_gateway.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions

@Composable
fun WalletCashTransactionDefaultPriceBox(
    modifier: Modifier,
    selected: Boolean,
    price: String,
    onItemClicked: () -> Unit
) {
    // Only the border colour changes with selection; the width is always `borderWidth`.
    val border = if (selected.not())
        BorderStroke(currentProDimensions.borderWidth, Bit24Theme.currentColorSystem.border)
    else
        BorderStroke(currentProDimensions.borderWidth, Bit24Theme.currentColorSystem.primary)

    // Vertical `smallSpacing` padding is added to the caller's modifier, so chips in a column keep
    // a gap. `maxLines = 1` keeps each price on one line.
    ClickableItem(
        modifier = modifier.padding(vertical = currentProDimensions.smallSpacing),
        border = border,
        color = if (selected) Bit24Theme.currentColorSystem.selectedBackground
        else Color.Transparent,
        onItemClicked = onItemClicked,
        content = {
            Bit24ProText(
                text = price,
                maxLines = 1,
                color = if (selected) Bit24Theme.currentColorSystem.primary else Bit24Theme.currentColorSystem.textPrimary
            )
        }
    )
}
