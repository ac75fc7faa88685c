/*
 * Renders one lazy-list item of the spot trade screen. Two enabled flags are derived from the UI
 * model through LifecycleModelEffect with indices 0 and 1. A positive or negative price colour is
 * chosen and animated. All of this is passed, together with the held sheet states, focus manager,
 * keyboard controller and focus flags, into CoinAssetDetailsLambda2, inside an AnimatedContent
 * keyed on tradeDisplayType. The class holds no state of its own; each recomposition reads
 * whatever uiModel it was built with.
 */
package com.cytario.spot_trade.presentation

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.CoinAssetDetailsLambda2
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope

class SpotTradeContentItem(
    private val uiModel: SpotTradeUiModel,
    private val viewModel: SpotTradeViewModel,
    private val scope: CoroutineScope,
    private val bottomSheetState: BottomSheetState,
    private val confirmSheetState: BottomSheetState,
    private val focusManager: FocusManager,
    private val keyboardController: SoftwareKeyboardController?,
    private val amountFocusState: MutableState<Boolean>,
    private val stopFocusState: MutableState<Boolean>,
    private val priceFocusState: MutableState<Boolean>,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // The derived state is rebuilt only when selectedSpotTradeType or tradeDisplayType
        // changes, so until then it keeps the uiModel captured when it was built.
        val enabledActionInput by remember(
            key1 = uiModel.selectedSpotTradeType,
            key2 = uiModel.tradeDisplayType,
        ) {
            // Its calculation is LifecycleModelEffect with index 0. The output flag below uses the
            // same keys with index 1.
            derivedStateOf(LifecycleModelEffect(uiModel, index = 0))
        }
        val enabledActionOutput by remember(
            key1 = uiModel.selectedSpotTradeType,
            key2 = uiModel.tradeDisplayType,
        ) {
            derivedStateOf(LifecycleModelEffect(uiModel, index = 1))
        }
        // isCurrentEachPriceHigher true picks the positive colour and false picks the negative
        // one; nothing here gives a neutral colour.
        val priceColor = if (uiModel.isCurrentEachPriceHigher) {
            Bit24Theme.currentColorSystem.positive
        } else {
            Bit24Theme.currentColorSystem.negative
        }
        // The displayed colour fades towards the new target instead of switching at once when the
        // price direction flips.
        val targetColor by animateColorAsState(
            targetValue = priceColor,
            label = "marketPriceColor",
        )
        // A change of tradeDisplayType runs the content transition; changes to other fields of
        // uiModel recompose without one.
        AnimatedContent(
            targetState = uiModel.tradeDisplayType,
            label = "tradeDisplayType",
        ) { livePrice ->
            CoinAssetDetailsLambda2(
                uiModel = uiModel,
                viewModel = viewModel,
                enabledActionInput = enabledActionInput,
                targetColor = targetColor,
                enabledActionOutput = enabledActionOutput,
                scope = scope,
                bottomSheetState = bottomSheetState,
                confirmSheetState = confirmSheetState,
                focusManager = focusManager,
                keyboardController = keyboardController,
                amountFocusState = amountFocusState,
                stopFocusState = stopFocusState,
                priceFocusState = priceFocusState,
            )
        }
    }
}
