/*
 * Draws a full-width clickable card on the item-background color, inset by the theme's horizontal
 * padding. A tap calls onTransferAssetClicked.
 */
package com.cytario.margin.presentation.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions

@Composable
fun ZeroBalanceContent(
    modifier: Modifier = Modifier,
    onTransferAssetClicked: () -> Unit,
) {
    ClickableItem(
        onClick = onTransferAssetClicked,
        modifier = modifier
            .padding(horizontal = currentProDimensions.horizontalPadding)
            .fillMaxWidth(),
        backgroundColor = Bit24Theme.currentColorSystem.itemBackground,
    ) {
    }
}
