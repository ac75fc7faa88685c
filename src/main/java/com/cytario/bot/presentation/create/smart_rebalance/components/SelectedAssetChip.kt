/*
 * Shows a selected asset as a tappable chip with its coin symbol followed by its logo. A tap
 * reports the same asset instance back through onClick. The chip holds no state, so the caller
 * decides what a tap does, for example reopening or removing that asset.
 */
package com.cytario.bot.presentation.create.smart_rebalance.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.Bit24ProClickableItem
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.SmartRebalanceUserAsset

@Composable
fun SelectedAssetChip(
    modifier: Modifier,
    userAsset: SmartRebalanceUserAsset,
    onClick: (SmartRebalanceUserAsset) -> Unit
) {
    // The caller's modifier goes to the outer clickable item, so any size, padding or spacing
    // between chips is set by the parent.
    Bit24ProClickableItem(
        modifier = modifier,
        backgroundColor = Bit24Theme.currentColorSystem().chipBackground,
        onClick = { onClick.invoke(userAsset) },

        ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Bit24ProText(
                text = userAsset.coinSymbol
            )
            // The logo is sized with the huge dimension, which is not the iconSize used by the
            // list row, so it can appear at a different size in the two views.
            Bit24ProAsyncImage(
                modifier = Modifier.size(currentProDimensions().huge),
                model = userAsset.coinLogo
            )
        }
    }
}
