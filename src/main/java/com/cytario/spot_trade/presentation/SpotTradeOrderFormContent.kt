/*
 * Renders the order-entry fields for one spot order category as the content of an animated switch
 * between categories, laid out in a full-width, centred column. The category passed to invoke
 * selects one branch, and that branch reads its values and info types from the matching sub-model
 * of uiModel (market, limit, stop-limit, OCO, stop-market or trailing stop). Fields such as
 * fieldsViewState, isHorizontalDisplay, the coin names and sliderValue are shared by all branches.
 * Apart from the empty info-toggle handlers, every callback passes its event straight to
 * viewModel.onInputEvent, so the view model owns all input state and this class keeps none of its
 * own. Twap draws nothing.
 */
package com.cytario.spot_trade.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cytario.core.domain.SpotTradeSide
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.component.slider.CurrencyCustomSlider
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.services.pro.trade.domain.entity.SpotTradeCategoryType
import com.cytario.spot_trade.components.LimitInput
import com.cytario.spot_trade.components.LimitInput_StopLimitVariant
import com.cytario.spot_trade.components.LimitTotalInput
import com.cytario.spot_trade.components.MarketAmountInput
import com.cytario.spot_trade.components.StopInput
import com.cytario.spot_trade.components.TradeTotalInput
import com.cytario.spot_trade.components.TrailingStopDelta
import ir.myter.bit24.R

// variant 0 and any other value are the two form layouts; they differ in the stop-market stop hint,
// the trailing-stop delta layout and the content shown with the OCO total.
class SpotTradeOrderFormContent(
    val uiModel: SpotTradeUiModel,
    val viewModel: SpotTradeViewModel,
    val variant: Int,
) : @Composable AnimatedContentScope.(type: SpotTradeCategoryType) -> Unit {

    /**
     * Implementing the composable function type lets an instance be passed wherever an
     * AnimatedContentScope content lambda keyed by SpotTradeCategoryType is expected. The receiver
     * scope arrives as the first parameter, and the target category arrives as type.
     */
    @Composable
    override fun invoke(p1: AnimatedContentScope, type: SpotTradeCategoryType) {
        // Every field in every branch gets the same gap, currentProDimensions.fieldsSpacing, so
        // adding or removing a field in a branch needs no spacing changes of its own.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(currentProDimensions.fieldsSpacing),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Within each branch, the order of the calls below is the top-to-bottom order on
            // screen. Reordering a branch moves its fields visually but does not change which
            // sub-model each field reads.
            when (type) {
                SpotTradeCategoryType.Market -> {
                    // Takes only the layout flag, with no value or callback, so it has no part in
                    // the data flow to the view model.
                    TradeTotalInput(
                        isHorizontalDisplay = uiModel.isHorizontalDisplay,
                    )
                    // In market mode the total field is bound to marketOrderUiModel.amount, not to
                    // a separate total. The info type depends on the side: Buy uses buyInfoType,
                    // and any other side uses sellInfoType. For example, tradeSide Sell shows
                    // sellInfoType.
                    LimitTotalInput(
                        fieldsViewState = uiModel.fieldsViewState,
                        isHorizontalDisplay = uiModel.isHorizontalDisplay,
                        baseCoin = uiModel.getBaseCoinName(),
                        quoteCoin = uiModel.getQuoteCoinName(),
                        isBuy = uiModel.tradeSide == SpotTradeSide.Buy,
                        isMarket = true,
                        isEditable = true,
                        infoType = if (uiModel.tradeSide == SpotTradeSide.Buy) uiModel.marketOrderUiModel.buyInfoType else uiModel.marketOrderUiModel.sellInfoType,
                        value = uiModel.marketOrderUiModel.amount,
                        onEvent = { viewModel.onInputEvent(it) },
                    )

                    // The slider value comes from uiModel.sliderValue, the same field used in
                    // every branch that has a slider. Its position is therefore not kept per
                    // category in the model, and changes reach the view model through the shared
                    // handler.
                    CurrencyCustomSlider(
                        modifier = Modifier.fillMaxWidth(1f),
                        value = uiModel.sliderValue,
                        endPadding = currentProDimensions.sliderEndPadding,
                        onValueChange = { viewModel.onInputEvent(it) },
                    )
                }

                // A limit order has price, amount, slider and total, all read from
                // limitOrderUiModel.
                SpotTradeCategoryType.Limit -> {
                    // No labelRes or hintRes is passed here, so the component's defaults apply.
                    // Compare the OCO and trailing-stop branches, which override them.
                    LimitInput(
                        fieldsViewState = uiModel.fieldsViewState,
                        isHorizontalDisplay = uiModel.isHorizontalDisplay,
                        quoteCoin = uiModel.getQuoteCoinName(),
                        infoType = uiModel.limitOrderUiModel.priceInfoType,
                        value = uiModel.limitOrderUiModel.price,
                        onEvent = { viewModel.onInputEvent(it) },
                    )

                    // The amount and total callbacks both go to the same onInputEvent. The event
                    // object itself must tell the view model which one fired.
                    MarketAmountInput(
                        fieldsViewState = uiModel.fieldsViewState,
                        isHorizontalDisplay = uiModel.isHorizontalDisplay,
                        baseCoin = uiModel.getBaseCoinName(),
                        infoType = uiModel.limitOrderUiModel.amountInfoType,
                        value = uiModel.limitOrderUiModel.amount,
                        onAmountEvent = { viewModel.onInputEvent(it) },
                        onTotalEvent = { viewModel.onInputEvent(it) },
                    )

                    // Here the slider sits between amount and total. In the market and stop-market
                    // branches it comes last.
                    CurrencyCustomSlider(
                        modifier = Modifier.fillMaxWidth(1f),
                        value = uiModel.sliderValue,
                        endPadding = currentProDimensions.sliderEndPadding,
                        onValueChange = { viewModel.onInputEvent(it) },
                    )

                    // isMarket is not passed, so the component's default applies. The total stays
                    // editable and is read from limitOrderUiModel.total.
                    LimitTotalInput(
                        fieldsViewState = uiModel.fieldsViewState,
                        isHorizontalDisplay = uiModel.isHorizontalDisplay,
                        baseCoin = uiModel.getBaseCoinName(),
                        quoteCoin = uiModel.getQuoteCoinName(),
                        isBuy = uiModel.tradeSide == SpotTradeSide.Buy,
                        isEditable = true,
                        infoType = uiModel.limitOrderUiModel.totalInfoType,
                        value = uiModel.limitOrderUiModel.total,
                        onEvent = { viewModel.onInputEvent(it) },
                    )
                }

                // A stop-limit order has stop price, limit price, amount, slider and total, all
                // read from stopLimitOrderUiModel.
                SpotTradeCategoryType.StopLimit -> {
                    // onToggleInfo is a no-op here, so tapping the stop field's info toggle sends
                    // nothing to the view model. The OCO branch forwards the same toggle instead.
                    StopInput(
                        fieldsViewState = uiModel.fieldsViewState,
                        isHorizontalDisplay = uiModel.isHorizontalDisplay,
                        quoteCoin = uiModel.getQuoteCoinName(),
                        infoType = uiModel.stopLimitOrderUiModel.stopPriceInfoType,
                        inputValue = uiModel.stopLimitOrderUiModel.stopPrice,
                        onToggleInfo = {},
                        onEvent = viewModel::onInputEvent,
                    )

                    // This limit-price field uses the stop-limit variant of the input. The plain
                    // LimitInput is kept for the main price in the limit and OCO branches.
                    LimitInput_StopLimitVariant(
                        fieldsViewState = uiModel.fieldsViewState,
                        isHorizontalDisplay = uiModel.isHorizontalDisplay,
                        quoteCoin = uiModel.getQuoteCoinName(),
                        infoType = uiModel.stopLimitOrderUiModel.limitPriceInfoType,
                        value = uiModel.stopLimitOrderUiModel.limitPrice,
                        onEvent = { viewModel.onInputEvent(it) },
                    )
                    // Both amount and total events go to the shared handler, as in the limit
                    // branch.
                    MarketAmountInput(
                        fieldsViewState = uiModel.fieldsViewState,
                        isHorizontalDisplay = uiModel.isHorizontalDisplay,
                        baseCoin = uiModel.getBaseCoinName(),
                        infoType = uiModel.stopLimitOrderUiModel.amountInfoType,
                        value = uiModel.stopLimitOrderUiModel.amount,
                        onAmountEvent = { viewModel.onInputEvent(it) },
                        onTotalEvent = { viewModel.onInputEvent(it) },
                    )

                    CurrencyCustomSlider(
                        modifier = Modifier.fillMaxWidth(1f),
                        value = uiModel.sliderValue,
                        endPadding = currentProDimensions.sliderEndPadding,
                        onValueChange = { viewModel.onInputEvent(it) },
                    )

                    // The editable total is bound to stopLimitOrderUiModel.total, and the buy flag
                    // is derived from tradeSide.
                    LimitTotalInput(
                        fieldsViewState = uiModel.fieldsViewState,
                        isHorizontalDisplay = uiModel.isHorizontalDisplay,
                        baseCoin = uiModel.getBaseCoinName(),
                        quoteCoin = uiModel.getQuoteCoinName(),
                        isBuy = uiModel.tradeSide == SpotTradeSide.Buy,
                        isEditable = true,
                        infoType = uiModel.stopLimitOrderUiModel.totalInfoType,
                        value = uiModel.stopLimitOrderUiModel.total,
                        onEvent = { viewModel.onInputEvent(it) },
                    )
                }

                // An OCO order has price, stop, limit price, amount and a read-only total, with no
                // slider. Everything is read from ocoOrderUiModel.
                SpotTradeCategoryType.Oco -> {
                    // hintRes is set to R.string.normalOrder, so this price field carries a
                    // different hint from the limit branch's LimitInput.
                    LimitInput(
                        fieldsViewState = uiModel.fieldsViewState,
                        isHorizontalDisplay = uiModel.isHorizontalDisplay,
                        hintRes = R.string.normalOrder,
                        quoteCoin = uiModel.getQuoteCoinName(),
                        infoType = uiModel.ocoOrderUiModel.priceInfoType,
                        value = uiModel.ocoOrderUiModel.price,
                        onEvent = { viewModel.onInputEvent(it) },
                    )
                    // Unlike the stop-limit and stop-market branches, the info toggle here is
                    // forwarded to onInputEvent. The hint is overridden with R.string.stopLimit.
                    StopInput(
                        fieldsViewState = uiModel.fieldsViewState,
                        isHorizontalDisplay = uiModel.isHorizontalDisplay,
                        quoteCoin = uiModel.getQuoteCoinName(),
                        infoType = uiModel.ocoOrderUiModel.stopInfoType,
                        inputHintRes = R.string.stopLimit,
                        inputValue = uiModel.ocoOrderUiModel.stopPrice,
                        onToggleInfo = { viewModel.onInputEvent(it) },
                        onEvent = { viewModel.onInputEvent(it) },
                    )
                    // Limit price for the stop leg, read from ocoOrderUiModel.limitPrice.
                    LimitInput_StopLimitVariant(
                        fieldsViewState = uiModel.fieldsViewState,
                        isHorizontalDisplay = uiModel.isHorizontalDisplay,
                        quoteCoin = uiModel.getQuoteCoinName(),
                        infoType = uiModel.ocoOrderUiModel.limitPriceInfoType,
                        value = uiModel.ocoOrderUiModel.limitPrice,
                        onEvent = { viewModel.onInputEvent(it) },
                    )
                    // The amount is the only quantity the user edits in the OCO form, because the
                    // total below is locked.
                    MarketAmountInput(
                        fieldsViewState = uiModel.fieldsViewState,
                        isHorizontalDisplay = uiModel.isHorizontalDisplay,
                        baseCoin = uiModel.getBaseCoinName(),
                        infoType = uiModel.ocoOrderUiModel.amountInfoType,
                        value = uiModel.ocoOrderUiModel.amount,
                        onAmountEvent = { viewModel.onInputEvent(it) },
                        onTotalEvent = { viewModel.onInputEvent(it) },
                    )
                    // fieldsViewState is forced to ViewState.Disabled and isEditable to false,
                    // whatever uiModel.fieldsViewState says, so the total is display-only. Its
                    // onEvent is still wired. labelContent picks ocoTotalContentPrimary for
                    // variant 0 and ocoTotalContentSecondary for any other value.
                    LimitTotalInput(
                        fieldsViewState = ViewState.Disabled,
                        isHorizontalDisplay = uiModel.isHorizontalDisplay,
                        baseCoin = uiModel.getBaseCoinName(),
                        quoteCoin = uiModel.getQuoteCoinName(),
                        isBuy = uiModel.tradeSide == SpotTradeSide.Buy,
                        isEditable = false,
                        infoType = uiModel.ocoOrderUiModel.totalInfoType,
                        labelContent = if (variant == 0) `ComposableSingletons$SpotTradeScreenKt`.ocoTotalContentPrimary else `ComposableSingletons$SpotTradeScreenKt`.ocoTotalContentSecondary,
                        value = uiModel.ocoOrderUiModel.total,
                        onEvent = { viewModel.onInputEvent(it) },
                    )
                }

                // A stop-market order has stop price, a trade-total header, a market-style amount
                // and the slider, all read from stopMarketUiModel.
                SpotTradeCategoryType.StopMarket -> {
                    // The two StopInput calls differ only in inputHintRes. Variant 0 passes
                    // R.string.stopLimit, while any other variant leaves the component's default
                    // hint.
                    if (variant == 0) {
                        StopInput(
                            fieldsViewState = uiModel.fieldsViewState,
                            isHorizontalDisplay = uiModel.isHorizontalDisplay,
                            quoteCoin = uiModel.getQuoteCoinName(),
                            infoType = uiModel.stopMarketUiModel.stopInfoType,
                            inputHintRes = R.string.stopLimit,
                            inputValue = uiModel.stopMarketUiModel.stopPrice,
                            onToggleInfo = {},
                            onEvent = { viewModel.onInputEvent(it) },
                        )
                    } else {
                        // Apart from the missing inputHintRes, this call is the same as the one
                        // above. Changes to one call must be copied to the other, or the two
                        // variants will drift apart.
                        StopInput(
                            fieldsViewState = uiModel.fieldsViewState,
                            isHorizontalDisplay = uiModel.isHorizontalDisplay,
                            quoteCoin = uiModel.getQuoteCoinName(),
                            infoType = uiModel.stopMarketUiModel.stopInfoType,
                            inputValue = uiModel.stopMarketUiModel.stopPrice,
                            onToggleInfo = {},
                            onEvent = { viewModel.onInputEvent(it) },
                        )
                    }
                    // Takes only the layout flag, as in the market branch.
                    TradeTotalInput(
                        isHorizontalDisplay = uiModel.isHorizontalDisplay,
                    )
                    // This mirrors the market branch: isMarket is true, the value is
                    // stopMarketUiModel.amount, and Buy selects buyInfoType while any other side
                    // selects sellInfoType.
                    LimitTotalInput(
                        fieldsViewState = uiModel.fieldsViewState,
                        isHorizontalDisplay = uiModel.isHorizontalDisplay,
                        baseCoin = uiModel.getBaseCoinName(),
                        quoteCoin = uiModel.getQuoteCoinName(),
                        isBuy = uiModel.tradeSide == SpotTradeSide.Buy,
                        isMarket = true,
                        isEditable = true,
                        infoType = if (uiModel.tradeSide == SpotTradeSide.Buy) uiModel.stopMarketUiModel.buyInfoType else uiModel.stopMarketUiModel.sellInfoType,
                        value = uiModel.stopMarketUiModel.amount,
                        onEvent = { viewModel.onInputEvent(it) },
                    )

                    // The slider comes last here, after the total, as in the market branch.
                    CurrencyCustomSlider(
                        modifier = Modifier.fillMaxWidth(1f),
                        value = uiModel.sliderValue,
                        endPadding = currentProDimensions.sliderEndPadding,
                        onValueChange = { viewModel.onInputEvent(it) },
                    )
                }

                // A trailing-stop order has activation price, delta, limit price, amount, slider
                // and total, all read from trailingStopUiModel.
                SpotTradeCategoryType.TrailingStop -> {
                    // The price input is reused with labelRes R.string.activationPrice, so it is
                    // labelled as the activation price rather than with the default label.
                    LimitInput(
                        fieldsViewState = uiModel.fieldsViewState,
                        isHorizontalDisplay = uiModel.isHorizontalDisplay,
                        labelRes = R.string.activationPrice,
                        quoteCoin = uiModel.getQuoteCoinName(),
                        infoType = uiModel.trailingStopUiModel.activationPriceInfoType,
                        value = uiModel.trailingStopUiModel.activationPrice,
                        onEvent = { viewModel.onInputEvent(it) },
                    )
                    // For variant 0 the delta follows uiModel.isHorizontalDisplay. Any other
                    // variant forces true. For example, variant 1 with isHorizontalDisplay false
                    // still lays the delta out horizontally. Both delta changes and info toggles
                    // are forwarded.
                    TrailingStopDelta(
                        fieldsViewState = uiModel.fieldsViewState,
                        isHorizontalDisplay = if (variant == 0) uiModel.isHorizontalDisplay else true,
                        infoType = uiModel.trailingStopUiModel.deltaInfoType,
                        delta = uiModel.trailingStopUiModel.delta,
                        onDeltaChange = { viewModel.onInputEvent(it) },
                        onInfoToggle = { viewModel.onInputEvent(it) },
                    )
                    // Limit price for the trailing order, using the stop-limit variant of the
                    // input.
                    LimitInput_StopLimitVariant(
                        fieldsViewState = uiModel.fieldsViewState,
                        isHorizontalDisplay = uiModel.isHorizontalDisplay,
                        quoteCoin = uiModel.getQuoteCoinName(),
                        infoType = uiModel.trailingStopUiModel.limitPriceInfoType,
                        value = uiModel.trailingStopUiModel.limitPrice,
                        onEvent = { viewModel.onInputEvent(it) },
                    )
                    MarketAmountInput(
                        fieldsViewState = uiModel.fieldsViewState,
                        isHorizontalDisplay = uiModel.isHorizontalDisplay,
                        baseCoin = uiModel.getBaseCoinName(),
                        infoType = uiModel.trailingStopUiModel.amountInfoType,
                        value = uiModel.trailingStopUiModel.amount,
                        onAmountEvent = { viewModel.onInputEvent(it) },
                        onTotalEvent = { viewModel.onInputEvent(it) },
                    )
                    // The slider sits between amount and total, as in the limit and stop-limit
                    // branches.
                    CurrencyCustomSlider(
                        modifier = Modifier.fillMaxWidth(1f),
                        value = uiModel.sliderValue,
                        endPadding = currentProDimensions.sliderEndPadding,
                        onValueChange = { viewModel.onInputEvent(it) },
                    )
                    // The total is editable and bound to trailingStopUiModel.total. isMarket is
                    // left at its default.
                    LimitTotalInput(
                        fieldsViewState = uiModel.fieldsViewState,
                        isHorizontalDisplay = uiModel.isHorizontalDisplay,
                        baseCoin = uiModel.getBaseCoinName(),
                        quoteCoin = uiModel.getQuoteCoinName(),
                        isBuy = uiModel.tradeSide == SpotTradeSide.Buy,
                        isEditable = true,
                        infoType = uiModel.trailingStopUiModel.totalInfoType,
                        value = uiModel.trailingStopUiModel.total,
                        onEvent = { viewModel.onInputEvent(it) },
                    )
                }

                // No fields are emitted for Twap, so the column is composed empty for that
                // category.
                SpotTradeCategoryType.Twap -> {}
            }
        }
    }
}
