/*
 * Renders the sticky top bar of a lazy list item, choosing the implementation by variant. Variant
 * 0 casts the model to MarginTradeUiModel and calls the bar from spot_trade.components. Any other
 * variant casts to SpotTradeUiModel and calls the bar from spot_trade.presentation.component. Both
 * calls receive the same callbacks in the same positions. These callbacks open the profile, market
 * list and trade history sheets, forward to the primary, secondary and tertiary actions, pass on
 * selected values, and drive the shared expandedState and balloonVisible flags.
 */
package com.cytario.margin.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.spot_trade.components.SpotTradeStickyTopBar
import com.cytario.spot_trade.presentation.SpotTradeUiModel
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class StickyHeaderContent(
    private val uiModel: UiModel,
    private val scope: CoroutineScope,
    private val profileSheetState: BottomSheetState,
    private val onPrimaryAction: () -> Unit,
    private val onSecondaryAction: () -> Unit,
    private val onTertiaryAction: () -> Unit,
    private val onValueSelected: (Any?) -> Unit,
    private val marketListSheetState: BottomSheetState,
    private val tradeHistorySheetState: BottomSheetState,
    private val expandedState: MutableState<Boolean>,
    private val balloonVisible: MutableState<Boolean>,
    private val variant: Int
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int
    ) {
        when (variant) {
            0 -> {
                // A model whose type does not match variant throws ClassCastException.
                val model = uiModel as MarginTradeUiModel
                // Sheets are expanded inside coroutines launched on scope, not directly in the
                // callbacks.
                SpotTradeStickyTopBar(
                    null,
                    model.selectedMarket,
                    { scope.launch { profileSheetState.expand() } },
                    {
                        onPrimaryAction()
                        expandedState.value = false
                    },
                    {
                        // The expanded flag is cleared before the balloon is made visible.
                        expandedState.value = false
                        balloonVisible.value = true
                    },
                    {
                        // Unlike the callbacks around it, this one runs the primary and then the
                        // secondary action and leaves expandedState unchanged.
                        onPrimaryAction()
                        onSecondaryAction()
                    },
                    {
                        onTertiaryAction()
                        expandedState.value = false
                    },
                    {
                        onPrimaryAction()
                        expandedState.value = false
                    },
                    { onValueSelected(it) },
                    { expandedState.value = it },
                    { scope.launch { marketListSheetState.expand() } },
                    { scope.launch { tradeHistorySheetState.expand() } }
                )
            }

            else -> {
                val model = uiModel as SpotTradeUiModel
                // The package qualifier is needed because the imported SpotTradeStickyTopBar has
                // the same simple name.
                com.cytario.spot_trade.presentation.component.SpotTradeStickyTopBar(
                    null,
                    model.selectedMarket,
                    { scope.launch { profileSheetState.expand() } },
                    {
                        // These callbacks match variant 0 position by position, so a change to one
                        // branch needs the same change in the other.
                        onPrimaryAction()
                        expandedState.value = false
                    },
                    {
                        expandedState.value = false
                        balloonVisible.value = true
                    },
                    {
                        onPrimaryAction()
                        onSecondaryAction()
                    },
                    {
                        onTertiaryAction()
                        expandedState.value = false
                    },
                    {
                        onPrimaryAction()
                        expandedState.value = false
                    },
                    { onValueSelected(it) },
                    { expandedState.value = it },
                    { scope.launch { marketListSheetState.expand() } },
                    { scope.launch { tradeHistorySheetState.expand() } }
                )
            }
        }
    }
}
