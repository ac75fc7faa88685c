/*
 * Renders a detail sheet for a single spot order: a header with the order id and status, an
 * overview of the order's fields, and the list of its trades. SpotOrderDetailSheet gets a Hilt
 * view model, asks it to load the order whenever orderId changes, and draws whatever its uiState
 * holds through CommonScreen. The inner composables only read the SpotOrder and Trade values. User
 * actions go back to the view model as SpotOrderDetailUiAction values: close sends ResetData and
 * cancel sends OnCancelClicked. Every event the view model emits calls onDismiss, and missing
 * fields fall back through orPlaceholder("-").
 */
package com.cytario.orders.core.spotOrderDetailSheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.core.domain.spot.SpotSide
import com.cytario.core.domain.spot.SpotStatus
import com.cytario.core.domain.spot.SpotType
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24Theme.currentColorSystem
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.orders.core.DetailDataRow
import com.cytario.services.pro.orders.domain.entity.spotHistory.SpotRole
import com.cytario.services.pro.orders.domain.entity.spotHistory.detail.SpotOrder
import com.cytario.services.pro.orders.domain.entity.spotHistory.detail.Trade
import com.cytario.util.common.ext.orPlaceholder
import ir.myter.bit24.R
import kotlinx.coroutines.flow.collectLatest

/**
 * Shows one trade as a stack of label/value rows. Price and total take the order's quote symbol
 * from the caller, while the fee takes the trade's own quoteCoin symbol.
 */
@Composable
fun TradeDetailItem(
    modifier: Modifier = Modifier,
    trade: Trade,
    baseSymbol: String?,
    quoteSymbol: String?,
) {
    // The caller's modifier is applied here, so the spacing between rows comes from itemSpacing.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing),
    ) {
        DetailDataRow(
            labelRes = R.string.tradeTime, data = trade.createdAt
        )

        DetailDataRow(
            labelRes = R.string.price_pro,
            data = "${trade.price.orPlaceholder("-")} $quoteSymbol"
        )

        DetailDataRow(
            labelRes = R.string.amount,
            data = "${trade.value.orPlaceholder("-")} $baseSymbol"
        )

        DetailDataRow(
            labelRes = R.string.fee,
            data = "${trade.commission.orPlaceholder("-")} ${trade.quoteCoin?.symbol}"
        )

        // Maps the role to a string resource, so any role other than Maker or Taker, including
        // null, shows the dash resource.
        DetailDataRow(
            labelRes = R.string.role,
            data = stringResource(
                when (trade.role) {
                    SpotRole.Maker -> R.string.maker
                    SpotRole.Taker -> R.string.taker
                    else -> R.string.dash
                }
            )
        )

        DetailDataRow(
            labelRes = R.string.totalCost,
            data = "${trade.total.orPlaceholder("-")} $quoteSymbol"
        )
    }
}

/**
 * Draws the section title, then one TradeDetailItem per trade in the order given. When trades is
 * null or empty, only the title is shown.
 */
@Composable
fun TradesList(
    modifier: Modifier,
    baseSymbol: String?,
    quoteSymbol: String?,
    trades: List<Trade>?,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(currentProDimensions.contentPadding),
    ) {
        stringResourceText(
            text = R.string.orderTrades,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = currentProDimensions.titleBottomPadding),
            style = currentTypography.sectionTitle
        )

        trades?.forEachIndexed { index, trade ->
            TradeDetailItem(
                trade = trade,
                baseSymbol = baseSymbol,
                quoteSymbol = quoteSymbol,
            )

            // Dividers go only between items and never after the last one. With 3 trades, indices
            // 0 and 1 get a divider and index 2 does not, which gives 2 dividers.
            if (index < trades.lastIndex) {
                HorizontalDivider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = currentProDimensions.mediumSpacing),
                    color = currentColorSystem.divider
                )
            }
        }
    }
}

/**
 * Shows the order's summary fields. The cancel button appears only for open, non-market, manual
 * orders. order may be null while loading, so every field reads through a safe call.
 */
@Composable
fun OrderOverview(
    modifier: Modifier,
    isManual: Boolean,
    strategyName: String?,
    order: SpotOrder?,
    onCancel: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = currentColorSystem.surface)
            .padding(
                horizontal = currentProDimensions.horizontalPadding, vertical = currentProDimensions.verticalPadding
            ),
        verticalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing),
    ) {
        stringResourceText(
            text = R.string.overview,
            modifier = Modifier.fillMaxWidth(),
            style = currentTypography.sectionTitle
        )

        Spacer(modifier = Modifier.height(currentProDimensions.itemSpacing))

        DetailDataRow(
            labelRes = R.string.orderTime, data = order?.createdAt.orPlaceholder("-")
        )

        // The strategy row is shown only when isManual is false.
        if (!isManual) DetailDataRow(
            labelRes = R.string.bots_strategy, data = strategyName.orPlaceholder("-")
        )

        val side = order?.side
        // Only Buy gets the positive color. Sell and any unknown or null side use the negative
        // color, even when the label falls back to the dash.
        DetailDataRow(
            labelRes = R.string.side,
            data = stringResource(
                if (side == SpotSide.Buy) R.string.buy
                else if (side == SpotSide.Sell) R.string.sell
                else R.string.dash
            ),
            color = if (side == SpotSide.Buy) currentColorSystem.positive
            else currentColorSystem.negative
        )

        // Each listed SpotType has its own label. A null order or any other type shows the dash
        // resource.
        DetailDataRow(
            labelRes = R.string.type,
            data = stringResource(
                when (order?.type) {
                    SpotType.Limit -> R.string.limit
                    SpotType.Market -> R.string.market
                    SpotType.OCO -> R.string.oco
                    SpotType.StopLimit -> R.string.stopLimit
                    SpotType.StopMarket -> R.string.stopMarket
                    SpotType.TrailingStop -> R.string.trailingStop
                    else -> R.string.dash
                }
            ),
        )

        DetailDataRow(
            labelRes = R.string.meanPrice,
            data = "${order?.fillPrice.orPlaceholder("-")} ${order?.quoteCoin?.symbol}"
        )

        DetailDataRow(
            labelRes = R.string.price_,
            data = "${order?.price.orPlaceholder("-")} ${order?.quoteCoin?.symbol}"
        )

        DetailDataRow(
            labelRes = R.string.amount, data = "${order?.value.orPlaceholder("-")} ${order?.valueCoinSymbol}"
        )

        DetailDataRow(
            labelRes = R.string.completed_, data = "${order?.filledPercent}% (${
                order?.filledValue.orPlaceholder("-")
            } ${order?.valueCoinSymbol})"
        )

        // Builds the condition text from the order type. Trailing-stop and OCO orders add check
        // marks to their parts, and every other type uses the order's raw condition.
        val condition = when (order?.type) {
            is SpotType.TrailingStop -> when (order.status?.value) {
                "0" -> {
                    // For status "0", both the activation price and the trailing distance are
                    // marked with a check.
                    val activationPrice = order.activationPriceCondition
                    val trailingDistance = order.trailingPriceCondition
                    "$activationPrice ✅ | $trailingDistance ✅"
                }

                "5" -> {
                    // For status "5", only the activation price is marked with a check, and the
                    // trailing gap is shown plain.
                    val trailingGap = order.trailingPriceCondition
                    val activationPrice = order.activationPriceCondition
                    "$activationPrice ✅ | $trailingGap"
                }

                "6" -> {
                    // For status "6", nothing is marked, and the activation price is followed by a
                    // fixed label.
                    val activationPrice = order.activationPriceCondition
                    "$activationPrice | >= قیمت فعالسازی"
                }

                else -> "-"
            }

            is SpotType.OCO -> {
                // The check mark's place depends on triggeredCategoryType. For "0" the text is "✅
                // cond " with a trailing space. For "2" it is "cond  ✅" with two spaces. For
                // anything else it is "cond " with a trailing space.
                val ocoStatus = order.triggeredCategoryType
                val statusPrefix = when (ocoStatus) {
                    "0" -> "✅ "
                    else -> ""
                }
                val statusSuffix = when (ocoStatus) {
                    "2" -> " ✅"
                    else -> ""
                }

                "$statusPrefix${order.condition} $statusSuffix"
            }

            else -> order?.condition
        }

        DetailDataRow(
            labelRes = R.string.condition, data = condition.orPlaceholder("-")
        )

        DetailDataRow(
            labelRes = R.string.totalCost,
            data = "${order?.total.orPlaceholder("-")} ${order?.totalCoinSymbol}"
        )

        // If order is null, the status check is false, so the smart-cast read of order.type after
        // && is reached only for a non-null order.
        if (order?.status is SpotStatus.Open && order.type !is SpotType.Market && isManual) {
            Bit24ProNewButton(
                modifier = Modifier.fillMaxWidth(),
                textRes = R.string.cancel_order,
                buttonSize = ButtonSize.Medium,
                buttonType = ButtonType.Outline(
                    bgColor = currentColorSystem.surface, borderColor = currentColorSystem.border
                ),
                contentColor = currentColorSystem.negative,
                onClick = onCancel
            )
        }
    }
}

/**
 * Entry composable for the sheet. onDismiss reacts to view-model events, and onDismissSheet is
 * called from the header's close button.
 */
@Composable
fun SpotOrderDetailSheet(
    orderId: String,
    isManual: Boolean,
    strategyName: String? = null,
    onDismiss: () -> Unit = {},
    onDismissSheet: () -> Unit,
) {
    val viewModel = hiltViewModel<SpotOrderDetailSheetViewModel>()

    // Keyed on orderId, so a new id sends GetOrderDetails again, while recomposing with the same
    // id does not.
    LaunchedEffect(orderId) { viewModel.sendAction(SpotOrderDetailUiAction.GetOrderDetails(orderId)) }

    // The Unit key starts this collector once for as long as the composable stays in composition.
    // Each event calls onDismiss, whatever the event carries.
    LaunchedEffect(Unit) { viewModel.events.collectLatest { onDismiss() } }

    // Collected with lifecycle awareness, so state updates stop being collected while the
    // lifecycle is below the started state.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()

    CommonScreen(
        uiState = uiState,
        events = viewModel.looseStateFlow,
        onAction = viewModel::sendAction,
        fillParent = false,
        content = { data ->
            Column(
                modifier = Modifier.fillMaxWidth(),
            ) {
                val order = data.orderDetail?.order
                // Closing does two things: it calls onDismissSheet, then sends ResetData to the
                // view model.
                SheetHeader(order = order, onClose = { onDismissSheet(); viewModel.sendAction(SpotOrderDetailUiAction.ResetData) })

                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = currentProDimensions.dividerThickness,
                    color = currentColorSystem.divider
                )

                // Cancel does not cancel directly. It sends OnCancelClicked, and the view model's
                // state then drives SpotOrderCancelDialogContent.
                OrderOverview(
                    modifier = Modifier.fillMaxWidth(),
                    order = order,
                    isManual = isManual,
                    strategyName = strategyName,
                    onCancel = { viewModel.sendAction(SpotOrderDetailUiAction.OnCancelClicked) })

                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = currentProDimensions.dividerThickness,
                    color = currentColorSystem.divider
                )

                // sortedByDescending returns a new list ordered by createdAt with the newest first
                // and leaves the state's list unchanged. The base and quote symbols come from the
                // order.
                TradesList(
                    modifier = Modifier, trades = data.orderDetail?.trades?.sortedByDescending { it.createdAt }, baseSymbol = order?.baseCoin?.symbol, quoteSymbol = order?.quoteCoin?.symbol
                )
            }
        },
    )
    // Composed outside CommonScreen's content, so the dialog is always part of the tree and reads
    // uiModel from the current state value on each recomposition.
    SpotOrderCancelDialogContent(sheetViewModel = viewModel, model = uiState.value.uiModel)
}

/**
 * Draws the header row: the close button at the start, then a column weighted to fill the rest
 * that holds the title and the status, aligned to the end.
 */
@Composable
fun SheetHeader(onClose: () -> Unit, order: SpotOrder?) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = currentProDimensions.mediumSpacing, topEnd = currentProDimensions.mediumSpacing))
            .background(currentColorSystem.sheetBackground)
            .padding(horizontal = currentProDimensions.horizontalPadding, vertical = currentProDimensions.mediumSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Bit24ProNewIconButton(
            icon = R.drawable.close_icon_new,
            onClick = onClose,
            buttonType = IconButtonType.Icon(),
            curveType = CurveType.Full,
        )

        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.End
        ) {
            // The order id is formatted into the proOrderDetailX string and falls back to "-" when
            // order or its id is missing.
            plainText(
                text = stringResource(
                    R.string.proOrderDetailX, order?.id.orPlaceholder("-")
                ), modifier = Modifier.fillMaxWidth(), style = currentTypography.headerTitle
            )

            // Open is matched by type with is, while the other statuses are matched by equality. A
            // null status or any unlisted one shows the empty string resource.
            stringResourceText(
                text = when (order?.status) {
                    is SpotStatus.Open -> R.string.inProcess
                    SpotStatus.PartiallyExecuted -> R.string.partiallyExecuted
                    SpotStatus.Canceled -> R.string.canceled_
                    SpotStatus.Done -> R.string.done
                    else -> R.string.empty
                }, style = currentTypography.caption, color = currentColorSystem.textSecondary
            )
        }
    }
}
