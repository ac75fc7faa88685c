/*
 * Builds one of the market-detail list items, chosen by tabIndex: index 0 is the Trades/Orders
 * selector row with a divider under it, and any other index is the content of the selected tab,
 * animated when the selection changes. Selection flows one way. A tap sends OnSelectedTab to the
 * view model, and both the highlight and the animated content follow uiModel.selectedTab once the
 * model updates.
 */
package com.cytario.market_detail.presentation

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.dp
import com.cytario.core.presentation.pro.ProTabItem
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.market_detail.presentation.model.EachMarketTab
import ir.myter.bit24.R

@Composable
fun LazyItemScope.MarketDetailTabsItem(
    uiModel: MarketDetailUiModel,
    viewModel: MarketDetailViewModel,
    tabIndex: Int
) {
    // 0 is the tab selector row, anything else the animated content of the selected tab
    when (tabIndex) {
        0 -> {
            // The colour and density are read here, during composition, because the drawBehind
            // lambda runs in the draw phase, where composition locals cannot be read.
            val strokeColor = Bit24Theme.currentColorSystem.divider
            val density = LocalDensity.current
            // The divider is drawn at y = size.height with a 1dp width converted to pixels by
            // density (3px at density 3). A stroke is centred on its line, so half of it falls
            // below the row's bounds.
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .drawBehind {
                        // The divider along the bottom edge (the date picker's compiled stroke
                        // drawer this called stands only in obfuscated form).
                        drawLine(strokeColor, Offset(0f, size.height), Offset(size.width, size.height), with(density) { 1.dp.toPx() })
                    }
                    .padding(horizontal = Bit24Theme.currentProDimensions.horizontalPadding),
                verticalAlignment = Alignment.CenterVertically

            ) {
                // Highlighting is a type check on uiModel.selectedTab, and weight(1f) on each item
                // gives the two tabs equal width.
                ProTabItem(
                    modifier = Modifier.weight(1f),
                    titleRes = R.string.trades,
                    selected = uiModel.selectedTab is EachMarketTab.Trades,
                    inactiveColor = Bit24Theme.currentColorSystem.textSecondary,
                    onSelected = { viewModel.sendAction(MarketDetailUiAction.OnSelectedTab(EachMarketTab.Trades)) }
                )

                ProTabItem(
                    modifier = Modifier.weight(1f),
                    titleRes = R.string.orders,
                    selected = uiModel.selectedTab is EachMarketTab.Orders,
                    inactiveColor = Bit24Theme.currentColorSystem.textSecondary,
                    onSelected = { viewModel.sendAction(MarketDetailUiAction.OnSelectedTab(EachMarketTab.Orders)) }

                )
            }
        }

        else -> {
            // The content lambda gets targetTab instead of reading uiModel.selectedTab, so during
            // a transition the outgoing content keeps drawing its own tab while the incoming one
            // draws the new tab. Both read the same current uiModel.
            AnimatedContent(
                targetState = uiModel.selectedTab,
                label = "eachMarketAnimatedTabContent",
            ) { targetTab ->
                MarketDetailTabContent(uiModel = uiModel, viewModel = viewModel, targetTab = targetTab)
            }
        }
    }
}
