/*
 * Renders a tappable coin row and a small label-over-value column. The row remembers the coin's
 * symbol for as long as the same coin is passed, and derives a change side from that symbol. Both
 * values are handed, with the coin itself, to the row's content.
 */
package com.cytario.core.presentation

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cytario.core.domain.model.ChangeSide
import com.cytario.core.ui.component.Bit24ProClickableItem
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.services.lite.otc.domain.entity.SimpleCoinPricing

/**
 * A tap anywhere on the row goes to onItemClicked, while onClick only reaches
 * CoinPricingItemContent, and elevation reaches it as horizontal padding.
 */
@Composable
fun CoinsVerticalListItem(
    modifier: Modifier = Modifier,
    coin: SimpleCoinPricing,
    elevation: Float = Bit24Theme.proDimensions.horizontalPadding,
    onClick: () -> Unit = {},
    onItemClicked: () -> Unit
) {
    // Keyed on the coin, so a recomposition that passes another coin derives its symbol afresh.
    val pricing by remember(coin) { derivedStateOf { coin.symbol } }
    // Recomputed whenever the derived label changes
    val changeSide by remember(pricing) { mutableStateOf(ChangeSide.fromPriceChange(pricing)) }
    Bit24ProClickableItem(
        modifier = modifier
            .fillMaxWidth(),
        shape = RoundedCornerShape(Bit24Theme.proDimensions.iconContainerSize),
        onClick = onItemClicked
    ) {
        // Receives the full coin plus the remembered symbol as percentLabel and its derived change
        // side.
        CoinPricingItemContent(
            pricing = coin,
            percentLabel = pricing,
            changeSide = changeSide,
            onClick = onClick,
            horizontalPadding = elevation
        )
    }
}

/**
 * The caller's horizontal alignment applies to both texts, e.g. End right-aligns label and value
 * together.
 */
@Composable
fun LabeledValueColumn(
    modifier: Modifier = Modifier,
    @StringRes labelRes: Int,
    value: String,
    horizontal: Alignment.Horizontal
) {
    // Arrangement.Top keeps the label directly above the value when the column gets extra height.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = horizontal
    ) {
        stringResourceText(
            resId = labelRes,
            style = Bit24Theme.typography.caption1,
            color = Bit24Theme.colors.textSecondary
        )
        // The value is shown exactly as given, with no formatting here.
        plainText(
            text = value,
            style = Bit24Theme.typography.subtitle3,
            color = Bit24Theme.colors.textPrimary
        )
    }
}
