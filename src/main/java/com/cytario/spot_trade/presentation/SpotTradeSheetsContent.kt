/*
 * Hosts the spot trade screen's modal surfaces: six bottom sheets, each bound to one
 * BottomSheetState held by the class, and four dialogs that appear when boolean fields on
 * SpotTradeUiModel are true. The caller builds the sheet states, coroutine scope and callbacks,
 * then calls the instance like a composable with the latest model on each recomposition. The
 * sheets open and close through their states, while the dialogs follow the model's flags. Each
 * dialog's dismiss or confirm action calls a SpotTradeViewModel method.
 */
package com.cytario.spot_trade.presentation

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.cytario.core.domain.spot.SpotSide
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.core.ui.component.OnlineVideoPlayerDialog
import com.cytario.core.ui.orders.cancelSpotOrderConfirmationDialog
import com.cytario.services.pro.trade.domain.entity.SpotTradeCategoryType
import com.cytario.spot_trade.components.HighValueDifferentiateDialog
import com.cytario.spot_trade.presentation.component.StopLimitAfterSubmitOrderWarning
import com.dokar.sheets.BottomSheetState
import ir.myter.bit24.R
import kotlinx.coroutines.CoroutineScope

/**
 * Holds the caller's sheet states and callbacks so that the screen passes them once, and each
 * recomposition passes only the changing model and snackbar host.
 */
class SpotTradeSheetsContent(
    val viewModel: SpotTradeViewModel,
    val insufficientBalanceSheet: BottomSheetState,
    val depositSheet: BottomSheetState,
    val orderDetailsSheet: BottomSheetState,
    val stopLimitSheet: BottomSheetState,
    val guideSheet: BottomSheetState,
    val highValueSheet: BottomSheetState,
    val scope: CoroutineScope,
    val onOrderDetailsClicked: () -> Unit,
    val onGuideDismissed: () -> Unit,
    val navController: NavHostController,
    val onFooterAction: (MainPageFooterActions?, Boolean) -> Unit,
) {

    @Composable
    operator fun invoke(
        data: SpotTradeUiModel?,
        snackbarHostState: SnackbarHostState,
    ) {
        // The Unit key starts this effect once, when the composable enters composition, and
        // recomposition does not restart it. It sits before the null check, so it runs even while
        // the model is still null.
        LaunchedEffect(Unit) {
            SpotTradeScreenEffect(viewModel, insufficientBalanceSheet)
        }
        // While the model is null, no sheet or dialog is composed.
        if (data == null) return
        val orderToCancel = data.orderToCancel
        Bit24ProBottomSheet(
            sheetState = depositSheet
        ) {
            // The deposit sheet state hosts the open-order detail content and passes it to that
            // content so the content can drive the same sheet.
            OpenSpotOrderDetailSheetContent(
                uiModel = data,
                action = viewModel,
                bottomSheetState = depositSheet,
                scope = scope,
                viewModel = viewModel
            )
        }

        Bit24ProBottomSheet(sheetState = orderDetailsSheet) {

            // The guide-dismiss callback is passed here as this sheet's dismiss handler.
            SpotOrderDetailSheetContent(
                uiModel = data,
                action = viewModel,
                scope = scope,
                sheetState = orderDetailsSheet,
                onOrderDetailsClick = onOrderDetailsClicked,
                onDismissSheet = onGuideDismissed,
                navController = navController
            )

        }

        Bit24ProBottomSheet(
            sheetState = stopLimitSheet,
        ) {
            CoinRiskSheetContent(
                data = data, scope = scope, bottomSheetState = stopLimitSheet
            )
        }

        Bit24ProBottomSheet(sheetState = guideSheet) {
            TourSheetContent(
                navController = navController,
                onFooterAction = onFooterAction,
                scope = scope,
                bottomSheetState = guideSheet
            )
        }

        Bit24ProBottomSheet(sheetState = highValueSheet) {
            HighValueDifferentiateDialogSheetContent(
                data = data,
                action = viewModel,
                scope = scope,
                state = highValueSheet
            )
        }
        Bit24ProBottomSheet(sheetState = insufficientBalanceSheet) {
            InsufficientBalanceSheetContent(
                uiModel = data,
                action = viewModel,
                scope = scope,
                sheetState = insufficientBalanceSheet
            )
        }

        // The title maps the order side to a buy or sell string, or to an empty string when there
        // is no side. The pair is the base and quote symbols joined by a slash, so a Buy order of
        // BTC against USDT gives the buy text and "BTC/USDT".
        if (data.showCancelDialog) {
            val cryptoOrder = orderToCancel?.side
            val orderType = when (cryptoOrder) {
                SpotSide.Buy -> stringResource(R.string.buy)
                SpotSide.Sell -> stringResource(R.string.sell)
                else -> ""
            }
            cancelSpotOrderConfirmationDialog(
                title = stringResource(
                    R.string.areYouSureYouWantToDeleteOrder,
                    orderType,
                    orderToCancel?.baseCoin?.symbol + "/" + orderToCancel?.quoteCoin?.symbol
                ),
                onDismissRequest = viewModel::onDismissDialog,
                state = data.cancelOrderBtnState,
                onConfirm = viewModel::cancelOrder,

                )
        }

        if (data.showHighPriceDifferenceWarningDialog) {
            HighValueDifferentiateDialog(
                onDismissRequest = viewModel::onHighPriceDifferenceDialogDismissed,
                onConfirm = viewModel::progressHighPriceDifferenceDialog
            )
        }

        if (data.showLimitOrderSubmittedDialog) {
            // isOCO is true only when the selected trade category is OCO; every other category
            // shows the plain stop-limit wording.
            StopLimitAfterSubmitOrderWarning(
                onDismissRequest = viewModel::onStopLimitWarningDialogDismissed,
                isOCO = data.selectedSpotTradeType == SpotTradeCategoryType.OCO
            )
        }
        // The guide video is held back while the coin risk warning is showing, so the two never
        // appear together.
        if (data.shouldShowShowcaseDialog && !data.showingCoinRiskWarning) {
            val guideVideo = data.currentGuideVideo
            // With no current guide video, the title falls back to the tradeInBit24 string, and
            // the URL and cover are passed as null.
            val title = guideVideo?.title ?: R.string.tradeInBit24
            // closeVideo does nothing, so the dialog is hidden only through hideShowCaseDialog.
            OnlineVideoPlayerDialog(
                videoTitle = title,
                videoUrl = guideVideo?.videoUrl,
                videoThumbnail = guideVideo?.cover,
                closeVideo = {},
                onDismissClicked = viewModel::hideShowCaseDialog
            )

        }
    }
}
