package com.cytario.pages.presentation.calculator.component

import com.cytario.core.ui.component.Bit24ProText
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions

/**
 * Rounded, clickable chip showing a coin's symbol and optional name.
 */
@Composable
fun CoinSelectorItem(
    modifier: Modifier = Modifier,
    symbol: String,
    name: String?,
    onClick: () -> Unit
) {
    // The caller's modifier is kept; the item always gets start padding L.
    ClickableItem(
        modifier = modifier.padding(start = currentProDimensions().spacingXSmall),
        shape = RoundedCornerShape(currentProDimensions().spacingXSmall),
        color = Bit24Theme.currentColorSystem().bgBackground,
        onClick = onClick
    ) {
        // Name may be null, so the content must tolerate a missing name.
        // The chip's body was lost: the coin's symbol.
        Bit24ProText(text = symbol)
    }
}
