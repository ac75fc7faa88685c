package com.garlania.bit24.presentation.spotTab.childTabs.ordersHistoryTab

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.theme.currentProDimensions
import com.dokar.sheets.rememberBottomSheetState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Tab screen for order history. It wires the model's state, events and actions into CommonScreen,
 * and drives four bottom sheets from one composition-scoped coroutine scope.
 */
@Composable
fun OrdersHistoryTabScreen(
    navController: NavHostController,
    updateOpenOrdersCount: () -> Unit, // Сигнализируем об изменении кол-ва открытых ордеров
    model: OrdersHistoryViewModel = hiltViewModel()
) {

    // Sheet expand and collapse calls suspend, so they are launched here. They are cancelled when
    // the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()

    // Each sheet has its own state, kept across recompositions, so opening or closing one leaves
    // the others untouched.
    val sideTypeSheetState = rememberBottomSheetState()
    val statusSheetState = rememberBottomSheetState()
    val pairSheetState = rememberBottomSheetState()
    val datePickerSheetState = rememberBottomSheetState()

    // Refresh the open orders count whenever the model signals a change
    LaunchedEffect(Unit) {
        // The Unit key starts this collector once per entry into composition and keeps it running
        // while the screen stays shown.
        model.openOrdersCountChanged.collectLatest { updateOpenOrdersCount() }
    }

    // Collection pauses while the lifecycle is below STARTED, so hidden screens do not recompose
    // on updates.
    val mainState = model.uiState.collectAsStateWithLifecycle()

    CommonScreen(
        navController = navController,
        uiState = mainState,
        uiEvents = model.uiEvents,
        onAction = model::sendAction,
        sheetShape = RoundedCornerShape(
            topStart = currentProDimensions().cornerRadius,
            topEnd = currentProDimensions().cornerRadius
        ),
        showFilters = true,
        onResetFilters = { model.sendAction(OrdersHistoryTabUiAction.OnDeclineFilters) },
        filtersBottomSheet = {
            OrdersHistoryFilterContent(
                onSideTypeClick = { coroutineScope.launch { sideTypeSheetState.expand() } },
                onStatusClick = { coroutineScope.launch { statusSheetState.expand() } },
                onPairClick = { coroutineScope.launch { pairSheetState.expand() } }
            )
        },
        stateLambda = { _, _, _ ->
            val onOrderHistoryClicked = {
                coroutineScope.launch { datePickerSheetState.expand() }
            }
            OrdersHistoryStateLambda(model, onOrderHistoryClicked)
        },
        sheetContentLambda = {
            SheetContentLambda(
                model = model,
                datePickerSheetState = datePickerSheetState,
                sideTypeSheetState = sideTypeSheetState,
                pairSheetState = pairSheetState,
                statusSheetState = statusSheetState,
                onOrderCancelled = {
                    coroutineScope.launch {
                        // Collapse and send run in order in one coroutine. The model gets the
                        // action only after the collapse call returns, or never if the scope is
                        // cancelled first.
                        datePickerSheetState.collapse()
                        model.sendAction(OrdersHistoryTabUiAction.OnOrderCancelled)
                    }
                },
                onOrderSheetDismissed = {
                    coroutineScope.launch { datePickerSheetState.collapse() }
                },
                onFiltersSelected = { side, type, status ->
                    coroutineScope.launch {
                        // Filters are applied only after their sheet has collapsed.
                        sideTypeSheetState.collapse()
                        model.sendAction(OrdersHistoryTabUiAction.OnSelectedFilters(side, type, status))
                    }
                },
                onFiltersDeclined = {
                    coroutineScope.launch {
                        sideTypeSheetState.collapse()
                        model.sendAction(OrdersHistoryTabUiAction.OnDeclineFilters)
                    }
                },
                onFiltersDismissed = {
                    coroutineScope.launch { sideTypeSheetState.collapse() }
                },
                onPairSelected = {
                    coroutineScope.launch { pairSheetState.collapse() }
                },
                onPairCleared = {
                    coroutineScope.launch { pairSheetState.collapse() }
                },
                onPairDismissed = {
                    coroutineScope.launch { pairSheetState.collapse() }
                },
                onDateSelected = { range ->
                    coroutineScope.launch {
                        // The date range picked in the sheet driven by statusSheetState is
                        // forwarded as-is.
                        statusSheetState.collapse()
                        model.sendAction(OrdersHistoryTabUiAction.OnDateSelected(range))
                    }
                },
                onDateCleared = {
                    coroutineScope.launch {
                        statusSheetState.collapse()
                        // A null range clears the date filter through the same action used for a
                        // real selection.
                        model.sendAction(OrdersHistoryTabUiAction.OnDateSelected(null))
                    }
                },
                onDateDismissed = {
                    coroutineScope.launch { statusSheetState.collapse() }
                }
            )
        }
    )
}
