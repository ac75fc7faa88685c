/*
 * Function object for an animated-visibility block that draws BotMarketPriceDetails from the
 * model's marketInformation, padded horizontally by the theme's dimension.
 */
package com.cytario.bot.presentation.create.infinity_grid

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.cytario.bot.presentation.create.view.BotMarketPriceDetails
import com.cytario.core.ui.theme.currentProDimensions

internal class MarketPriceDetailsContent(
    private val uiModel: CreateInfinityGridBotUiModel
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        index: Int
    ) {
        val modifier = Modifier.padding(
            horizontal = currentProDimensions().horizontalPadding
        )
        val marketInformation = uiModel.marketInformation
        // Only the three 24h strings and quoteCurrency are passed, and MarketInformation has
        // already truncated and grouped them, so nothing is converted here.
        BotMarketPriceDetails(
            modifier = modifier,
            low24h = marketInformation.low24h,
            volume24h = marketInformation.volume24h,
            high24h = marketInformation.high24h,
            quoteCurrency = marketInformation.quoteCurrency
        )
    }
}
