/*
 * Draws the market's 24-hour low, high and volume with the theme's horizontal padding, passing the
 * strings MarketInformation has already formatted straight through.
 */
package com.cytario.bot.presentation.create.spot_grid

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.cytario.bot.presentation.create.view.BotMarketPriceDetails
import com.cytario.core.ui.theme.currentProDimensions

class MarketPriceDetailsContent(
    private val uiModel: CreateSpotGridBotUiModel
) {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        val dims = currentProDimensions
        val modifier = Modifier
            .padding(horizontal = dims.horizontalPadding)
        BotMarketPriceDetails(
            modifier = modifier,
            dayLowPrice = uiModel.marketInformation.dayLowPrice,
            dayVolume = uiModel.marketInformation.dayVolume,
            dayHighPrice = uiModel.marketInformation.dayHighPrice,
            quoteCoin = uiModel.marketInformation.quoteCoinCode
        )
    }
}
