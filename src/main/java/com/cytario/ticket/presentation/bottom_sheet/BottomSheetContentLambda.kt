/*
 * Draws the ticket orders sheet body only when a UI model is present, passing it the view model's
 * sendAction and an order-click handler; both are remembered per view model, so recomposition
 * reuses the same instances.
 */
package com.cytario.ticket.presentation.bottom_sheet

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class BottomSheetContentLambda(val viewModel: TicketOrdersListBottomSheetViewModel) {
    @Composable
    operator fun invoke(state: TicketOrdersListBottomSheetUiModel?, bottomSheetSnackState: SnackbarHostState) {
        state?.let {
            // Case 0 of OrderResultHandler turns a clicked TicketOrder into a SetSelectedOrder
            // action on the view model.
            val orderItemCallback = remember(viewModel) { OrderResultHandler(viewModel, 0) }
            TicketOrdersListBottomSheet(
                state = state,
                sendAction = remember(viewModel) { viewModel::sendAction },
                orderItemCallback = orderItemCallback
            )
        }
    }
}
