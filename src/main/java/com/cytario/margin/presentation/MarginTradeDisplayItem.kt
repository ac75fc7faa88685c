/*
 * Shows one lazy-list item of the margin-trade screen. It first builds an animated color that
 * moves toward the theme's positive or negative color, depending on uiModel.isMarketPriceRising.
 * It then uses AnimatedContent keyed on tradeDisplayType to animate between display types, and
 * hands the state, view model, scope, sheets and input flags to MarginTradeDisplayContent.
 */
package com.cytario.margin.presentation

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.cytario.core.ui.theme.Bit24Theme
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun LazyItemScope.MarginTradeDisplayItem(
    uiModel: MarginTradeUiModel,
    viewModel: MarginTradeViewModel,
    scope: CoroutineScope,
    primarySheetState: BottomSheetState,
    secondarySheetState: BottomSheetState,
    firstInputState: MutableState<Boolean>,
    secondInputState: MutableState<Boolean>,
    thirdInputState: MutableState<Boolean>,
) {
    // The State is passed on rather than its value, so readers further down see each animation
    // frame.
    val marketPriceColor = animateColorAsState(
        targetValue = if (uiModel.isMarketPriceRising) {
            Bit24Theme.colors.positive
        } else {
            Bit24Theme.colors.negative
        },
        label = "marketPriceColor",
    )
    // While tradeDisplayType is changing, AnimatedContent composes the content for both the
    // outgoing and the incoming display type.
    AnimatedContent(
        targetState = uiModel.tradeDisplayType,
        label = "tradeDisplayType",
    ) { displayType ->
        MarginTradeDisplayContent(
            displayType,
            uiModel,
            viewModel,
            marketPriceColor,
            scope,
            primarySheetState,
            secondarySheetState,
            firstInputState,
            secondInputState,
            thirdInputState,
        )
    }
}
