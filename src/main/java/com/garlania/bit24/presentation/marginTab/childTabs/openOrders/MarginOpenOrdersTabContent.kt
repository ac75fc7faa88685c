/*
 * Renders the margin open-orders tab as a composable function object that takes the current UI
 * model and a snackbar host state. The view model, three bottom-sheet states and a coroutine scope
 * come from its creator and are passed on each composition into a cancel-confirmation dialog and
 * three bottom sheets. The model's flag and selected order decide whether the dialog shows and
 * what it says. A launched effect keyed on the model's limits sheet value drives the held limits
 * sheet state.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.openOrders

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.core.ui.orders.cancelSpotOrderConfirmationDialog
import com.dokar.sheets.BottomSheetState
import com.garlania.bit24.presentation.marginTab.MarginOpenOrdersTabActionHandler
import ir.myter.bit24.R
import kotlinx.coroutines.CoroutineScope

/**
 * Implements a composable function type, so callers invoke an instance like a composable lambda
 * while the sheet states and scope stay fixed for that instance.
 */
internal class MarginOpenOrdersTabContent (
    private val viewModel: MarginOpenOrdersTabViewModel,
    private val limitsSheetState: BottomSheetState,
    private val detailsSheetState: BottomSheetState,
    private val cancelSheetState: BottomSheetState,
    private val coroutineScope: CoroutineScope,

) : @Composable (MarginOpenOrdersTabUiModel?, SnackbarHostState) -> Unit {

    @Composable
    override fun invoke(
        model: MarginOpenOrdersTabUiModel?,
        snackbarHostState: SnackbarHostState
    ) {
        // A null model means there is no state yet, so the dialog, the effect and all three sheets
        // are skipped.
        model ?: return

        val selectedOrderToCancel = model.selectedOrderToCancel

        if (model.showCancelOrderDialog) {
            // Without a selected order the dialog asks to cancel all open orders
            cancelSpotOrderConfirmationDialog(
                title = selectedOrderToCancel?.let { stringResource(R.string.deletingOrder, it.marketSymbol) } ?: stringResource(R.string.cancel_all_open_orders),
                description = selectedOrderToCancel?.let {
                    // orEmpty keeps both format arguments non-null, so a missing side text or
                    // symbol renders as blank text.
                    stringResource(R.string.areYouSureYouWantToDeleteOrder, it.sideText.orEmpty(), it.marketSymbol.orEmpty())
                } ?: stringResource(R.string.do_you_want_to_cancel_all_open_orders),
                isMultiple = true,
                onDismiss = MarginOpenOrdersTabActionHandler(viewModel, 8),
                cancelButtonViewState = model.cancelButtonViewState,
                onCancelOrder = MarginOpenOrdersTabActionHandler(viewModel, 2)
            )
        }

        // The effect restarts only when the model's limits sheet value changes, not on every
        // recomposition, and applies that value through the held limits sheet state.
        LaunchedEffect(model.limitsSheetState) {
            marginOpenOrdersTabSheetEffect(
                model = model,
                sheetState = limitsSheetState
            )
        }

        // Only this sheet reports its dismissal to the view model; the details and cancel sheets
        // pass no dismiss callback here.
        Bit24ProBottomSheet(
            state = limitsSheetState,
            onDismissRequest = MarginOpenOrdersTabActionHandler(viewModel, 3),
        ) {
            MarginOpenOrdersProfitLossContent(
                model = model,
                viewModel = viewModel
            )
        }

        Bit24ProBottomSheet(
            state = detailsSheetState,
        ) {
            // The details content gets its own sheet state and the scope, like the cancel content
            // below, so it can act on its sheet from inside.
            MarginOpenOrdersSheetContent(
                model = model,
                viewModel = viewModel,
                detailsSheetState = detailsSheetState,
                coroutineScope = coroutineScope
            )
        }

        Bit24ProBottomSheet(
            state = cancelSheetState,
        ) {
            MarginOpenOrdersCancelSheetContent(
                model = model,
                viewModel = viewModel,
                coroutineScope = coroutineScope,
                sheetState = cancelSheetState
            )
        }

    }

}
