/*
 * Shows the market rows for a chosen coin and switches its content on the view state that the
 * caller passes in. The container animates in with a fade and vertical expand and out with a fade
 * and shrink. Inside it, a failed state shows an error message with a retry button wired to
 * onRetry, loading shows a flow row, and content lists each market as a clickable row. Every row
 * calls the same onNavigateToProTradeScreen callback with no argument, so the clicked market is
 * not passed to it.
 */
package com.cytario.pages.presentation.calculator.component

import androidx.compose.foundation.clickable
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.pro.markets.domain.entity.MarketListItem
import kotlinx.collections.immutable.PersistentList

/**
 * Shows the markets block for the selected coin, hidden while the list is empty unless fetching failed.
 */
@Composable
fun CalculatorMarketsSection(
    markets: PersistentList<MarketListItem>,
    viewState: ViewState,
    onRetry: () -> Unit,
    onNavigateToProTradeScreen: () -> Unit
) {
    // Visible while there are markets, or on failure so the error message and retry button show;
    // a loading state with no markets shows nothing.
    AnimatedVisibility(
        markets.isNotEmpty() || viewState == ViewState.Failed,
        enter = fadeIn() + expandVertically(),
        exit = fadeOut() + shrinkVertically()
    ) {
        // While loading with markets already present, the flow layout replaces the list; with
        // Content and an empty list the container stays hidden.
        when (viewState) {
            ViewState.Failed -> MarketsErrorContent(onRetry)
            ViewState.Loading -> MarketsFlowLayout()
            // Any ViewState not named here renders nothing inside the visible container.
            ViewState.Content -> MarketsList(markets, onNavigateToProTradeScreen)
            else -> Unit
        }
    }
}

@Composable
private fun MarketsErrorContent(onRetry: () -> Unit) {
    // The column centers its children horizontally, so the retry button sits under the middle of
    // the message.
    Column(
        Modifier.fillMaxWidth(),
        Arrangement.Top,
        Alignment.CenterHorizontally
    ) {
        Bit24ProText(
            modifier = Modifier.fillMaxWidth(),
            text = ir.myter.bit24.R.string.problemOccuredFetchingMarketsData,
            style = com.cytario.core.ui.theme.currentTypography().body,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(currentProDimensions().spacingMedium))

        // Small outline button on the neutral background with the tertiary border; each press only
        // calls onRetry and leaves the refetch to the caller.
        Bit24ProNewButton(
            type = ButtonType.Outline(
                bgColor = Bit24Theme.currentColorSystem().bgNeutralB,
                borderColor = Bit24Theme.currentColorSystem().outlineTertiary
            ),
            size = ButtonSize.Small,
            text = ir.myter.bit24.R.string.tryAgain,
            textStyle = com.cytario.core.ui.theme.currentTypography().button,
            textColor = Bit24Theme.currentColorSystem().textPrimary,
            onClick = onRetry
        )
    }
}

@OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
@Composable
private fun MarketsFlowLayout() {
    // Items are spaced by the medium dimension across a row and by the large dimension between
    // rows, with at most two per row.
    FlowRow(
        Modifier.fillMaxWidth(),
        Arrangement.spacedBy(currentProDimensions().spacingMedium),
        Arrangement.spacedBy(currentProDimensions().spacingLarge),
        maxItemsInEachRow = 2,
    ) {
    }
}

/** The coin's markets, each opening the pro trade. */
@Composable
private fun MarketsList(markets: PersistentList<MarketListItem>, onNavigateToProTradeScreen: () -> Unit) {
    Column(Modifier.fillMaxWidth()) {
        // A plain Column, not a lazy list, so every market row is composed at once in list order
        // with no gaps between rows.
        markets.forEach { market ->
            MarketItemRow(Modifier.fillMaxWidth().clickable(onClick = onNavigateToProTradeScreen), market)
        }
    }
}
