/*
 * Renders a clickable chip with rounded corners on the low surface colour. It shows a symbol and a
 * label side by side and calls onClick when tapped.
 */
package com.cytario.gift_card.presentation.create_gift_card.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions

/**
 * The caller's modifier is kept; the clickable always adds padding from
 * currentProDimensions.spacingXSmall.
 */
@Composable
fun CoinSelectorItem(
    modifier: Modifier,
    symbol: String,
    label: String,
    onClick: () -> Unit,
) {
    ClickableItem(
        modifier = modifier.padding(currentProDimensions.spacingXSmall),
        backgroundColor = Bit24Theme.currentColorSystem.surfaceLow,
        shape = RoundedCornerShape(currentProDimensions.spacingXSmall),
        onClick = onClick,
    ) {
        // The Row fills the chip's width, so both texts start at the leading edge, separated by
        // rowSpacing.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(currentProDimensions.rowSpacing),
        ) {
            Text(text = symbol, style = Bit24Theme.localTextStyles.currentMedium)
            // The label uses the same medium style as the symbol, made strong, so it stands out
            // from the symbol.
            Text(text = label, style = Bit24Theme.localTextStyles.currentMedium.strong())
        }
    }
}
