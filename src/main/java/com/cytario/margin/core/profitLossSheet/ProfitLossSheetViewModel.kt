/*
 * Drives a bottom sheet that edits take-profit and stop-loss prices for an order, a position or a
 * new trade, keeping each target's price and percent fields in step. All actions pass through
 * reduceState, which reads and replaces one shared ProfitLossSheetUiModel held in the base view
 * model's state. SetDefaultValue must run first to seed the model; the change actions then convert
 * input through convertValuePair and getBaseAmount. CheckLiquidityRisk and
 * CheckWarningOnFieldUnFocus validate the values and may end in UpdateOrderTpAndSL, which calls
 * the use case. Results reach the screen through updateFlow and liquidityRiskFlow rather than
 * through state.
 */
package com.cytario.margin.core.profitLossSheet

import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.SpotTradeSide
import com.cytario.core.domain.UiText
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.margin.core.model.EditTpSlType
import com.cytario.pro.markets.domain.usecase.GetMarketDetailsUseCase
import com.cytario.services.pro.margin.domain.usecase.orders.UpdateTPSLUseCase
import com.cytario.util.common.ext.divideSafely
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.isGreaterThan
import com.cytario.util.common.ext.isLessThan
import com.cytario.util.common.ext.sanitizeNumber
import com.cytario.util.common.ext.parseBigDecimal
import com.cytario.pro.markets.domain.entity.MarketDetails
import com.cytario.util.common.ext.truncateDecimals
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.myter.bit24.R
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Starts in a success state holding an empty model, so every action can work on a non-null model
 * until the state is replaced by one without it.
 */
@HiltViewModel
class ProfitLossSheetViewModel @Inject constructor(
    private val updateTPSLUseCase: UpdateTPSLUseCase,
    private val getMarketDetailsUseCase: GetMarketDetailsUseCase,
) : BaseViewModel<ProfitLossSheetUiModel, UiState<ProfitLossSheetUiModel>, ProfitLossSheetUiAction>(
    initialState = StickyState.Success(
        ProfitLossSheetUiModel()
    )
) {

    /**
     * Carries a success flag and a text: an empty string after a saved update, the error message
     * after a failed one, or a formatted liquidation border from CheckLiquidityRisk. The one-slot
     * buffer lets the tryEmit calls in UpdateOrderTpAndSL hand over a value without suspending.
     */
    private val _updateFlow: MutableSharedFlow<Pair<Boolean, String>> = MutableSharedFlow(extraBufferCapacity = 1)
    val updateFlow = _updateFlow.asSharedFlow()
    /**
     * Has no buffer, so it is only written with a suspending emit inside viewModelScope; true asks
     * the screen to go on with a new trade once validation passes.
     */
    private val _liquidityRiskFlow: MutableSharedFlow<Boolean> = MutableSharedFlow()
    val liquidityRiskFlow = _liquidityRiskFlow.asSharedFlow()

    /**
     * Reads and writes go straight to the current state, so each assignment publishes a new state
     * at once; because every update uses a null-safe copy, actions do nothing when the state holds
     * no model.
     */
    private var uiModel: ProfitLossSheetUiModel?
        get() = currentState.uiModel
        set(value) = updateModel(value)

    /**
     * Actions call reduceState again for follow-up steps, so one user event can chain liquidity
     * check, validation and submission in that order.
     */
    override fun reduceState(action: ProfitLossSheetUiAction) {
        when (action) {

            is ProfitLossSheetUiAction.SetDefaultValue -> {
                // Only a Trade carries its own order price; orders and positions start with an
                // empty orderPrice and get their reference prices from the type or from the
                // market.
                uiModel = uiModel?.copy(
                    id = action.id,
                    tradeSide = action.tradeSide,
                    quoteCoinSymbol = action.quoteCoinSymbol,
                    baseCoinSymbol = action.baseCoinSymbol,
                    profitValue = action.profitValue,
                    profitPercentValue = action.profitPercent,
                    lossValue = action.lossValue,
                    lossPercentValue = action.lossPercent,
                    orderPrice = when (action.type) {
                        is EditTpSlType.Trade -> action.type.price ?: ""
                        else -> ""
                    },
                    selectedLeverage = action.selectedLeverage,
                    type = action.type,
                )
                // Editing fetches the market price because validation of a position or a partly
                // filled order measures limits against marketPrice.
                if (action.isEdit) reduceState(ProfitLossSheetUiAction.GetMarketDetails)
            }

            is ProfitLossSheetUiAction.ChangeLossPercentValue -> changeLossValue(
                action.percent,
                true
            )

            is ProfitLossSheetUiAction.ChangeLossValue -> changeLossValue(action.value, false)
            is ProfitLossSheetUiAction.ChangeProfitPercentValue -> changeProfitValue(
                action.percent,
                true
            )

            is ProfitLossSheetUiAction.ChangeProfitValue -> changeProfitValue(action.value, false)
            is ProfitLossSheetUiAction.CheckWarningOnFieldUnFocus -> {

                // Stops quietly when there is no model to validate.
                val model = uiModel ?: return
                // Read before validation so that an open liquidity-risk dialog blocks the
                // automatic submit further down.
                val showError = model.showLiquidityRiskDialog

                // Picks the reference price: marketPrice by default, the order's own price for an
                // order with nothing filled, and orderPrice for a new trade. This differs from
                // getBaseAmount, which uses the average opening price for filled orders and
                // positions.
                val basePrice = uiModel?.run {
                    var price = marketPrice
                    when (val t = type) {
                        is EditTpSlType.Order -> {
                            val filledAmount =
                                t.order.filledPercent.parseBigDecimal()
                            if (!filledAmount.isGreaterThan(BigDecimal.ZERO)) {
                                price = t.order.price
                            }
                        }

                        is EditTpSlType.Position -> Unit
                        is EditTpSlType.Trade -> {
                            price = orderPrice
                        }
                    }
                    return@run price.parseBigDecimal() ?: BigDecimal.ZERO
                } ?: BigDecimal.ZERO

                val profit = model.profitValue.parseBigDecimal()
                val lossValue = model.lossValue.parseBigDecimal()
                // A buy needs profit above the reference and loss below it; a sell needs the
                // reverse. A zero value is never flagged. Example for a buy at 100: profit 95 or
                // loss 105 gives an error, profit 0 gives none.
                val uiModel: ProfitLossSheetUiModel = when (model.tradeSide) {
                    SpotTradeSide.Buy -> {
                        model.copy(
                            profitFieldError = if (!profit.isGreaterThan(basePrice) && profit.signum() != 0) {
                                InfoType.Error(
                                    UiText.StringResource(
                                        R.string.buy_profit_limit_error,
                                        basePrice.toPlainString(),
                                        4
                                    )
                                )
                            } else null,
                            lossFieldError = if (!lossValue.isLessThan(basePrice) && lossValue.signum() != 0) {
                                InfoType.Error(
                                    UiText.StringResource(
                                        R.string.buy_loss_limit_error,
                                        basePrice.toPlainString(),
                                        4,
                                    )
                                )
                            } else null,
                        )
                    }

                    else -> {
                        model.copy(
                            profitFieldError = if (!profit.isLessThan(basePrice) && profit.signum() != 0) {
                                InfoType.Error(
                                    UiText.StringResource(
                                        R.string.sell_profit_limit_error,
                                        basePrice.toPlainString(),
                                        4,
                                    )
                                )
                            } else null,
                            lossFieldError = if (!lossValue.isGreaterThan(basePrice) && lossValue.signum() != 0) {
                                InfoType.Error(
                                    UiText.StringResource(
                                        R.string.sell_loss_limit_error,
                                        basePrice.toPlainString(),
                                        4,
                                    )
                                )
                            } else null,
                        )
                    }
                }
                // Writes the validated copy back through the property; the local of the same name
                // only holds it.
                this.uiModel = uiModel
                // Submission happens only when the caller allows dismissal and both fields passed;
                // otherwise the errors stay visible.
                if (action.canDismiss && uiModel.profitFieldError == null && uiModel.lossFieldError == null) {
                    // Orders fall back to the id "0" when theirs is missing, positions submit
                    // their margin order id, and a new trade is not sent here but signalled on
                    // liquidityRiskFlow.
                    when (val type = model.type) {
                        is EditTpSlType.Order -> {
                            if (!showError) {
                                reduceState(
                                    ProfitLossSheetUiAction.UpdateOrderTpAndSL(
                                        type.order.id ?: "0"
                                    )
                                )
                            }
                        }

                        is EditTpSlType.Position -> {
                            if (!showError) {
                                reduceState(
                                    ProfitLossSheetUiAction.UpdateOrderTpAndSL(
                                        type.position.marginOrderId
                                    )
                                )
                            }
                        }

                        else -> {
                            viewModelScope.launch { _liquidityRiskFlow.emit(true) }
                        }
                    }
                }
            }

            is ProfitLossSheetUiAction.CheckLiquidityRisk -> {
                // Warns when the stop-loss lies past a border at 90% of the move that the leverage
                // allows from the base amount.
                uiModel?.run {
                    val baseAmount = getBaseAmount()

                    val leverage = selectedLeverage
                    val tradeSide = tradeSide

                    // Borders lie at 90% of the price move that the leverage allows
                    val reducedAmount = baseAmount.divideSafely(leverage, 2)
                        .multiply("0.9".toBigDecimal())
                    // Example: base 1000 and leverage 10 give 1000/10 = 100, times 0.9 = 90, so
                    // the buy border is 910.00 and the sell border 1090.00.
                    val buyBorder = baseAmount.subtract(reducedAmount)
                        .setScale(2, RoundingMode.DOWN)

                    val addedAmount = baseAmount.divideSafely(leverage, 2)
                        .multiply("0.9".toBigDecimal())
                    val sellBorder = baseAmount.add(addedAmount).setScale(2, RoundingMode.DOWN)
                    val lossValue = lossValue.parseBigDecimal()

                    when (tradeSide) {
                        SpotTradeSide.Buy -> {
                            // A buy stop-loss between zero and the border triggers the warning;
                            // zero is excluded so an empty field never warns.
                            if (lossValue.isLessThan(buyBorder) && lossValue.isGreaterThan(
                                    BigDecimal.ZERO
                                )
                            ) {
                                // Stores the border as the shown liquidity price and sends it on
                                // updateFlow with the flag true.
                                viewModelScope.launch {
                                    uiModel = uiModel?.copy(
                                        liquidityPrice = buyBorder.toPlainString()
                                            .formatWithGrouping().truncateDecimals(0)
                                    )
                                    _updateFlow.emit(
                                        Pair(
                                            true,
                                            buyBorder.toPlainString().formatWithGrouping()
                                                .truncateDecimals(0)
                                        )
                                    )
                                }
                                // Leaves reduceState itself, not just the run block, so no
                                // validation or submit follows the warning.
                                return
                            } else {
                                // With the loss inside the border, a submit goes straight on to
                                // validation with true for both of its parameters, including
                                // canDismiss, so valid values are saved.
                                if (action.updateOnSubmit) {
                                    reduceState(
                                        ProfitLossSheetUiAction.CheckWarningOnFieldUnFocus(
                                            true, true
                                        )
                                    )
                                }
                            }
                        }

                        else -> {
                            // Mirror case for a sell: a stop-loss above the border triggers the
                            // warning.
                            if (lossValue.isGreaterThan(sellBorder) && lossValue.isGreaterThan(
                                    BigDecimal.ZERO
                                )
                            ) {
                                // Same border handling as the buy branch, using the sell border.
                                viewModelScope.launch {
                                    uiModel = uiModel?.copy(
                                        liquidityPrice = sellBorder.toPlainString()
                                            .formatWithGrouping().truncateDecimals(0)
                                    )
                                    _updateFlow.emit(
                                        Pair(
                                            true,
                                            sellBorder.toPlainString().formatWithGrouping()
                                                .truncateDecimals(0)
                                        )
                                    )
                                }
                                // Again ends the whole reduceState call after the warning.
                                return
                            } else {
                                // Same hand-off to validation on submit as for a buy.
                                if (action.updateOnSubmit) {
                                    reduceState(
                                        ProfitLossSheetUiAction.CheckWarningOnFieldUnFocus(
                                            true, true
                                        )
                                    )
                                }
                            }
                        }
                    }

                }
            }

            is ProfitLossSheetUiAction.UpdateOrderTpAndSL -> {
                // Empty strings are sent when the model is missing.
                val profitValue = uiModel?.profitValue?.sanitizeNumber() ?: ""
                val lossValue = uiModel?.lossValue?.sanitizeNumber() ?: ""
                // Only the apply button shows loading; success closes the liquidity dialog flag
                // and reports (true, ""), failure restores the button and reports the error text.
                collectFlow(
                    updateTPSLUseCase(action.orderId, profitValue, lossValue),
                    showLoading = false,
                    onLoading = { uiModel = uiModel?.copy(applyChangesButtonViewState = ViewState.Loading) },
                    onSuccess = {
                        _updateFlow.tryEmit(Pair(true, ""))
                        uiModel = uiModel?.copy(showLiquidityRiskDialog = false, applyChangesButtonViewState = ViewState.Content)
                    },
                    onError = {
                        uiModel = uiModel?.copy(applyChangesButtonViewState = ViewState.Content)
                        _updateFlow.tryEmit(Pair(false, it.message))
                    },
                )
            }

            is ProfitLossSheetUiAction.GetMarketDetails -> uiModel?.run {
                // Fetches by the model's base and quote symbols; a failure is shown as an error
                // message while marketPrice keeps its old value.
                collectFlow(getMarketDetailsUseCase(baseCoinSymbol, quoteCoinSymbol), showLoading = false, onError = {
                    emitLooseState(LooseState.ShowMessage(isError = true, message = it.message))
                }) { result ->
                    // The market's current price is what a position's limits are checked against.
                    uiModel = uiModel?.copy(marketPrice = (result.data as MarketDetails?)?.market?.price.orEmpty())
                }
            }

            is ProfitLossSheetUiAction.ShowLiquidityRiskDialog -> uiModel =
                uiModel?.copy(showLiquidityRiskDialog = true)

            is ProfitLossSheetUiAction.DismissLiquidityRiskDialog -> uiModel =
                uiModel?.copy(showLiquidityRiskDialog = false)

            is ProfitLossSheetUiAction.ClearModel -> uiModel = ProfitLossSheetUiModel()
        }
    }

    /**
     * Converts an input TP/SL value between the price field and the percent field.
     *
     * Returns (percent, price):
     * - percent is truncated to 2 decimals; a negative percent becomes "0".
     * - price keeps 2 decimals for USDT and 0 decimals otherwise (IRT); a negative price becomes "0".
     */
    private fun convertValuePair(
        model: ProfitLossSheetUiModel,
        value: String,
        valueIsPercent: Boolean,
        isProfit: Boolean
    ): Pair<String, String> {

        // A blank quote symbol is treated as IRT, and only USDT keeps 2 price decimals.
        val quoteCoin = model.quoteCoinSymbol.ifBlank { "IRT" }
        val formatScale = if (quoteCoin == "USDT") 2 else 0

        // isProfit here means the target lies above the base amount: callers pass true for a buy
        // profit or a sell loss.
        val visibleOrderAmount = model.getBaseAmount()
        val valueDecimal = value.parseBigDecimal()

        val (percent, amount) = if (valueIsPercent) {
            // Percent to price: base plus or minus base times percent/100. Example with base 1000
            // and 5: 50 is added for 1050 or subtracted for 950. The entered percent is returned
            // as given.
            val priceFactor = valueDecimal.divideSafely(BigDecimal("100"), 4).multiply(visibleOrderAmount)

            val amount = if (isProfit) {
                visibleOrderAmount.add(priceFactor)
            } else {
                visibleOrderAmount.subtract(priceFactor)
            }

            val formattedAmount = amount
                .setScale(formatScale, RoundingMode.DOWN)
                .toPlainString()

            value to formattedAmount
        } else {
            // Price to percent: the signed distance from the base as a share of the base, at 4
            // decimals before multiplying by 100, so at most 2 decimals remain. Example: base
            // 1000, profit price 1050 gives 0.05, so 5.00. A base of zero or less gives 0.
            val calculatedPercent = when {
                visibleOrderAmount.compareTo(BigDecimal.ZERO) <= 0 -> BigDecimal.ZERO
                isProfit -> {
                    valueDecimal
                        .subtract(visibleOrderAmount)
                        .divideSafely(visibleOrderAmount, 4)
                        .multiply(BigDecimal("100"))
                }

                else -> {
                    visibleOrderAmount
                        .subtract(valueDecimal)
                        .divideSafely(visibleOrderAmount, 4)
                        .multiply(BigDecimal("100"))
                }
            }

            calculatedPercent
                .setScale(2, RoundingMode.DOWN)
                .toPlainString() to value
        }

        // A price on the wrong side of the base makes a negative percent, shown as "0"; e.g. loss
        // price 1100 on base 1000 gives -10.
        val resultPercent = if (percent.parseBigDecimal() < BigDecimal.ZERO) {
            "0"
        } else {
            percent.truncateDecimals(2)
        }
        // A percent past 100 for a downward target makes a negative price, shown as "0"; e.g. 150%
        // on base 1000 gives -500.
        val resultAmount = if (amount.parseBigDecimal() >= BigDecimal.ZERO) {
            amount.truncateDecimals(formatScale)
        } else {
            "0"
        }
        return resultPercent to resultAmount
    }


    /**
     * Returns the effective base amount used for:
     * - % calculations (TP/SL percent ↔ value)
     * - Liquidity risk checks
     *
     * Priority:
     * 1) If the selected item has filled volume/amount > 0: use "average opening price"
     * 2) Otherwise: use the nominal/ordered price
     * 3) For "new trade" flow: use current input/order price (uiModel.orderPrice)
     */
    private fun ProfitLossSheetUiModel.getBaseAmount(): BigDecimal {
        // Returns the price that percent fields and liquidity borders are measured from.
        val baseAmountString = when (val t = type) {
            is EditTpSlType.Order -> {
                val filledAmount = t.order.filledPercent.parseBigDecimal()
                if (filledAmount.isGreaterThan(BigDecimal.ZERO)) {
                    t.order.averageOpeningPrice
                } else {
                    t.order.price
                }
            }

            is EditTpSlType.Position -> t.position.averageOpeningPrice
            is EditTpSlType.Trade -> orderPrice
        }

        // A base of zero turns percent results to 0 and computed prices to 0 in convertValuePair.
        return baseAmountString.parseBigDecimal()
            ?: BigDecimal.ZERO
    }

    /**
     * A buy's stop-loss sits below the base, a sell's above it, hence the inverted direction flag.
     */
    private fun changeLossValue(
        value: String,
        isPercent: Boolean
    ) = uiModel?.run {
        // Both conversion directions share this path; isPercent says which field the user typed
        // in.
        val tradeSide = tradeSide
        val isProfit = tradeSide != SpotTradeSide.Buy

        val (percent, price) = convertValuePair(this, value, isPercent, isProfit)

        // If either converted string is empty, both fields are cleared; any old error is removed
        // until the next validation.
        uiModel = uiModel?.copy(
            lossPercentValue = if (price.isEmpty()) "" else percent,
            lossValue = if (percent.isEmpty()) "" else price,
            lossFieldError = null,
        )
    }

    /**
     * A buy's take-profit sits above the base and a sell's below it.
     */
    private fun changeProfitValue(
        value: String,
        isPercent: Boolean
    ) = uiModel?.run {
        val tradeSide = tradeSide
        val isProfit = tradeSide == SpotTradeSide.Buy

        // Uses the same conversion as the loss path with the opposite direction for each side.
        val (percent, price) = convertValuePair(this, value, isPercent, isProfit)

        // Same clearing rule as for the loss fields, applied to the profit pair and its error.
        uiModel = uiModel?.copy(
            profitPercentValue = if (price.isEmpty()) "" else percent,
            profitValue = if (percent.isEmpty()) "" else price,
            profitFieldError = null,
        )
    }
}
