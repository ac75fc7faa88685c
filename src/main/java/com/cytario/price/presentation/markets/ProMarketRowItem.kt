/*
 * Draws one row of the markets list from a MarketListItem. The caller decides whether the row is a
 * favourite and handles star taps, so the row keeps no state of its own.
 */
package com.cytario.price.presentation.markets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.StarOutline
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.pro.markets.domain.entity.MarketListItem
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.orPlaceholder

/**
 * A market row: the favourite star, the base coin's icon, the pair and the base coin's Persian
 * name, the price in the quote coin and the 24h change, coloured by its side. A missing value
 * shows "-".
 */
@Composable
fun MarketItemContent(
    market: MarketListItem,
    isFavorite: Boolean,
    onFavouriteIconClicked: () -> Unit,
) {
    val dimensions = currentProDimensions()
    Row(
        modifier = Modifier.fillMaxWidth().padding(dimensions.paddingMedium),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(dimensions.paddingSmall),
    ) {
        // Only the star is clickable, and the icon switches between filled and outlined based on
        // isFavorite alone.
        Icon(
            modifier = Modifier.clickable { onFavouriteIconClicked() },
            imageVector = if (isFavorite) Icons.Filled.Star else Icons.Outlined.StarOutline,
            contentDescription = null,
        )
        // A null base coin passes a null model to the image loader.
        Bit24ProAsyncImage(
            imageModifier = Modifier.size(dimensions.coinIconSize),
            model = market.baseCoin?.logo,
            contentScale = ContentScale.Fit,
        )
        // weight(1f) gives the name column all the width left over, which pushes the price column
        // to the row's end.
        Column(modifier = Modifier.weight(1f)) {
            Bit24ProText(text = market.getPairSlash())
            Bit24ProText(text = market.baseCoin?.faName.orPlaceholder("-"), color = Bit24Theme.currentColorSystem().textSecondary)
        }
        Column(horizontalAlignment = Alignment.End) {
            // The placeholder is applied before formatWithGrouping, so a null price still goes
            // through the formatter; a null quote symbol leaves just the trailing space.
            Bit24ProText(text = market.price.orPlaceholder("-").formatWithGrouping() + " " + market.quoteCoin?.symbol.orEmpty())
            // The percent sign is always added, so a missing change reads "-%"; the colour comes
            // from changeSide whatever value is shown.
            Bit24ProText(
                text = market.market24hInformation?.changePercent.orPlaceholder("-") + "%",
                color = market.changeSide.color,
            )
        }
    }
}
