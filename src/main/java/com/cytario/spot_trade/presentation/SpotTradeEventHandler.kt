/*
 * Routes one untyped UI callback to SpotTradeViewModel.handleAction, picking the action by the
 * callbackId fixed at construction. Each branch casts the argument to the type its action needs
 * (String, Boolean, Float or a model object), so passing the wrong type throws ClassCastException.
 * Several ids send the same action: 0, 11, 12 and any unlisted id all send an Amount value change.
 */
package com.cytario.spot_trade.presentation

import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import com.cytario.core.domain.SpotTradeSide
import com.cytario.core.domain.model.TextSwitcherSide
import com.cytario.core.domain.model.wallet.CryptoWithdrawDepositArg
import com.cytario.core.ui.component.PrefixedNumericAction
import com.cytario.spot_trade.components.SpotOrderBookDisplayType
import com.cytario.spot_trade.core.InputType

// Shared screen callback; callbackId picks which UI action is sent to the view model.
class SpotTradeEventHandler(
    val viewModel: SpotTradeViewModel,
    val callbackId: Int
) : (Any?) -> Any? {

    /**
     * Builds the action for this callbackId and hands it to the view model; the return value
     * matters only for id 23, and every other id returns Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (callbackId) {
            // Text-field ids pass the raw string unchanged and tag it with an InputType so the
            // view model knows which field changed; 2, 4, 14, 16 and 17 all tag Total.
            0 -> viewModel.handleAction(SpotTradeUiAction.OnValueChanged(p1 as String, InputType.Amount))
            1 -> viewModel.handleAction(SpotTradeUiAction.OnAmountFocusChanged(p1 as Boolean))
            2 -> viewModel.handleAction(SpotTradeUiAction.OnValueChanged(p1 as String, InputType.Total))
            3 -> viewModel.handleAction(SpotTradeUiAction.OnValueChanged(p1 as String, InputType.StopPrice))
            4 -> viewModel.handleAction(SpotTradeUiAction.OnValueChanged(p1 as String, InputType.Total))
            // Slider ids 5, 13, 15 and 18 forward the Float position as-is, with no rounding or
            // range check here.
            5 -> viewModel.handleAction(SpotTradeUiAction.OnSliderValueChanged(p1 as Float))
            6 -> viewModel.handleAction(SpotTradeUiAction.OnValueChanged(p1 as String, InputType.Price))
            7 -> viewModel.handleAction(SpotTradeUiAction.OnDeltaFieldAction(p1 as PrefixedNumericAction))
            8 -> viewModel.handleAction(SpotTradeUiAction.OnValueChanged(p1 as String, InputType.Delta))
            9 -> viewModel.handleAction(SpotTradeUiAction.OnValueChanged(p1 as String, InputType.LimitPrice))
            10 -> viewModel.handleAction(SpotTradeUiAction.OnAmountFocusChanged(p1 as Boolean))
            11 -> viewModel.handleAction(SpotTradeUiAction.OnValueChanged(p1 as String, InputType.Amount))
            12 -> viewModel.handleAction(SpotTradeUiAction.OnValueChanged(p1 as String, InputType.Amount))
            13 -> viewModel.handleAction(SpotTradeUiAction.OnSliderValueChanged(p1 as Float))
            14 -> viewModel.handleAction(SpotTradeUiAction.OnValueChanged(p1 as String, InputType.Total))
            15 -> viewModel.handleAction(SpotTradeUiAction.OnSliderValueChanged(p1 as Float))
            16 -> viewModel.handleAction(SpotTradeUiAction.OnValueChanged(p1 as String, InputType.Total))
            17 -> viewModel.handleAction(SpotTradeUiAction.OnValueChanged(p1 as String, InputType.Total))
            18 -> viewModel.handleAction(SpotTradeUiAction.OnSliderValueChanged(p1 as Float))
            19 -> viewModel.handleAction(SpotTradeUiAction.OnValueChanged(p1 as String, InputType.StopPrice))
            20 -> viewModel.handleAction(SpotTradeUiAction.OnValueChanged(p1 as String, InputType.LimitPrice))
            21 -> viewModel.handleAction(
                SpotTradeUiAction.OnChangeOrderBookDisplayType(p1 as SpotOrderBookDisplayType)
            )
            22 -> {
                // Id 22 unpacks the deposit/withdraw argument and forwards only its network list
                // and the currently selected network.
                val cryptoArg = p1 as CryptoWithdrawDepositArg
                viewModel.handleAction(
                    SpotTradeUiAction.OnNetworkClicked(cryptoArg.networks, cryptoArg.selectedNetwork)
                )
            }
            // LifecycleStartEffect body: only registers the stop/dispose callback
            23 -> return (p1 as LifecycleStartStopEffectScope).onStopOrDispose {
                // Runs later, not during invoke: it fires when the lifecycle stops or the effect
                // leaves composition, and the result of onStopOrDispose is returned so the effect
                // can hold on to it.
                viewModel.handleAction(SpotTradeUiAction.ScreenStopped)
            }
            24 -> viewModel.handleAction(SpotTradeUiAction.ChangeMarketFavoriteStatus(p1 as Boolean))
            25 -> viewModel.handleAction(
                SpotTradeUiAction.OnChangeTradeSide(
                    when (p1 as TextSwitcherSide) {
                        // The switcher's Left position maps to Sell and Right to Buy, so a Right
                        // tap sends OnChangeTradeSide(Buy).
                        TextSwitcherSide.Left -> SpotTradeSide.Sell
                        TextSwitcherSide.Right -> SpotTradeSide.Buy
                    }
                )
            )
            // Repeats id 25's mapping exactly, so both switchers drive the trade side the same
            // way.
            26 -> viewModel.handleAction(
                SpotTradeUiAction.OnChangeTradeSide(
                    when (p1 as TextSwitcherSide) {
                        TextSwitcherSide.Left -> SpotTradeSide.Sell
                        TextSwitcherSide.Right -> SpotTradeSide.Buy
                    }
                )
            )
            27 -> viewModel.handleAction(SpotTradeUiAction.OnValueChanged(p1 as String, InputType.Price))
            28 -> viewModel.handleAction(SpotTradeUiAction.OnAmountFocusChanged(p1 as Boolean))
            else -> viewModel.handleAction(SpotTradeUiAction.OnValueChanged(p1 as String, InputType.Amount))
        }
        // Reached by every branch except 23, which returns early.
        return Unit
    }
}
