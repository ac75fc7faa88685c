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
import androidx.compose.material3.Divider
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
import com.cytario.core.ui.ResourceText
import com.cytario.core.ui.StyledText
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.ProNewButton
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.component.readText
import com.cytario.core.ui.model.ProFieldInfoType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.margin.core.model.EditTpSlType
import com.cytario.spot_trade.components.SpotTradeTextField
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.stripTrailingZeros
import ir.myter.bit24.R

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
    @Composable
    fun ColumnScope.Content() {
        // The column scrolls on its own so long warning and info texts do not push the buttons off
        // a short sheet.
        Column(
            modifier = Modifier
                .padding(horizontal = currentProDimensions.paddingLarge)
                .verticalScroll(rememberScrollState()),
        ) {
            // The summary of market, side, order price and amount, plus the explanatory banner,
            // appears only when showLimits is true; the same flag is passed to onApplySettings.
            if (showLimits.value) {
                ResourceText(
                    modifier = Modifier.clip(RoundedCornerShape(currentProDimensions.paddingMedium))
                        .background(color = Bit24Theme.currentColorSystem().infoBackground, shape = RectangleShape)
                        .padding(
                            horizontal = currentProDimensions.paddingMedium,
                            vertical = currentProDimensions.paddingSmall,
                        ),
                    res = R.string.edit_limits_desc,
                    style = currentTypography().body,
                )
                Spacer(modifier = Modifier.height(currentProDimensions.paddingLarge))
                // A map keeps insertion order, so rows render as market, side, order price,
                // amount. Keys are string resources and must stay distinct, or a later entry
                // replaces an earlier one.
                mapOf(
                    R.string.market to "$baseCurrency/$quoteCurrency",

                    R.string.side to stringResource(
                        when (side) {
                            SpotTradeSide.Buy -> R.string.buy
                            SpotTradeSide.Sell -> R.string.sell
                        }
                    ),

                    R.string.order_price to when (editType) {
                        is EditTpSlType.Position -> "${editType.position.entryPrice} $quoteCurrency"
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
                        // The value is placed first and the label second in the row, with
                        // left-to-right text direction forced on both so numbers and currency
                        // pairs are not reordered in a right-to-left layout.
                        StyledText(
                            styledTextBuilder = value,
                            style = currentTypography().body.copy(textDirection = TextDirection.Ltr),
                            color = when (side) {
                                // Only the side row is coloured by trade side; every other value
                                // uses the primary text colour.
                                SpotTradeSide.Buy -> if (key == R.string.side) Bit24Theme.currentColorSystem().buy else Bit24Theme.currentColorSystem().textPrimary
                                SpotTradeSide.Sell -> if (key == R.string.side) Bit24Theme.currentColorSystem().sell else Bit24Theme.currentColorSystem().textPrimary
                            },
                        )
                        ResourceText(
                            res = key, style = currentTypography().body.copy(textDirection = TextDirection.Ltr),
                            color = Bit24Theme.currentColorSystem().textSecondary,
                        )
                    }
                }
                Spacer(modifier = Modifier.height(currentProDimensions.paddingLarge))
                Divider(
                    modifier = Modifier.fillMaxWidth()
                        .background(color = Bit24Theme.currentColorSystem().divider, shape = RectangleShape),
                )
                Spacer(modifier = Modifier.height(currentProDimensions.paddingLarge))
            }

            Row(
                horizontalArrangement = Arrangement.spacedBy(currentProDimensions.paddingMedium),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The percent and price fields split the row one quarter to three quarters; both
                // share profitLimitInfo as secondary info so the two stay marked together.
                SpotTradeTextField(
                    modifier = Modifier.weight(0.25f),
                    value = uiModel?.profitLimitPercent.orEmpty(),
                    isPercent = true,
                    state = ViewState.Content,
                    buyText = "%",
                    onValueChange = viewModel::onProfitPercentChanged,
                    onFocus = viewModel::onProfitPercentFocusChanged,
                    fieldInfoType2 = uiModel?.profitLimitInfo,
                )

                // The profit price has trailing zeros stripped before display, while the loss
                // price below is shown as given; a value like "1.500" appears as "1.5" here only.
                SpotTradeTextField(
                    modifier = Modifier.weight(0.75f),
                    value = uiModel?.profitLimitPrice?.stripTrailingZeros().orEmpty(),
                    state = ViewState.Content,
                    buyText = quoteCurrency,
                    onValueChange = viewModel::onProfitLimitChanged,
                    onFocus = { focused -> viewModel.onProfitLimitFocusChanged(focused, showProfitWarning) },
                    fieldInfoType = when {
                        // The profit limit warning uses "more than price" for Buy and "less than
                        // price" for Sell, the reverse of the loss warning below; keep the two
                        // mappings mirrored when changing either.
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
                    fieldInfoType2 = uiModel?.profitLimitInfo,
                    topText = stringResource(R.string.profit_limit),
                )
            }
            Spacer(modifier = Modifier.height(currentProDimensions.paddingXSmall))
            // Qualified call keeps the non-scoped AnimatedVisibility instead of the ColumnScope one
            androidx.compose.animation.AnimatedVisibility(visible = uiModel?.profitLimitInfo != null) {
                // While hiding, uiModel may already be null, so the text falls back to an empty
                // string instead of failing during the exit animation.
                Text(
                    text = uiModel?.profitLimitInfo.readText() ?: "",
                    style = currentTypography().body,
                    color = Bit24Theme.currentColorSystem().textSecondary,
                )
            }
            Spacer(modifier = Modifier.height(currentProDimensions.paddingMedium))

            Row(
                horizontalArrangement = Arrangement.spacedBy(currentProDimensions.paddingMedium),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                SpotTradeTextField(
                    modifier = Modifier.weight(0.25f),
                    value = uiModel?.lossLimitPercent.orEmpty(),
                    isPercent = true,
                    state = ViewState.Content,
                    buyText = "%",
                    onValueChange = viewModel::onLossPercentChanged,
                    onFocus = viewModel::onLossPercentFocusChanged,
                    fieldInfoType2 = uiModel?.lossLimitInfo,
                )

                SpotTradeTextField(
                    modifier = Modifier.weight(0.75f),
                    value = uiModel?.lossLimitPrice.orEmpty(),
                    state = ViewState.Content,
                    buyText = quoteCurrency,
                    onValueChange = viewModel::onLossLimitChanged,
                    onFocus = { focused -> viewModel.onLossLimitFocusChanged(focused, showLossWarning) },
                    fieldInfoType = when {
                        // Mirrors the profit warning: for Buy the loss limit must sit below the
                        // reference price, for Sell above it. The price shown comes from
                        // priceState, not from the order price in the summary.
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
                    fieldInfoType2 = uiModel?.lossLimitInfo,
                    topText = stringResource(R.string.loss_limit),
                )
            }
            Spacer(modifier = Modifier.height(currentProDimensions.paddingXSmall))
            // Same qualified call as the profit info above, so the loss info text is not bound to
            // the ColumnScope variant. The empty string fallback only matters while the exit
            // animation runs after the info becomes null.
            androidx.compose.animation.AnimatedVisibility(visible = uiModel?.lossLimitInfo != null) {
                Text(
                    text = uiModel?.lossLimitInfo.readText() ?: "",
                    style = currentTypography().body,
                    color = Bit24Theme.currentColorSystem().textSecondary,
                )
            }
            Spacer(modifier = Modifier.height(currentProDimensions.paddingXLarge))
            Row(
                horizontalArrangement = Arrangement.spacedBy(currentProDimensions.buttonSpacing),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Cancel runs the caller's callback before telling the view model the sheet was
                // dismissed; keep this order if the callback relies on state the view model
                // resets.
                ProNewButton(
                    modifier = Modifier.weight(1f),
                    type = ButtonType.Outline(
                        outlineColor = Bit24Theme.currentColorSystem().outlineBorder,
                        textColor = Bit24Theme.currentColorSystem().outlineText,
                    ),
                    text = stringResource(R.string.cancel),
                    textColor = Bit24Theme.currentColorSystem().textPrimary,
                    onClick = {
                        onCancel()
                        viewModel.onSheetDismissed()
                    },
                )

                ProNewButton(
                    modifier = Modifier.weight(1f),
                    type = ButtonType.Fill(Bit24Theme.currentColorSystem().primary),
                    text = stringResource(R.string.apply_settings),
                    onClick = { viewModel.onApplySettings(showLimits.value) },
                    state = uiModel?.applyButtonState ?: ViewState.Content,
                )
            }
            Spacer(modifier = Modifier.height(currentProDimensions.paddingXLarge))
        }
    }
}
