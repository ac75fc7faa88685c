/*
 * Shows the confirmation dialog for cancelling a spot order from the sheet's UI model and sends
 * the user's answer back to the view model as actions. The title uses the order id and the text
 * uses the base and quote coin symbols.
 */
package com.cytario.orders.core.spotOrderDetailSheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.orders.cancelSpotOrderConfirmationDialog
import com.cytario.util.common.ext.orPlaceholder
import ir.myter.bit24.R

@Composable
fun SpotOrderCancelDialogContent(
    sheetViewModel: SpotOrderDetailSheetViewModel,
    model: SpotOrderDetailUiModel?,
) {
    // Nothing is drawn unless the flag is set and both orderDetail and its order are present. Any
    // missing id or symbol is shown as "-".
    if (model?.showCancelDialog == true) {
        model.orderDetail?.let { detail ->
            detail.order?.let { order ->

                cancelSpotOrderConfirmationDialog(

                    title = stringResource(
                        R.string.deletingOrder, order.id.orPlaceholder("-")
                    ),

                    description = stringResource(
                        R.string.areYouSureToDeleteOrder,
                        order.baseCoin?.symbol.orPlaceholder("-"),
                        order.quoteCoin?.symbol.orPlaceholder("-")
                    ),

                    onDismissDialog = { sheetViewModel.sendAction(SpotOrderDetailUiAction.OnDismissCancelClicked) },

                    onCancel = { sheetViewModel.sendAction(SpotOrderDetailUiAction.OnCancelConfirmed) },

                    viewState = model.cancelButtonViewState
                )
            }
        }
    }
}
