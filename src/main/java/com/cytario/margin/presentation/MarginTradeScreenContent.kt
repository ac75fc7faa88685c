/*
 * Shows the margin trade screen's dialogs and bottom sheets, all driven by one UI model and a set
 * of sheet states supplied by the caller. Each dialog is composed only while its flag or message
 * on the model is set. Its confirm and dismiss callbacks go to the view model, so a dialog stays
 * up until the view model changes that model state. Every sheet body sits inside a
 * Bit24ProBottomSheet bound to its own state, and the same coroutine scope is passed to the
 * sheets. The close-position sheet is the only one also pushed open or shut from model state,
 * through an effect.
 */
package com.cytario.margin.presentation

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.core.ui.orders.cancelSpotOrderConfirmationDialog
import com.cytario.margin.core.showCloseMarginPositionDialog
import com.cytario.margin.core.liquidityRiskDialog.LiquidityRiskDialog
import com.cytario.margin.presentation.component.BonusTradeWarningDialog
import com.cytario.margin.presentation.component.showErrorDialog
import com.cytario.margin.presentation.component.showInsufficientBalanceDialog
import com.cytario.spot_trade.components.HighValueDifferentiateDialog
import com.cytario.util.common.ext.isNonBlankText
import com.cytario.util.common.ext.orPlaceholder
import com.dokar.sheets.BottomSheetState
import com.dokar.sheets.BottomSheetValue
import ir.myter.bit24.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The eleven sheet states are owned by the caller and some are shared between sheets. The order
 * sheet also receives modifySheetState, the modify sheet receives transferSheetState, and the
 * transfer sheet receives confirmSheetState.
 */
@Composable
fun MarginTradeScreenContent(
    model: MarginTradeUiModel?,
    snackbarHostState: SnackbarHostState,
    viewModel: MarginTradeViewModel,
    scope: CoroutineScope,
    balanceSheetState: BottomSheetState,
    contentSheetState: BottomSheetState,
    modifySheetState: BottomSheetState,
    confirmSheetState: BottomSheetState,
    detailSheetState: BottomSheetState,
    historySheetState: BottomSheetState,
    closePositionSheetState: BottomSheetState,
    orderSheetState: BottomSheetState,
    riskSheetState: BottomSheetState,
    bonusSheetState: BottomSheetState,
    transferSheetState: BottomSheetState,
    onPrimaryAction: () -> Unit,
    onSecondaryAction: () -> Unit,
    navController: NavHostController,
    sheetEffect: (String, SingleUseBundle<RiskPosition>) -> Unit
) {
    // Until a model exists nothing is composed, sheets included.
    if (model == null) return
    val availableAsset = model.availableAsset
    val marginBonus = model.marginBonus
    val selectedOrderToCancel = model.selectedOrderToCancel
    val limitOrderData = model.limitOrderUiModel
    val selectedPositionToClose = model.selectedPositionToClose


    // The state is keyed only on the limit price, so it is rebuilt when that price changes but not
    // when the market price moves. It holds the limit price if isNonBlankText accepts it.
    // Otherwise it holds the selected market price, or an empty string when there is no market.
    // For example, a limit price of "" with a market price of "100" gives "100".
    val price = remember(limitOrderData.price) {
        mutableStateOf(
            limitOrderData.price.takeIf {
                it.isNonBlankText
            } ?: model.selectedMarket?.market?.price ?: ""
        )
    }

    // Any non-null error message opens the error dialog, and dismissing it is handled by the view
    // model.
    model.orderErrorMessage?.let {
        showErrorDialog(it, viewModel::dismissErrorDialog)
    }

    // The title and description take the same side and symbol arguments, each falling back to an
    // empty string when no position is selected.
    if (model.showClosePositionDialog) {
        showCloseMarginPositionDialog(
            viewState = model.closePositionButtonViewState,
            title = stringResource(
                id = R.string.close_position_title,
                selectedPositionToClose?.sideText.orEmpty(),
                selectedPositionToClose?.marketSymbol.orEmpty()
            ),
            description = stringResource(
                id = R.string.close_position_description,
                selectedPositionToClose?.sideText.orEmpty(),
                selectedPositionToClose?.marketSymbol.orEmpty()
            ),
            onConfirm = {
                viewModel.closePosition()
            },
            onDismiss = {
                viewModel.dismissClosePositionDialog()
            }
        )
    }

    if (model.showCancelOrderDialog) {
        cancelSpotOrderConfirmationDialog(
            message = stringResource(
                R.string.areYouSureYouWantToDeleteOrder,
                selectedOrderToCancel?.sideText.orEmpty(),
                selectedOrderToCancel?.marketSymbol.orEmpty()
            ),
            buttonIsLoading = model.cancelOrderButtonViewState,
            onConfirm = { viewModel.cancelOrder() },
            onDismiss = { viewModel.dismissCancelOrderDialog() }
        )
    }
    // The dialog is composed when either flag is set, but showDialog receives only the
    // order-submit flag. With just the edit-loss flag set, the dialog is composed with showDialog
    // false. The price check uses the current value of the price state above.
    if (model.showOrderSubmitLiquidityRiskDialog || model.showEditLossLiquidityRiskDialog) {
        val side = model.tradeSide
        val showRiskDialog = model.showOrderSubmitLiquidityRiskDialog
        val liquidityPrice = model.liquidityPrice
        LiquidityRiskDialog(
            marketSymbol = null,
            tradeSide = side,
            showDialog = showRiskDialog,
            onDismiss = viewModel::dismissDangerDialog,
            price = liquidityPrice,
            onCheckPrice = { viewModel.checkPriceForRiskPumpDump(price.value) },
            onConfirm = viewModel::submit
        )
    }

    // Confirming launches a coroutine in the shared scope and hands the balance sheet state to the
    // view model.
    if (model.showBalanceErrorDialog) {
        showInsufficientBalanceDialog(
            onConfirm = { scope.launch { viewModel.navigateToIncreaseBalance(balanceSheetState) } },
            onDismiss = viewModel::dismissNotEnoughBalanceDialog
        )
    }
    // Confirming here calls submitOrder, which is a different view-model entry point from the
    // submit used by the liquidity dialog.
    if (model.showHighPriceDifferenceWarningDialog) {
        HighValueDifferentiateDialog(
            onDismiss = viewModel::dismissHighValueDialog,
            onConfirm = {
                viewModel.submitOrder()
            }
        )
    }

    // Any missing bonus or asset value is shown as "-". The bonus symbol is upper-cased before
    // that fallback applies.
    if (model.showActiveBonusWarningDialog) {
        BonusTradeWarningDialog(
            activeBonusLast = marginBonus?.availableValue.orPlaceholder("-"),
            activeBonusSymbol = marginBonus?.coin?.symbol?.uppercase().orPlaceholder("-"),
            assetValue = availableAsset?.asset?.availableValue.orPlaceholder("-"),
            assetSymbol = availableAsset?.asset?.assetCoin?.symbol.orPlaceholder("-"),
            onConfirm = {
                viewModel.platformBonusWarningDialog()
            },
            onDismiss = {
                viewModel.dismissBonusAlertDialog()
            }
        )
    }
    Bit24ProBottomSheet(state = balanceSheetState) {
        MarginTradeSheetsContent(
            sheet = 0,
            model = model,
            viewModel = viewModel,
            balanceSheetState = balanceSheetState,
            scope = scope
        )
    }
    Bit24ProBottomSheet(state = contentSheetState) {
        MarginBottomSheetsContent(
            0,
            scope,
            contentSheetState
        )
    }
    Bit24ProBottomSheet(state = modifySheetState) {
        MarginSheetsComposable(
            0,
            modifySheetState,
            model,
            transferSheetState,
            scope
        )
    }
    Bit24ProBottomSheet(state = confirmSheetState) {
        MarginBottomSheetsContent(
            1,
            scope,
            confirmSheetState
        )
    }
    Bit24ProBottomSheet(state = detailSheetState) {
        MarginSheetsLambda(
            0,
            model,
            scope,
            detailSheetState
        )
    }
    // The history sheet reuses the balance sheet's content function with index 1 and passes its
    // own state in the balanceSheetState slot.
    Bit24ProBottomSheet(state = historySheetState) {
        MarginTradeSheetsContent(
            sheet = 1,
            model = model,
            viewModel = viewModel,
            balanceSheetState = historySheetState,
            scope = scope
        )
    }

    // The effect restarts whenever the model's profit-loss sheet value changes. Any value other
    // than Expanded collapses the sheet.
    LaunchedEffect(model.profitLossSheetState) {
        if (model.profitLossSheetState == BottomSheetValue.Expanded) {
            closePositionSheetState.expand()
        } else {
            closePositionSheetState.collapse()
        }
    }

    // A dismiss request goes to the view model instead of collapsing the state here. The sheet's
    // position still follows the effect above.
    Bit24ProBottomSheet(
        state = closePositionSheetState,
        onDismissRequest = viewModel::hideClosePositionSheet
    ) {
        PopupSurfaceContent(
            0,
            model,
            viewModel
        )
    }

    // The model is passed as both data and model. The caller's primary and secondary actions
    // become the long and short callbacks.
    Bit24ProBottomSheet(state = orderSheetState) {
        MarginTradeMakerTakerSheet(
            data = model,
            model = model,
            viewModel = viewModel,
            scope = scope,
            bottomSheetState = orderSheetState,
            onLong = onPrimaryAction,
            modifySheetState = modifySheetState,
            onShort = onSecondaryAction,
            navController = navController
        )
    }
    Bit24ProBottomSheet(state = riskSheetState) {
        MarginSheetsLambda(
            1,
            model,
            scope,
            riskSheetState
        )
    }
    // Only the bonus sheet receives the navigation controller and the sheetEffect callback.
    Bit24ProBottomSheet(state = bonusSheetState) {
        MarginSheetsComposable(
            1,
            bonusSheetState,
            navController,
            sheetEffect,
            scope
        )
    }
    Bit24ProBottomSheet(state = transferSheetState) {
        MarginSheetsLambda(
            scope,
            transferSheetState,
            confirmSheetState
        )
    }
}
