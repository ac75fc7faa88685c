package com.cytario.pages.presentation.home.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.services.lite.otc.domain.entity.SimpleCoinPricing
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.orPlaceholder

/**
 * The body of a coin card on the home page: the coin's icon and symbol, its Persian name, its
 * price in Toman and its 24-hour change, coloured by its side (up or down). A missing value shows
 * "-". [enabled] and [onItemClicked] belong to the card around it.
 */
@Composable
fun CoinListCardContent(
    coin: SimpleCoinPricing,
    enabled: Boolean,
    onItemClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val dimensions = currentProDimensions()
    Column(
        modifier = modifier.padding(dimensions.paddingMedium),
        verticalArrangement = Arrangement.spacedBy(dimensions.paddingSmall),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Bit24ProAsyncImage(
                imageModifier = Modifier.size(dimensions.coinIconSize),
                model = coin.icon,
                contentScale = ContentScale.Fit,
            )
            Bit24ProText(
                modifier = Modifier.padding(start = dimensions.paddingSmall),
                text = coin.symbol.orPlaceholder("-").uppercase(),
            )
        }
        Bit24ProText(text = coin.faName.orPlaceholder("-"), color = Bit24Theme.currentColorSystem().textSecondary)
        Bit24ProText(text = coin.eachPrice.orPlaceholder("-").formatWithGrouping())
        Bit24ProText(text = coin.dailyChanges.orPlaceholder("-") + "%", color = coin.changeSide.color)
    }
}
