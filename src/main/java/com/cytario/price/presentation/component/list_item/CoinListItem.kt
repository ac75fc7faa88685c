/*
 * Renders one coin row in a price list. CoinListItem picks which change value to show for the
 * chosen time interval and wraps the row in a clickable item that hands the coin back.
 * CoinListItemContent then lays out the star, icon, names, price and change. Row clicks and
 * favourite toggles both leave through callbacks that carry the coin, and the row keeps no state
 * of its own beyond the remembered values.
 */
package com.cytario.price.presentation.component.list_item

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale
import com.cytario.core.domain.model.ChangeSide
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.orPlaceholder
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.services.lite.core.domain.entity.TimeIntervalOptions
import com.cytario.services.lite.otc.domain.entity.CoinPricing

@Composable
fun CoinListItem(
    modifier: Modifier,
    coin: CoinPricing,
    market: String,
    enabled: Boolean,
    onChangeFavorite: (coin: CoinPricing) -> Unit,
    timeInterval: TimeIntervalOptions,
    onItemClicked: (coin: CoinPricing) -> Unit
) {
    // Value for the selected time interval, recomputed only when the coin or the interval changes
    val intervalValue by remember(coin, timeInterval) {
        derivedStateOf {
            // This `when` has no else branch, so any new TimeIntervalOptions value needs a branch
            // here. For example, Monthly shows changeMonthly and Daily shows changes.
            when (timeInterval) {
                TimeIntervalOptions.Daily -> coin.changes
                TimeIntervalOptions.WeekLY -> coin.changeWeekly
                TimeIntervalOptions.Monthly -> coin.changeMonthly
                TimeIntervalOptions.ThreeMonths -> coin.changeLastThreeMonths
            }
        }
    }

    // The click lambda is remembered on coin and onItemClicked, so recomposition reuses the same
    // instance until either of them changes.
    ClickableItem(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(currentProDimensions.itemCornerRadius),
        onClick = remember(coin, onItemClicked) { { onItemClicked(coin) } }
    ) {
        CoinListItemContent(
            coin = coin,
            market = market,
            intervalValue = intervalValue,
            onChangeFavorite = onChangeFavorite,
            enabled = enabled
        )
    }
}

/**
 * A price row: the favourite star, the coin's icon, symbol and Persian name, its price in the
 * [market] and its change over the chosen interval, coloured by its side. A missing value shows "-".
 */
@Composable
private fun CoinListItemContent(
    coin: CoinPricing,
    market: String,
    intervalValue: String?,
    onChangeFavorite: (coin: CoinPricing) -> Unit,
    enabled: Boolean,
) {
    val dimensions = currentProDimensions()
    Row(
        modifier = Modifier.fillMaxWidth().padding(dimensions.paddingMedium),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(dimensions.paddingSmall),
    ) {
        // Only the star toggles the favourite, and enabled turns just that toggle off while the
        // row stays clickable. The icon has no content description.
        Icon(
            modifier = Modifier.clickable(enabled = enabled) { onChangeFavorite(coin) },
            imageVector = if (coin.isFavorite) Icons.Filled.Star else Icons.Outlined.StarOutline,
            contentDescription = null,
        )
        Bit24ProAsyncImage(
            imageModifier = Modifier.size(dimensions.coinIconSize),
            model = coin.icon,
            contentScale = ContentScale.Fit,
        )
        // weight(1f) gives this column the remaining width, which pushes the price column to the
        // trailing edge.
        Column(modifier = Modifier.weight(1f)) {
            // The placeholder is applied before uppercase, so a missing symbol still shows "-".
            Bit24ProText(text = coin.symbol.orPlaceholder("-").uppercase())
            Bit24ProText(text = coin.faName.orPlaceholder("-"), color = Bit24Theme.currentColorSystem().textSecondary)
        }
        Column(horizontalAlignment = Alignment.End) {
            // A missing price gives "-", which then goes through formatWithGrouping like a real
            // price. The market string is appended after a space.
            Bit24ProText(text = coin.eachPrice.orPlaceholder("-").formatWithGrouping() + " " + market)
            // A null change shows the text "-%" and is passed as empty text to fromPriceChange to
            // pick the colour.
            Bit24ProText(
                text = intervalValue.orPlaceholder("-") + "%",
                color = ChangeSide.fromPriceChange(intervalValue.orEmpty()).color,
            )
        }
    }
}
