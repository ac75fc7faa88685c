package com.cytario.ticket.presentation.bottom_sheet

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.addPagingItems
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.ticket.presentation.main.component.OrderItem

/**
 * The user's orders, paged; the next page loads when the last row shows. Both callbacks take the
 * whole action type, so model::sendAction can be passed for each one.
 */
fun LazyListScope.listOrdersContent(
    model: TicketOrdersListBottomSheetUiModel,
    setSelectedOrder: (TicketOrdersListBottomSheetUiActions) -> Unit,
    getTicketOrderList: (TicketOrdersListBottomSheetUiActions) -> Unit,
) {
    // The first row picks no order (the ticket is about none).
    item {
        OrderItem(order = null, darkMode = true) {
            setSelectedOrder(TicketOrdersListBottomSheetUiActions.SetSelectedOrder(selectedOrder = null))
        }
    }
    addPagingItems(
        pagingState = model.pagingState,
        callPagingApi = { getTicketOrderList(TicketOrdersListBottomSheetUiActions.GetOrderList(isMainRequest = false)) },
        content = { order, _ ->
            OrderItem(order = order) { setSelectedOrder(TicketOrdersListBottomSheetUiActions.SetSelectedOrder(order)) }
        },
    )
}

/**
 * The sheet that picks the order a new ticket is about; the pick goes back to the form as a
 * TicketOrdersBottomSheetResult.
 */
@Composable
fun TicketOrdersListBottomSheet(
    model: TicketOrdersListBottomSheetViewModel = hiltViewModel<TicketOrdersListBottomSheetViewModel>(),
) {
    // The sheet is capped at 90% of the available height through fillMaxHeight(0.9f).
    CommonScreen(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(0.9f),
        navController = LocalNavController.current,
        uiState = model.uiState.collectAsStateWithLifecycle(),
        events = model.looseStateFlow,
        onAction = model::sendAction,
        backgroundColor = Bit24Theme.currentColorSystem.screenBackground,
        listContent = { uiModel, _ ->
            uiModel ?: return@CommonScreen
            listOrdersContent(
                model = uiModel,
                setSelectedOrder = { model.sendAction(it) },
                getTicketOrderList = { model.sendAction(it) },
            )
        },
    )
}
