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
import com.cytario.core.ui.component.IconButton
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.ProNewButton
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

@Composable
fun TradeDetailItem(
    modifier: Modifier = Modifier,
    trade: Trade,
    baseSymbol: String?,
    quoteSymbol: String?,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing),
    ) {
        DetailDataRow(
            key = R.string.tradeTime, value = trade.createdAt
        )

        // Symbols are put into the text as is, so a null symbol prints as "null" next to the
        // value.
        DetailDataRow(
            key = R.string.price_pro,
            value = "${orPlaceholder(trade.price, "-")} $quoteSymbol"
        )

        DetailDataRow(
            key = R.string.amount,
            value = "${orPlaceholder(trade.value, "-")} $baseSymbol"
        )

        // The fee unit is the trade's own quoteCoin and not the order's quote symbol passed in.
        DetailDataRow(
            key = R.string.fee,
            value = "${orPlaceholder(trade.commission, "-")} ${trade.quoteCoin?.symbol}"
        )

        DetailDataRow(
            key = R.string.role,
            value = stringResource(
                when (trade.role) {
                    SpotRole.Maker -> R.string.maker
                    SpotRole.Taker -> R.string.taker
                    else -> R.string.dash
                }
            )
        )

        DetailDataRow(
            key = R.string.totalCost,
            value = "${orPlaceholder(trade.total, "-")} $quoteSymbol"
        )
    }
}

@Composable
fun TradesList(
    modifier: Modifier,
    baseSymbol: String?,
    quoteSymbol: String?,
    trades: List<Trade>?,
) {
    // This uses a fresh Modifier rather than the modifier parameter, so a caller's modifier has no
    // effect here.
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

        // A null list shows only the section title. A divider goes between items, never after the
        // last one.
        trades?.forEachIndexed { index, trade ->
            TradeDetailItem(
                trade = trade,
                baseSymbol = baseSymbol,
                quoteSymbol = quoteSymbol,
            )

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

@Composable
fun OrderOverview(
    modifier: Modifier,
    isManual: Boolean,
    strategyName: String?,
    order: SpotOrder?,
    onCancel: () -> Unit,
) {
    // This uses a fresh Modifier as well, so the modifier parameter is ignored.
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
            key = R.string.orderTime, value = orPlaceholder(order?.createdAt, "-")
        )

        // Strategy is shown only for bot orders; manual orders have no strategy.
        if (!isManual) DetailDataRow(
            key = R.string.bots_strategy, value = orPlaceholder(strategyName, "-")
        )

        val side = order?.side
        // The colour falls back to negative for anything that is not Buy, so an unknown side shows
        // a dash in the sell colour.
        DetailDataRow(
            key = R.string.side,
            value = stringResource(
                if (side == SpotSide.Buy) R.string.buy
                else if (side == SpotSide.Sell) R.string.sell
                else R.string.dash
            ),
            valueColor = if (side == SpotSide.Buy) currentColorSystem.positive
            else currentColorSystem.negative
        )

        DetailDataRow(
            key = R.string.type,
            value = stringResource(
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

        // The unit comes from coin.symbol and prints "null" when missing. Average price and price
        // use the same symbol field.
        DetailDataRow(
            key = R.string.meanPrice,
            value = "${orPlaceholder(order?.averagePrice, "-")} ${order?.coin?.symbol}"
        )

        DetailDataRow(
            key = R.string.price_,
            value = "${orPlaceholder(order?.price, "-")} ${order?.coin?.symbol}"
        )

        DetailDataRow(
            key = R.string.amount, value = "${orPlaceholder(order?.amount, "-")} ${order?.unit}"
        )

        // filledPercent is not run through orPlaceholder, so a null order or a null percent prints
        // as "null%".
        DetailDataRow(
            key = R.string.completed_, value = "${order?.filledPercent}% (${
                orPlaceholder(
                    order?.filledAmount, "-"
                )
            } ${order?.unit})"
        )

        // Only TrailingStop and OCO decorate the condition. Every other type, and a null order,
        // shows baseCondition as is; a null result falls back to "-" in the row below.
        val condition = when (order?.type) {
            is SpotType.TrailingStop -> when (order.status?.value) {
                "0" -> {
                    val activationPrice = order.triggerPrice
                    val trailingDistance = order.stopPrice
                    "$activationPrice ✅ | $trailingDistance ✅"
                }

                "5" -> {
                    val trailingGap = order.stopPrice
                    val activationPrice = order.triggerPrice
                    "$activationPrice ✅ | $trailingGap"
                }

                "6" -> {
                    val activationPrice = order.triggerPrice
                    "$activationPrice | >= قیمت فعالسازی"
                }

                else -> "-"
            }

            is SpotType.OCO -> {
                val ocoStatus = order.ocoStatus
                // OCO status "0" ticks the front of baseCondition and "2" ticks the end. Any other
                // value shows no tick. The space before the suffix stays even when the suffix is
                // empty, leaving a trailing space.
                val statusPrefix = when (ocoStatus) {
                    "0" -> "✅ "
                    else -> ""
                }
                val statusSuffix = when (ocoStatus) {
                    "2" -> " ✅"
                    else -> ""
                }

                "$statusPrefix${order.baseCondition} $statusSuffix"
            }

            else -> order?.baseCondition
        }

        DetailDataRow(
            key = R.string.condition, value = orPlaceholder(condition, "-")
        )

        DetailDataRow(
            key = R.string.totalCost,
            value = "${orPlaceholder(order?.totalCost, "-")} ${order?.totalCostUnit}"
        )

        // The cancel button needs three things together: an Open status, a non-Market type and a
        // manual order. PartiallyExecuted is a separate status here, so a partly filled order gets
        // no button. Bot orders never get one.
        if (order?.status is SpotStatus.Open && order.type !is SpotType.Market && isManual) {
            ProNewButton(
                modifier = Modifier.fillMaxWidth(),
                textRes = R.string.cancel_order,
                buttonSize = ButtonSize.Medium,
                buttonType = ButtonType.Outline(
                    backgroundColor = currentColorSystem.surface, borderColor = currentColorSystem.border
                ),
                contentColor = currentColorSystem.negative,
                onClick = onCancel
            )
        }
    }
}

@Composable
fun SpotOrderDetailSheet(
    orderId: String,
    isManual: Boolean,
    strategyName: String? = null,
    onDismiss: () -> Unit = {},
    onDismissSheet: () -> Unit,
) {
    val viewModel = hiltViewModel<SpotOrderDetailSheetViewModel>()

    // Keyed on orderId, so a new id in the same sheet reloads the details. The same id is not
    // fetched again when the sheet recomposes.
    LaunchedEffect(orderId) { viewModel.sendAction(SpotOrderDetailUiAction.GetOrderDetails(orderId)) }

    // Any event from the view model closes the sheet via onDismiss; the event's content is
    // ignored. Keyed on Unit so the collector starts once and lives as long as this composable.
    LaunchedEffect(Unit) { viewModel.events.collectLatest { onDismiss() } }

    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val snackbarMessages = viewModel.messages

    CommonScreen(
        uiState = uiState,
        snackbarMessages = snackbarMessages,
        handleUiAction = viewModel::sendAction,
        topBar = {},
        successContent = { data ->
            Column(
                modifier = Modifier.fillMaxSize(),
            ) {
                val order = data.order
                // Closing does two things. It hides the sheet and clears the view model state, so
                // reopening for another order does not first show the old one.
                SheetHeader(order = order, onClose = { onDismissSheet(); viewModel.sendAction(SpotOrderDetailUiAction.ClearState) })

                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = currentProDimensions.dividerThickness,
                    color = currentColorSystem.divider
                )

                OrderOverview(
                    modifier = Modifier.fillMaxWidth(),
                    order = order,
                    isManual = isManual,
                    strategyName = strategyName,
                    onCancel = { viewModel.sendAction(SpotOrderDetailUiAction.ShowDialog(DialogDefinition.CancelOrder)) })

                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = currentProDimensions.dividerThickness,
                    color = currentColorSystem.divider
                )

                TradesList(
                    modifier = Modifier, trades = order?.trades?.sortedByDescending { it.createdAt }, baseSymbol = order?.coin?.symbol, quoteSymbol = order?.quoteCoin?.symbol
                )
            }
        },
        dialogContent = { SpotOrderDetailDialogs(viewModel = viewModel) },
    )
}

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
        IconButton(
            icon = R.drawable.close_icon_new,
            onClick = onClose,
            buttonType = IconButtonType.Icon(),
            buttonSize = IconButtonSize.Custom(width = currentProDimensions.iconButtonWidth, height = currentProDimensions.iconButtonHeight, padding = currentProDimensions.contentPadding),
            curveType = CurveType.Full,
            color = currentColorSystem.sheetBackground
        )

        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.End
        ) {
            plainText(
                text = stringResource(
                    R.string.proOrderDetailX, orPlaceholder(order?.id, "-")
                ), modifier = Modifier.fillMaxWidth(), style = currentTypography.headerTitle
            )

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
