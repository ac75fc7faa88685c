/*
 * Renders the body of a sheet that shows one margin order: a header with a close button and the
 * order id, the order's summary card, its trades separated by dividers, and, when the ui model
 * asks for them, a cancel confirmation dialog and an edit-limits sheet. Every user interaction is
 * sent to the view model as a MarginOrderDetailUiAction, and what is drawn comes back through its
 * ui state, so the view model decides when the dialog and the limits sheet are visible. Loading
 * starts from orderId, and any event the view model emits on its events flow is passed to the
 * caller as a cancelled order.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.component.marginOrderDetailSheet

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import com.cytario.core.domain.SpotTradeSide
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.orders.cancelSpotOrderConfirmationDialog
import com.cytario.core.ui.theme.currentTypography
import com.cytario.margin.core.model.EditTpSlType
import com.cytario.margin.core.model.LimitsDataModel
import com.cytario.margin.core.profitLossSheet.ProfitLossSheetContent
import com.cytario.orders.core.margin.MarginOpenOrderItem
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderSide
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderStatus
import com.cytario.util.common.ext.orPlaceholder
import com.cytario.util.common.ext.parseBigDecimal
import ir.myter.bit24.R
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.dokar.sheets.BottomSheetValue
import com.dokar.sheets.rememberBottomSheetState
import com.garlania.bit24.presentation.marginTab.childTabs.component.marginOrderDetailSheet.component.MarginOrderTradeItem
import kotlinx.coroutines.flow.collectLatest

@Composable
fun MarginOrderDetailsSheet(
    orderId: String,
    onOrderCancelled: () -> Unit,
    viewModel: MarginOrderDetailViewModel = hiltViewModel(),
    onDismissSheet: () -> Unit,
) {

    // Keyed on orderId, so a new id requests its details again, while recompositions with the same
    // id send no repeat request.
    LaunchedEffect(orderId) {
        viewModel.sendAction(MarginOrderDetailUiAction.GetOrderDetails(orderId))
    }

    // Keyed on Unit, so a single collector runs for as long as this composable stays composed.
    // Every emitted event calls onOrderCancelled, whatever its value, because the lambda ignores
    // what it receives.
    LaunchedEffect(Unit) {
        viewModel.events.collectLatest {
            onOrderCancelled()
        }
    }

    // The content lambda receives the current ui model from uiState, and the view model's
    // sendAction handles the actions. The looseStateFlow events given here are a separate stream
    // from the events flow collected above.
    CommonScreen(
        uiState = viewModel.uiState.collectAsStateWithLifecycle(),
        events = viewModel.looseStateFlow,
        onAction = viewModel::sendAction,
        fillParent = false,
        content = { uiModel ->
            val order = uiModel.orderDetails?.marginOrder
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = currentProDimensions.horizontalPadding, vertical = currentProDimensions.mediumSpacing),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Bit24ProNewIconButton(
                    icon = R.drawable.close_icon_new,
                    onClick = onDismissSheet,
                    buttonType = IconButtonType.Icon(),
                    curveType = CurveType.Full,
                )
                // weight(1f) gives the title all the width left after the icon button. Until the
                // order has loaded, order is null and the id part of the title shows "-".
                Bit24ProText(
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.margin_order_details, order?.id.orPlaceholder("-")),
                    style = currentTypography.headerTitle,
                )
            }
            // The order's overview; only an open order can be cancelled, and its limits edited
            // while the order allows it.
            order?.let {
                MarginOpenOrderItem(
                    order = it,
                    showEdit = it.tpSlIsEditable,
                    showCancel = it.status == MarginOrderStatus.IN_PROGRESS,
                    onCancelClick = { viewModel.sendAction(MarginOrderDetailUiAction.OnCancelOrderClicked) },
                    onEditProfitAndLoss = { viewModel.sendAction(MarginOrderDetailUiAction.ShowEditLimitsSheet(it)) },
                )
            }
            uiModel.orderDetails?.trades.orEmpty().forEach { item ->
                MarginOrderTradeItem(trade = item)
                // A divider follows every trade, the last one included. When trades is null,
                // orEmpty turns it into an empty list, so no rows are drawn.
                HorizontalDivider(
                    modifier = Modifier.padding(horizontal = currentProDimensions.horizontalPadding),
                    thickness = currentProDimensions.dividerThickness,
                    color = Bit24Theme.currentColorSystem().divider
                )
            }
            if (uiModel.showCancelDialog) {
                // The title and description fall back to empty strings when the order is missing.
                // The state of the confirm button comes from the ui model rather than from this
                // dialog.
                cancelSpotOrderConfirmationDialog(
                    title = stringResource(R.string.deletingOrder, order?.market.orEmpty()),
                    description = stringResource(R.string.areYouSureYouWantToDeleteOrder, order?.sideText.orEmpty(), order?.marketSymbol.orEmpty()),
                    onDismissDialog = { viewModel.sendAction(MarginOrderDetailUiAction.OnDismissCancelDialog) },
                    viewState = uiModel.cancelButtonViewState,
                    onCancel = { viewModel.sendAction(MarginOrderDetailUiAction.OnConfirmCancelDialog) },
                )
            }
            if (uiModel.limitsSheetState == BottomSheetValue.Expanded && order != null) {
                // The limits sheet is drawn only when the ui model marks it Expanded and the order
                // has loaded. Its sheet state is created already expanded, so dismissing goes
                // through DismissEditLimitsSheet, which changes limitsSheetState and removes the
                // sheet from composition.
                Bit24ProBottomSheet(
                    sheetState = rememberBottomSheetState(BottomSheetValue.Expanded),
                    onDismiss = { viewModel.sendAction(MarginOrderDetailUiAction.DismissEditLimitsSheet) },
                ) {
                    // Any side other than SELL maps to Buy. The leverage string is parsed into a
                    // BigDecimal, and missing percentages become empty strings. In onClose the
                    // sheet is dismissed first and then OnRefresh is sent, so the order is
                    // reloaded after editing and the card shows the current limits.
                    ProfitLossSheetContent(
                        baseCoinSymbol = order.baseCoin?.symbol.orEmpty(),
                        quoteCoinSymbol = order.quoteCoin?.symbol.orEmpty(),
                        type = EditTpSlType.Order(order),
                        leverage = order.leverage.parseBigDecimal(),
                        side = if (order.side == MarginOrderSide.SELL) SpotTradeSide.Sell else SpotTradeSide.Buy,
                        limits = LimitsDataModel(
                            takeProfit = order.takeProfit,
                            takeProfitPercentage = order.takeProfitPercent.orEmpty(),
                            stopLoss = order.stopLoss,
                            stopLossPercentage = order.stopLossPercent.orEmpty(),
                        ),
                        onLimitsReady = {},
                        onHasLiquidityRisk = {},
                        onClose = {
                            viewModel.sendAction(MarginOrderDetailUiAction.DismissEditLimitsSheet)
                            viewModel.sendAction(MarginOrderDetailUiAction.OnRefresh)
                        },
                    )
                }
            }
        }
    )
}
