/*
 * Renders the market detail screen from a MarketDetailUiModel. It shows a lazy list of fixed-index
 * sections, with a row of sell and buy buttons layered over its bottom edge. The class keeps the
 * view model and state it is built with, and callers draw it by calling the instance like a
 * function through invoke. Button presses are not handled here; they are turned into
 * MarketDetailUiAction values and sent to the view model, which decides what happens next.
 */
package com.cytario.market_detail.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.domain.SpotTradeSide
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.dokar.sheets.BottomSheetState
import ir.myter.bit24.R
import kotlinx.coroutines.CoroutineScope

/**
 * Holds the screen's dependencies so the composable invoke below needs only the model and the
 * snackbar state on each call.
 */
class MarketDetailScreenContent(val viewModel: MarketDetailViewModel, val bottomSheetState: BottomSheetState, val coroutineScope: CoroutineScope) {


    @Composable
    operator fun invoke(uiModel: MarketDetailUiModel?, snackbarHostState: SnackbarHostState) {
        // With a null model nothing is drawn at all, so the screen stays blank until the first
        // model arrives and the rest of the body can treat uiModel as non-null.
        uiModel ?: return

        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // The bottom padding equals bottomButtonsHeight. The button row is drawn later in the
            // same Box and therefore on top, so without it the last list rows would sit hidden
            // under the buttons.
            LazyColumn(
                modifier = Modifier.fillMaxWidth().padding(bottom = currentProDimensions.bottomButtonsHeight)
            ) {
                // The price and 24h change, the 24h high and low, the 24h volumes, the chart; then
                // the tab row and the selected tab (the order book or the trades).
                items(4) { index -> MarketDetailItemContent(uiModel, index)() }
                // The item counts are fixed, so a new section needs both a higher count here and a
                // branch for its index in the item composable. Indices restart at 0 for the tabs
                // block, and only these two items receive the view model.
                items(2) { index -> MarketDetailTabsItem(uiModel, viewModel, index) }
            }

            // Sell / buy buttons pinned to the bottom of the screen
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .background(Bit24Theme.currentColorSystem.sectionBackground)
                    .padding(
                        horizontal = currentProDimensions.contentPadding,
                        vertical = currentProDimensions.verticalPadding
                    ),
                horizontalArrangement = Arrangement.spacedBy(currentProDimensions.buttonSpacing),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both buttons carry weight(1f), so they split the row width equally after
                // buttonSpacing. Sell is placed first and so takes the start side.
                Bit24ProNewButton(
                    modifier = Modifier.weight(1f),
                    buttonSize = ButtonSize.Large,
                    buttonType = ButtonType.Fill(
                        Bit24Theme.currentColorSystem.sellColor
                    ),
                    textRes = R.string.sell,
                    textStyle = currentTypography.button,
                    textColor = Bit24Theme.currentColorSystem.buttonText,
                    onClick = { viewModel.sendAction(MarketDetailUiAction.OnTradeButtonClicked(SpotTradeSide.Sell)) }
                )
                // Mirrors the sell button and differs only in buyColor, the buy label and the
                // SpotTradeSide.Buy value it sends.
                Bit24ProNewButton(
                    modifier = Modifier.weight(1f),
                    buttonSize = ButtonSize.Large,
                    buttonType = ButtonType.Fill(
                        Bit24Theme.currentColorSystem.buyColor
                    ),
                    textRes = R.string.buy,
                    textStyle = currentTypography.button,
                    textColor = Bit24Theme.currentColorSystem.buttonText,
                    onClick = { viewModel.sendAction(MarketDetailUiAction.OnTradeButtonClicked(SpotTradeSide.Buy)) }
                )
            }
        }
    }

}
