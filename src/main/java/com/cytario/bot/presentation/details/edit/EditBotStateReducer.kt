/*
 * Turns an edit-sheet event into a new sticky state for EditBotBottomSheetViewModel, choosing its
 * path by kind. With kind 0 it starts onEditSucceeded on the view model's scope and at once
 * returns a Success built from the model last stored in lastStickyState. Any other kind runs as a
 * DisposableEffect body. It copies the given EditBotType's fields into the stored
 * EditBotBottomSheetUiState, stores and publishes the result, and registers onEditSheetDisposed
 * for when the effect ends. Both paths read the current model from lastStickyState, and only the
 * second writes it.
 */
package com.cytario.bot.presentation.details.edit

import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.viewModelScope
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.isGreaterThan
import com.cytario.util.common.ext.truncateDecimals
import kotlinx.coroutines.launch
import java.math.BigDecimal

/**
 * Shared lambda body. Kind 0 handles a successful edit result; any other kind
 * fills the sheet state from the edited bot type inside a DisposableEffect.
 */
class EditBotStateReducer(
    val viewModel: EditBotBottomSheetViewModel,
    val argument: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * For kind 0 the input is ignored, but for every other kind it must be the
     * DisposableEffectScope. The argument must be an EditBotBottomSheetUiState for kind 0 and an
     * EditBotType otherwise, or the casts throw ClassCastException.
     */
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val uiState = argument as EditBotBottomSheetUiState
                val vm = this.viewModel
                // onEditSucceeded runs inside a coroutine, so it may not have run yet when the
                // return below reads lastStickyState. The returned model is therefore the one
                // stored before this call, and uiState reaches only onEditSucceeded.
                vm.viewModelScope.launch {
                    vm.onEditSucceeded(uiState)
                }
                return StickyState.Success(vm.lastStickyState.model)
            }

            else -> {
                val editBotType = argument as EditBotType
                val scope = input as DisposableEffectScope
                val vm = this.viewModel
                // Each branch wraps either an updated copy or null in Success. When
                // lastStickyState has no model yet, current is null, the let block is skipped, and
                // Success(null) is stored and published.
                val success = when (editBotType) {
                    is EditBotType.Martingale -> {
                        val takeProfit = editBotType.takeProfit
                        // The limit switch starts on only when the parsed take profit compares
                        // greater than zero, so a zero or negative value leaves it off.
                        val isLimitEnabled = ConversionUtil.parseBigDecimal(takeProfit, 7, false)
                            .isGreaterThan(BigDecimal.ZERO)
                        val current = vm.lastStickyState.model as EditBotBottomSheetUiState?
                        val state = current?.let {
                            val entryPrice = truncateDecimals(0, editBotType.entryPrice)
                            val entryPriceFilled = editBotType.entryPriceFilled
                            // initialEntryPriceFilled gets the same value as entryPriceFilled, so
                            // both start out equal each time the sheet is filled from a bot.
                            it.copy(
                                entryPriceFilled = entryPriceFilled,
                                initialEntryPriceFilled = entryPriceFilled,
                                entryPriceReached = editBotType.entryPriceReached,
                                entryPrice = entryPrice,
                                editBotType = editBotType,
                                isLimitEnabled = isLimitEnabled,
                                limitType = editBotType.limitType,
                                takeProfit = truncateDecimals(0, takeProfit),
                            )
                        }
                        StickyState.Success(state)
                    }

                    is EditBotType.SpotGrid -> {
                        val takeProfit = editBotType.takeProfit
                        val stopLoss = editBotType.stopLoss
                        val stopLossValue = ConversionUtil.parseBigDecimal(stopLoss, 7, false)
                        // isStopLossEnabled depends on the stop loss alone, while isLimitEnabled
                        // is on if either value is above zero. For example, take profit 0 with
                        // stop loss 5 turns both on, and take profit 5 with stop loss 0 turns only
                        // the limit on.
                        val isStopLossEnabled = stopLossValue.isGreaterThan(BigDecimal.ZERO)
                        val takeProfitValue = ConversionUtil.parseBigDecimal(takeProfit, 7, false)
                        val isLimitEnabled = takeProfitValue.isGreaterThan(BigDecimal.ZERO) ||
                            stopLossValue.isGreaterThan(BigDecimal.ZERO)
                        val current = vm.lastStickyState.model as EditBotBottomSheetUiState?
                        val state = current?.let {
                            // A null entry price becomes an empty string instead of going to
                            // truncateDecimals, while the Martingale branch passes its entry price
                            // in directly.
                            val entryPrice = editBotType.entryPrice?.let { price -> truncateDecimals(0, price) } ?: ""
                            val upperPrice = truncateDecimals(0, editBotType.upperPrice)
                            val lowerPrice = truncateDecimals(0, editBotType.lowerPrice)
                            val gridsCount = truncateDecimals(0, editBotType.gridsCount)
                            val entryPriceFilled = editBotType.entryPriceFilled
                            val entryPriceReached = editBotType.entryPriceReached
                            val limitType = editBotType.limitType
                            val formattedTakeProfit = truncateDecimals(0, takeProfit)
                            it.copy(
                                entryPriceFilled = entryPriceFilled,
                                initialEntryPriceFilled = entryPriceFilled,
                                entryPriceReached = entryPriceReached,
                                entryPrice = entryPrice,
                                editBotType = editBotType,
                                upperPrice = upperPrice,
                                lowerPrice = lowerPrice,
                                gridsCount = gridsCount,
                                isLimitEnabled = isLimitEnabled,
                                isStopLossEnabled = isStopLossEnabled,
                                limitType = limitType,
                                stopLoss = truncateDecimals(0, stopLoss),
                                takeProfit = formattedTakeProfit,
                            )
                        }
                        StickyState.Success(state)
                    }

                    is EditBotType.InfinityGrid -> {
                        val takeProfit = editBotType.takeProfit
                        // Only the take profit decides isLimitEnabled on this path, and
                        // lowestPrice is set in place of the upper and lower prices.
                        val isLimitEnabled = ConversionUtil.parseBigDecimal(takeProfit, 7, false)
                            .isGreaterThan(BigDecimal.ZERO)
                        val current = vm.lastStickyState.model as EditBotBottomSheetUiState?
                        val state = current?.let {
                            val entryPrice = editBotType.entryPrice?.let { price -> truncateDecimals(0, price) } ?: ""
                            val entryPriceFilled = editBotType.entryPriceFilled
                            it.copy(
                                entryPriceFilled = entryPriceFilled,
                                initialEntryPriceFilled = entryPriceFilled,
                                entryPriceReached = editBotType.entryPriceReached,
                                entryPrice = entryPrice,
                                editBotType = editBotType,
                                lowestPrice = truncateDecimals(0, editBotType.lowestPrice),
                                isLimitEnabled = isLimitEnabled,
                                limitType = editBotType.limitType,
                                takeProfit = truncateDecimals(0, takeProfit),
                            )
                        }
                        StickyState.Success(state)
                    }

                    is EditBotType.SmartRebalance -> {
                        val stopLoss = editBotType.stopLoss
                        val takeProfit = editBotType.takeProfit
                        val takeProfitValue = ConversionUtil.parseBigDecimal(takeProfit, 7, false)
                        val stopLossValue = ConversionUtil.parseBigDecimal(stopLoss, 7, false)
                        // Either limit above zero turns the limit on, and this path sets no
                        // separate stop loss flag.
                        val isLimitEnabled = stopLossValue.isGreaterThan(BigDecimal.ZERO) ||
                            takeProfitValue.isGreaterThan(BigDecimal.ZERO)
                        val current = vm.lastStickyState.model as EditBotBottomSheetUiState?
                        val state = current?.let {
                            val limitType = editBotType.limitType
                            val formattedTakeProfit = truncateDecimals(0, takeProfit)
                            val formattedStopLoss = truncateDecimals(0, stopLoss)
                            // The entry price fields are not copied for this bot type, so they
                            // keep the values the current state already held.
                            it.copy(
                                editBotType = editBotType,
                                rebalanceThreshold = truncateDecimals(0, editBotType.rebalanceThreshold),
                                isLimitEnabled = isLimitEnabled,
                                limitType = limitType,
                                stopLoss = formattedStopLoss,
                                takeProfit = formattedTakeProfit,
                            )
                        }
                        StickyState.Success(state)
                    }
                }
                // The state is stored before it is published, so a later call on either path reads
                // this result from lastStickyState.
                vm.lastStickyState = success
                vm.publish(success)
                // The DisposableEffectResult from onDispose becomes the lambda's result, and
                // onEditSheetDisposed runs when Compose disposes the effect.
                return scope.onDispose {
                    vm.onEditSheetDisposed()
                }
            }
        }
    }
}
