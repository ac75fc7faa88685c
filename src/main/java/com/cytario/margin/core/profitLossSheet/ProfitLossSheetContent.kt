/*
 * Shows a sheet for setting take-profit and stop-loss limits, either for a new trade or for an
 * existing position or order, backed by a ProfitLossSheetViewModel. On entry it sends the view
 * model the starting values taken from the arguments, and on leaving it clears the model. Two
 * flows from the view model drive the outcome: update results either close the sheet or start a
 * liquidity-risk warning, and confirmations hand a new trade's limits back to the caller. Form
 * state such as the amount, price and warning flags lives here and is passed into
 * EditTpSlSheetContent.
 */
package com.cytario.margin.core.profitLossSheet

import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.cytario.core.domain.SpotTradeSide
import com.cytario.core.ui.CommonScreen
import com.cytario.margin.core.model.EditTpSlType
import com.cytario.margin.core.model.LimitsDataModel
import com.cytario.margin.core.liquidityRiskDialog.LiquidityRiskDialog

import java.math.BigDecimal

import kotlinx.coroutines.flow.collectLatest

@Composable
fun ProfitLossSheetContent(
    modifier: Modifier = Modifier,
    baseCoinSymbol: String,
    quoteCoinSymbol: String,
    type: EditTpSlType,
    leverage: BigDecimal,
    side: SpotTradeSide,
    limits: LimitsDataModel?,
    onLimitsReady: (LimitsDataModel) -> Unit,
    onHasLiquidityRisk: (String) -> Unit,
    onClose: () -> Unit,
    viewModel: ProfitLossSheetViewModel = hiltViewModel()
) {
    // True for a position or order edit and false for a new trade; it is recomputed only when type
    // changes.
    val isTpSlEdit by remember(type) { derivedStateOf { type is EditTpSlType.Position || type is EditTpSlType.Order } }
    // A new trade has no id and gets an empty string, as does an order whose id is null.
    val orderId by remember(type) {
        mutableStateOf(
            when (type) {
                is EditTpSlType.Order -> type.order.id.orEmpty()
                is EditTpSlType.Position -> type.position.marginOrderId
                is EditTpSlType.Trade -> ""
            }
        )
    }

    // Marks a new trade that has no limits yet.
    val isPlaceOrder by remember(type) {
        derivedStateOf {
            type is EditTpSlType.Trade && limits == null
        }
    }

    // With a Unit key this runs once, so values captured at first composition are sent and later
    // argument changes are not. Limit fields missing from limits are sent as empty strings.
    DisposableEffect(Unit) {
        viewModel.sendAction(
            ProfitLossSheetUiAction.SetDefaultValue(
                id = orderId,
                tradeSide = side,
                quoteCoinSymbol = quoteCoinSymbol,
                baseCoinSymbol = baseCoinSymbol,
                profitValue = limits?.takeProfit.orEmpty(),
                profitPercent = limits?.takeProfitPercentage.orEmpty(),
                lossValue = limits?.stopLoss.orEmpty(),
                lossPercent = limits?.stopLossPercentage.orEmpty(),
                selectedLeverage = leverage,
                type = type,
                isEdit = isTpSlEdit,
            )
        )
        // Clearing on exit stops stale values from showing up the next time the sheet opens.
        onDispose {
            viewModel.sendAction(ProfitLossSheetUiAction.ClearModel)
        }
    }

    // When editing an existing position or order, the risk warning stays inside this sheet as a
    // dialog; for a new trade the message is handed to the caller. A success closes the sheet.
    LaunchedEffect(Unit) {
        // Each emission is a succeeded flag with a message. A failed update matches no branch, so
        // the sheet stays open.
        viewModel.updateFlow
            .collectLatest { (succeeded, message) ->
                when {
                    // An empty message means there is no liquidity risk.
                    succeeded && message.isEmpty() -> onClose()
                    succeeded && isTpSlEdit -> viewModel.sendAction(ProfitLossSheetUiAction.ShowLiquidityRiskDialog)
                    succeeded -> onHasLiquidityRisk(message)
                }
            }
    }

    // On confirm, a new trade reports its limits; missing fields become empty strings, so the
    // caller always gets a complete model.
    LaunchedEffect(Unit) {
        // The fields are read from currentState when the confirmation arrives, not from an earlier
        // snapshot.
        viewModel.liquidityRiskFlow.collectLatest { confirmed ->
            val uiModel = viewModel.currentState.uiModel
            // A rejection, or any emission during an edit, does nothing here.
            if (confirmed && !isTpSlEdit) {
                onLimitsReady(
                    LimitsDataModel(
                        takeProfit = uiModel?.profitValue ?: "",
                        takeProfitPercentage = uiModel?.profitPercentValue ?: "",
                        stopLoss = uiModel?.lossValue ?: "",
                        stopLossPercentage = uiModel?.lossPercentValue ?: ""
                    )
                )
            }
        }
    }

    // Hidden at first for a new trade without limits and shown otherwise. It is reset whenever
    // isPlaceOrder changes.
    val showLimits = remember(isPlaceOrder) { mutableStateOf(!isPlaceOrder) }
    // Edits start from the existing order or position amount, and a new trade starts empty.
    val amountState = remember(type) {
        mutableStateOf(
            when (type) {
                is EditTpSlType.Order -> type.order.amount
                is EditTpSlType.Position -> type.position.amount
                is EditTpSlType.Trade -> ""
            }
        )
    }
    // These flags are shared with EditTpSlSheetContent and survive recomposition.
    val showProfitWarning = remember { mutableStateOf(false) }
    val showLossWarning = remember { mutableStateOf(false) }

    // The content lambda gets the current uiModel from uiState. Events and user actions go through
    // the same view model.
    CommonScreen(
        modifier = modifier.wrapContentHeight(),
        uiState = viewModel.uiState.collectAsState(),
        events = viewModel.looseStateFlow,
        onAction = viewModel::sendAction,
        fillParent = false,
        content = { uiModel ->
            val priceState = remember(uiModel.marketPrice, uiModel.orderPrice) {
                // Falls back to the order price when the market price is empty. For example, a
                // market price of "" and an order price of "100" gives "100".
                mutableStateOf(uiModel.marketPrice.ifEmpty { uiModel.orderPrice })
            }
            with(
                EditTpSlSheetContent(
                    baseCurrency = baseCoinSymbol,
                    quoteCurrency = quoteCoinSymbol,
                    side = side,
                    editType = type,
                    uiModel = uiModel,
                    showLimits = showLimits,
                    amountState = amountState,
                    viewModel = viewModel,
                    showProfitWarning = showProfitWarning,
                    priceState = priceState,
                    showLossWarning = showLossWarning,
                    onCancel = onClose,
                )
            ) { Content() }
            if (uiModel.showLiquidityRiskDialog) {
                // Every button clears the flag that shows this dialog.
                LiquidityRiskDialog(
                    liquidityPrice = uiModel.liquidityPrice,
                    side = side,
                    buttonSubmitEnabled = true,
                    // Going on with the risky stop-loss sends the update that the dialog held back.
                    onSubmitButtonClicked = {
                        viewModel.sendAction(ProfitLossSheetUiAction.DismissLiquidityRiskDialog)
                        viewModel.sendAction(ProfitLossSheetUiAction.CheckWarningOnFieldUnFocus(true, true))
                    },
                    onButtonCancelClicked = { viewModel.sendAction(ProfitLossSheetUiAction.DismissLiquidityRiskDialog) },
                    onDismissDialog = { viewModel.sendAction(ProfitLossSheetUiAction.DismissLiquidityRiskDialog) },
                )
            }
        }
    )
}
