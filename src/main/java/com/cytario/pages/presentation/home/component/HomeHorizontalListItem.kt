/*
 * Shows one coin's pricing as a clickable card with rounded corners and the theme's card
 * background, filling the available width.
 */
package com.cytario.pages.presentation.home.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.services.lite.otc.domain.entity.SimpleCoinPricing

/**
 * The whole card and its inner content share one click handler, and `enabled` is false unless the
 * caller sets it.
 */
@Composable
fun HomeHorizontalListItem(
    coin: SimpleCoinPricing,
    enabled: Boolean = false,
    onItemClicked: () -> Unit
) {
    ClickableItem(
        onItemClicked = onItemClicked,
        backgroundColor = Bit24Theme.currentColorSystem.cardBackground,
        shape = RoundedCornerShape(currentProDimensions.paddingSmall)
    ) {
        // `onItemClicked` is also handed to the content, so a click inside it runs the same
        // callback as a click on the card.
        CoinListCardContent(coin, enabled, onItemClicked, modifier = Modifier.fillMaxWidth())
    }
}
