/*
 * Draws one market as a full-width clickable card using the theme's card corner radius. The row's
 * body and favourite toggle come from MarketItemContent, while a tap anywhere else on the card
 * runs onClick.
 */
package com.cytario.price.presentation.markets

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.pro.markets.domain.entity.MarketListItem

@Composable
fun MarketItem(
    modifier: Modifier = Modifier,
    market: MarketListItem,
    isFavorite: Boolean,
    onFavouriteIconClicked: () -> Unit,
    onClick:()->Unit
) {
        // The caller's modifier comes first and is then widened, so any padding or size passed in
        // still applies.
        ClickableItem(
                modifier = modifier.fillMaxWidth(),
                shape = RoundedCornerShape(currentProDimensions().cardCornerRadius),
                onClick = onClick,
                content = {
                    MarketItemContent(market =  market, isFavorite =  isFavorite, onFavouriteIconClicked = onFavouriteIconClicked)

                }
        )
}
