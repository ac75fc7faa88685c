/*
 * Builds the chip row of recently searched base coins and a wrapper that shows the recent-search
 * section inside an animated-visibility block. Both functions return composable lambdas, and taps
 * pass the chosen coin string back through onCoinSelected.
 */
package com.cytario.trade.presentation.lite.component.buttom_sheet.select_base_coin

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions

/**
 * Each recently searched string becomes a chip with weight 1f, and a tap passes that string to
 * onCoinSelected.
 */
fun BaseCoinChipsContent(
    uiModel: SelectBaseCoinBottomSheetUiModel,
    onCoinSelected: (String) -> Unit
): @Composable (FlowRowScope.() -> Unit) = {
    uiModel.recentlySearched.forEach { item ->
        ClickableItem(
            modifier = Modifier.weight(1f),
            containerColor = Bit24Theme.colors.chipBackground,
            shape = RoundedCornerShape(currentProDimensions.chipCornerRadius),
            onClick = { onCoinSelected(item) },
            items = { Text(text = item) }
        )
    }
    // Fills the remaining columns so the chips keep a four-column width
    repeat(4 - uiModel.recentlySearched.size) {
        // With 3 recent items this adds one spacer. With 4 or more items the count is zero or
        // negative, so repeat adds nothing.
        Spacer(modifier = Modifier.weight(1f))
    }
}

/**
 * Passes the UI model and callback to RecentlySearchedSection, with null as its first argument.
 */
fun RecentlySearchedVisibilityContent(
    uiModel: SelectBaseCoinBottomSheetUiModel,
    onCoinSelected: (String) -> Unit
): @Composable (AnimatedVisibilityScope.() -> Unit) = {
    RecentlySearchedSection(null, uiModel, onCoinSelected)
}
