/*
 * Draws the margin order detail bottom sheet for one UI model. When model.showCancelDialog is
 * true, a cancel-order confirmation dialog is drawn first. A suspend block then moves the
 * constructor's sheetState to model.sheetValue. The same state is handed to Bit24ProBottomSheet,
 * whose content comes from ActionLambda. Every click handler is a MarginOrderDetailClickHandler
 * bound to the shared viewModel.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.component.marginOrderDetailSheet

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.res.StringResources_androidKt
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.orders.cancelSpotOrderConfirmationDialog
import com.dokar.sheets.BottomSheetState
import com.dokar.sheets.BottomSheetValue
import ir.myter.bit24.R
import kotlinx.coroutines.CoroutineScope

class MarginOrderDetailsSheetContent(
    val viewModel: MarginOrderDetailViewModel,
    val sheetState: BottomSheetState,
) : Function4<MarginOrderDetailUiModel?, SnackbarHostState, Composer, Int?, Unit> {
    override fun invoke(
        model: MarginOrderDetailUiModel?,
        state: SnackbarHostState,
        composer: Composer,
        integer: Int?,
    ): Unit {
        // A null model draws neither the dialog nor the sheet.
        if (model == null) {
            composer.N(-331315703)
        } else {
            val orderDetails = model.orderDetails
            composer.N(-331315702)
            if (model.showCancelDialog) {
                composer.N(900399680)
                // Missing order details, side text or market symbol become empty strings through
                // orEmpty, so the message is still formatted. The side text fills the first format
                // argument and the symbol fills the second.
                val confirmText = StringResources_androidKt.a(
                    R.string.areYouSureYouWantToDeleteOrder,
                    arrayOf<Any>(
                        orderDetails?.order?.sideText.orEmpty(),
                        orderDetails?.order?.marketSymbol.orEmpty(),
                    ),
                    composer
                )
                val dismissChanged = composer.A(viewModel)
                var onDismiss = composer.y()
                // The handler is created again only when the check on viewModel is true or the
                // value read back is Composer.Empty; otherwise the earlier instance is reused. The
                // other dialog handler and the sheet's dismiss handler follow the same pattern.
                if (dismissChanged || onDismiss === Composer.Empty) {
                    onDismiss = MarginOrderDetailClickHandler(viewModel, 3)
                    composer.r(onDismiss)
                }
                val confirmChanged = composer.A(viewModel)
                var onConfirm = composer.y()
                if (confirmChanged || onConfirm === Composer.Empty) {
                    onConfirm = MarginOrderDetailClickHandler(viewModel, 4)
                    composer.r(onConfirm)
                }
                cancelSpotOrderConfirmationDialog(
                    confirmText = confirmText,
                    onDismiss = onDismiss as Function0<Unit>,
                    viewState = ViewState.Content,
                    onConfirm = onConfirm as Function0<Unit>,
                    composer = composer
                )
            } else {
                composer.N(878906326)
            }
            composer.H()
            // The block closes over both model and sheetState, so a true result from either check
            // rebuilds it; reusing an old block would act on a previous model's sheetValue.
            val effectChanged = composer.A(model) or composer.M(sheetState)
            var effect = composer.y()
            if (effectChanged || effect === Composer.Empty) {
                // Expanded calls expand and Collapsed calls collapse; any other sheetValue leaves
                // the sheet where it is.
                val block: suspend CoroutineScope.() -> Unit = {
                    if (model.sheetValue == BottomSheetValue.Expanded) sheetState.expand()
                    else if (model.sheetValue == BottomSheetValue.Collapsed) sheetState.collapse()
                }
                effect = block
                composer.r(effect)
            }
            EffectsKt.e(composer, model.sheetValue, effect as suspend CoroutineScope.() -> Unit)
            val dismissRequestChanged = composer.A(viewModel)
            var onDismissRequest = composer.y()
            if (dismissRequestChanged || onDismissRequest === Composer.Empty) {
                onDismissRequest = MarginOrderDetailClickHandler(viewModel, 5)
                composer.r(onDismissRequest)
            }
            // ActionLambda receives the same model and viewModel that this call received.
            Bit24ProBottomSheet(
                state = sheetState,
                onDismissRequest = onDismissRequest as Function0<Unit>,
                content = ComposableLambdaKt.c(1206174382, composer, ActionLambda(model, viewModel)),
                composer = composer
            )
        }
        composer.H()
        return Unit
    }
}
