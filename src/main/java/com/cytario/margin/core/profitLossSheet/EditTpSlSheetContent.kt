/*
 * Renders the body of a sheet for editing the profit and loss limits of a position, trade or
 * order. While showLimits is true it first shows a summary of market, side, order price and
 * amount. Below that are two rows of fields, one for profit and one for loss, each with a percent
 * field and a price field in the quote currency, followed by Cancel and Apply buttons. The fields
 * do not keep their own text: each edit is sent to the view model as an action, and the computed
 * values and errors come back through uiModel. The showProfitWarning and showLossWarning flags are
 * shared with the caller and are switched by field focus.
 */
package com.cytario.margin.core.profitLossSheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection

import com.cytario.core.domain.SpotTradeSide
import com.cytario.core.ui.StyledText
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.domain.asString
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.model.ProFieldInfoType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.margin.core.model.EditTpSlType
import com.cytario.spot_trade.components.SpotTradeTextField
import com.cytario.util.common.ext.formatWithGrouping
import ir.myter.bit24.R

/**
 * uiModel is a plain constructor value, not a State, so a new values or errors object reaches the
 * screen only when the caller builds a new instance. The State and MutableState parameters are
 * read inside Content, so Compose recomposes when they change.
 */
class EditTpSlSheetContent(
    private val baseCurrency: String,
    private val quoteCurrency: String,
    private val side: SpotTradeSide,
    private val editType: EditTpSlType,
    private val uiModel: ProfitLossSheetUiModel?,
    private val showLimits: State<Boolean>,
    private val amountState: MutableState<String>,
    private val viewModel: ProfitLossSheetViewModel,
    private val showProfitWarning: MutableState<Boolean>,
    private val priceState: State<String>,
    private val showLossWarning: MutableState<Boolean>,
    private val onCancel: () -> Unit,
) {
    /**
     * Declared on ColumnScope so it can only be called inside a Column, which is what makes
     * Modifier.weight usable in the rows. It adds its own padded, vertically scrolling Column so a
     * tall sheet still reaches its buttons.
     */
    @Composable
    fun ColumnScope.Content() {
        Column(
            modifier = Modifier
                .padding(horizontal = currentProDimensions.paddingLarge)
                .verticalScroll(rememberScrollState()),
        ) {
            // Reading showLimits.value here subscribes this composition to it, so the summary
            // block appears or disappears when the flag flips.
            if (showLimits.value) {
                Bit24ProText(
                    modifier = Modifier.clip(RoundedCornerShape(currentProDimensions.paddingMedium))
                        .background(color = Bit24Theme.currentColorSystem().bgNeutralB, shape = RectangleShape)
                        .padding(
                            horizontal = currentProDimensions.paddingMedium,
                            vertical = currentProDimensions.paddingSmall,
                        ),
                    text = R.string.edit_limits_desc,
                    style = currentTypography().body,
                )
                Spacer(modifier = Modifier.height(currentProDimensions.paddingLarge))
                // mapOf keeps insertion order, so the rows always render as market, side, order
                // price, amount. The keys are distinct resource ids, so no entry replaces another.
                mapOf(
                    R.string.market to "$baseCurrency/$quoteCurrency",

                    R.string.side to stringResource(
                        when (side) {
                            SpotTradeSide.Buy -> R.string.buy
                            SpotTradeSide.Sell -> R.string.sell
                        }
                    ),

                    R.string.order_price to when (editType) {
                        is EditTpSlType.Position -> "${editType.position.averageOpeningPrice} $quoteCurrency"
                        is EditTpSlType.Trade -> "${editType.price} $quoteCurrency"
                        is EditTpSlType.Order -> "${editType.order.price} $quoteCurrency"
                    },

                    R.string.amount to "${amountState.value.formatWithGrouping()} $baseCurrency",
                ).forEach { (key, value) ->
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The value comes before the label in the Row, and SpaceBetween pushes the
                        // two to opposite edges. Left-to-right text direction keeps numbers and
                        // pairs like BTC/USDT from being reordered in a right-to-left locale.
                        StyledText(
                            text = value,
                            style = currentTypography().body.copy(textDirection = TextDirection.Ltr),
                            color = when (side) {
                                // Only the side row takes the buy or sell color. For a Sell edit,
                                // the "Sell" value uses the sell color, while market, price and
                                // amount stay in textPrimary.
                                SpotTradeSide.Buy -> if (key == R.string.side) Bit24Theme.currentColorSystem().buy else Bit24Theme.currentColorSystem().textPrimary
                                SpotTradeSide.Sell -> if (key == R.string.side) Bit24Theme.currentColorSystem().sell else Bit24Theme.currentColorSystem().textPrimary
                            },
                        )
                        Bit24ProText(
                            text = key, style = currentTypography().body.copy(textDirection = TextDirection.Ltr),
                            color = Bit24Theme.currentColorSystem().textSecondary,
                        )
                    }
                }
                Spacer(modifier = Modifier.height(currentProDimensions.paddingLarge))
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth()
                        .background(color = Bit24Theme.currentColorSystem().divider, shape = RectangleShape),
                )
                Spacer(modifier = Modifier.height(currentProDimensions.paddingLarge))
            }

            // The weights 0.25 and 0.75 split the row 1:3 between the percent field and the price
            // field.
            Row(
                horizontalArrangement = Arrangement.spacedBy(currentProDimensions.paddingMedium),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Both profit fields pass the same profitFieldError as info, so one view model
                // error marks the pair together.
                SpotTradeTextField(
                    modifier = Modifier.weight(0.25f),
                    value = uiModel?.profitPercentValue.orEmpty(),
                    viewState = ViewState.Content,
                    showPlaceholder = false,
                    suffix = "%",
                    onValueChanged = { viewModel.sendAction(ProfitLossSheetUiAction.ChangeProfitPercentValue(it)) },
                    onFocusChanged = { if (it.isFocused) showProfitWarning.value = false },
                    info = uiModel?.profitFieldError,
                )

                // The flag is set to the focus state, so the price hint shows only while this
                // field has focus and hides again on blur.
                SpotTradeTextField(
                    modifier = Modifier.weight(0.75f),
                    value = uiModel?.profitValue.orEmpty(),
                    viewState = ViewState.Content,
                    showPlaceholder = false,
                    suffix = quoteCurrency,
                    onValueChanged = { viewModel.sendAction(ProfitLossSheetUiAction.ChangeProfitValue(it)) },
                    onFocusChanged = { focused -> showProfitWarning.value = focused.isFocused },
                    fieldInfoType = when {
                        // The profit target must lie on the winning side of the price. A Buy gets
                        // the more_than_price hint and a Sell gets less_than_price, each filled
                        // with the grouped priceState value and the quote currency.
                        showProfitWarning.value -> ProFieldInfoType.Warning(
                            when (side) {
                                SpotTradeSide.Buy -> R.string.more_than_price
                                SpotTradeSide.Sell -> R.string.less_than_price
                            }, arrayOf(
                                priceState.value.formatWithGrouping(),
                                quoteCurrency,
                            )
                        )

                        else -> null
                    },
                    info = uiModel?.profitFieldError,
                    label = stringResource(R.string.profit_limit),
                )
            }
            Spacer(modifier = Modifier.height(currentProDimensions.paddingXSmall))
            // Qualified call keeps the non-scoped AnimatedVisibility instead of the ColumnScope one
            androidx.compose.animation.AnimatedVisibility(visible = uiModel?.profitFieldError != null) {
                // If the error exists but has no info, orEmpty turns the text into an empty
                // string, so the area still animates in without crashing.
                Text(
                    text = uiModel?.profitFieldError?.info?.asString().orEmpty(),
                    style = currentTypography().body,
                    color = Bit24Theme.currentColorSystem().textSecondary,
                )
            }
            Spacer(modifier = Modifier.height(currentProDimensions.paddingMedium))

            Row(
                horizontalArrangement = Arrangement.spacedBy(currentProDimensions.paddingMedium),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Mirrors the profit row but uses the loss values, loss error and showLossWarning,
                // so the two warnings switch on and off independently.
                SpotTradeTextField(
                    modifier = Modifier.weight(0.25f),
                    value = uiModel?.lossPercentValue.orEmpty(),
                    viewState = ViewState.Content,
                    showPlaceholder = false,
                    suffix = "%",
                    onValueChanged = { viewModel.sendAction(ProfitLossSheetUiAction.ChangeLossPercentValue(it)) },
                    onFocusChanged = { if (it.isFocused) showLossWarning.value = false },
                    info = uiModel?.lossFieldError,
                )

                SpotTradeTextField(
                    modifier = Modifier.weight(0.75f),
                    value = uiModel?.lossValue.orEmpty(),
                    viewState = ViewState.Content,
                    showPlaceholder = false,
                    suffix = quoteCurrency,
                    onValueChanged = { viewModel.sendAction(ProfitLossSheetUiAction.ChangeLossValue(it)) },
                    onFocusChanged = { focused -> showLossWarning.value = focused.isFocused },
                    fieldInfoType = when {
                        // The direction is the reverse of profit: a Buy stop loss is hinted to be
                        // less than the price, and a Sell stop loss more than it.
                        showLossWarning.value -> ProFieldInfoType.Warning(
                            when (side) {
                                SpotTradeSide.Buy -> R.string.less_than_price
                                SpotTradeSide.Sell -> R.string.more_than_price
                            }, arrayOf(
                                priceState.value.formatWithGrouping(),
                                quoteCurrency,
                            )
                        )

                        else -> null
                    },
                    info = uiModel?.lossFieldError,
                    label = stringResource(R.string.loss_limit),
                )
            }
            Spacer(modifier = Modifier.height(currentProDimensions.paddingXSmall))
            // Called by its full name for the same reason as the profit error above, and shown
            // only while lossFieldError is non-null.
            androidx.compose.animation.AnimatedVisibility(visible = uiModel?.lossFieldError != null) {
                Text(
                    text = uiModel?.lossFieldError?.info?.asString().orEmpty(),
                    style = currentTypography().body,
                    color = Bit24Theme.currentColorSystem().textSecondary,
                )
            }
            Spacer(modifier = Modifier.height(currentProDimensions.paddingXLarge))
            Row(
                horizontalArrangement = Arrangement.spacedBy(currentProDimensions.buttonSpacing),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Both buttons take weight 1f, so they share the width equally.
                Bit24ProNewButton(
                    modifier = Modifier.weight(1f),
                    type = ButtonType.Outline(
                        bgColor = Bit24Theme.currentColorSystem().background,
                        borderColor = Bit24Theme.currentColorSystem().outlineSecondary,
                    ),
                    text = stringResource(R.string.cancel),
                    textColor = Bit24Theme.currentColorSystem().textPrimary,
                    onClick = {
                        onCancel()
                        viewModel.sendAction(ProfitLossSheetUiAction.ClearModel)
                    },
                )

                // Apply does not submit directly. It asks the view model for a liquidity risk
                // check with updateOnSubmit set to true, leaving the view model to decide whether
                // the update goes ahead.
                Bit24ProNewButton(
                    modifier = Modifier.weight(1f),
                    type = ButtonType.Fill(Bit24Theme.currentColorSystem().buyButtonColor),
                    text = stringResource(R.string.apply_settings),
                    onClick = { viewModel.sendAction(ProfitLossSheetUiAction.CheckLiquidityRisk(updateOnSubmit = true)) },
                    state = uiModel?.applyChangesButtonViewState ?: ViewState.Content,
                )
            }
            // Bottom spacing keeps the buttons clear of the sheet edge once scrolled to the end.
            Spacer(modifier = Modifier.height(currentProDimensions.paddingXLarge))
        }
    }
}
