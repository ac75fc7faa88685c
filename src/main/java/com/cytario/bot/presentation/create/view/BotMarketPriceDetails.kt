/*
 * Shows a market's volume, highest price and price change for a coin, passing each value unchanged
 * to BotMarketPriceDetailsContent.
 */
package com.cytario.bot.presentation.create.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import app.ui.listing.BotMarketPriceDetailsContent

@Composable
fun BotMarketPriceDetails(
    modifier: Modifier,
    volumePrice: String,
    highestPrice: String,
    changePercentPrice: String,
    coinCode: String
) {
    // Forces right-to-left layout for the content, whatever the device's layout direction.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        BotMarketPriceDetailsContent(
            modifier = modifier,
            volumePrice = volumePrice,
            highestPrice = highestPrice,
            coinCode = coinCode,
            changePercentPrice = changePercentPrice,
        )
    }

}
