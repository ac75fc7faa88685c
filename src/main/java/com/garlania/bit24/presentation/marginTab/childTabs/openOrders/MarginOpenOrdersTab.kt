package com.garlania.bit24.presentation.marginTab.childTabs.openOrders

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.theme.currentProDimensions
import com.dokar.sheets.BottomSheetValue
import com.dokar.sheets.rememberBottomSheetState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@Composable
fun MarginOpenOrdersTab(
    navController: NavHostController,
    onOpenOrdersSizeChanged: (String) -> Unit,
    viewModel: MarginOpenOrdersTabViewModel
) {
    // Sheet calls launched here are cancelled when the tab leaves composition, so a pending sheet
    // change never outlives the screen.
    val coroutineScope = rememberCoroutineScope()
    // Each sheet keeps its own remembered state, so one sheet's calls never touch another's.
    val detailsSheetState = rememberBottomSheetState()
    val marketCancelSheetState = rememberBottomSheetState()
    val limitsSheetState = rememberBottomSheetState()
    // Keyed on Unit, so this collector starts once when the tab enters composition and is not
    // restarted on recomposition. A missing ui model is reported to the parent as "0" rather than
    // skipped.
    LaunchedEffect(Unit) {
        viewModel.uiStateFlow
            .map { it.uiModel?.openOrdersCount }
            .collectLatest { size ->
                onOpenOrdersSizeChanged(size ?: "0")
            }
    }
    // Unlike the effect above, this collection pauses while the lifecycle is below STARTED, so the
    // count callback can keep firing while the rendered state is paused.
    val uiState = viewModel.uiStateFlow.collectAsStateWithLifecycle()
    CommonScreen(
        navController = navController,
        uiState = uiState,
        effectFlow = viewModel.effectFlow,
        onTriggerEvent = viewModel::sendAction,
        shape = RoundedCornerShape(
            topStart = currentProDimensions.sheetCornerRadius,
            topEnd = currentProDimensions.sheetCornerRadius
        ),
        emptyStateShownOnTab = true,
        onRefresh = {
            viewModel.refresh()
        },
        emptyContentBuilder = {
            MarginOpenOrdersTabEmptyContent(
                viewModel = viewModel
            )
        },
        topContentBuilder = {
            MarginOpenOrdersTabHeader(
                viewModel = viewModel,
                onDetailsClick = {
                    coroutineScope.launch {
                        detailsSheetState.f()
                    }
                },
                onMarketCancelClick = {
                    coroutineScope.launch {
                        marketCancelSheetState.f()
                    }
                }
            )
        },
        emptyContentExtras = { orderId, symbol, side ->
            viewModel.onOrderAction(orderId, symbol, side)
        },
        contentBuilder = { model ->
            MarginOpenOrdersTabContent(
                uiModel = model,
                limitsSheetState = limitsSheetState,
                detailsSheetState = detailsSheetState,
                marketCancelSheetState = marketCancelSheetState,
                onFilterClick = {
                    coroutineScope.launch {
                        // The ui model carries the target value of the limits sheet
                        when (model.limitsSheetState) {
                            // The target is read from the model captured by this contentBuilder
                            // call, not from the sheet's current value.
                            BottomSheetValue.Expanded -> limitsSheetState.f()
                            else -> limitsSheetState.d()
                        }
                    }
                },
                onSelectSide = { side ->
                    coroutineScope.launch {
                        // The filter action is sent in the same coroutine after this sheet call
                        // returns, so the view model sees the selection only after the sheet call
                        // completes.
                        limitsSheetState.d()
                        viewModel.sendAction(
                            MarginOpenOrdersTabUiAction.OnSelectedFilter(
                                side = side
                            )
                        )
                    }
                },
                onDeclineFilters = {
                    coroutineScope.launch {
                        // As with side selection, the decline action waits for the sheet call to
                        // return first.
                        limitsSheetState.d()
                        viewModel.sendAction(
                            MarginOpenOrdersTabUiAction.OnDeclineFilters
                        )
                    }
                },
                onDismissFilters = {
                    coroutineScope.launch {
                        limitsSheetState.d()
                    }
                },
                onDismissDetails = {
                    coroutineScope.launch {
                        detailsSheetState.d()
                    }
                },
                onDismissMarketCancel = {
                    coroutineScope.launch {
                        marketCancelSheetState.d()
                    }
                },
                onMarketCancelConfirmed = {
                    coroutineScope.launch {
                        // Confirming only calls the sheet here; no action is sent to the view
                        // model from this callback.
                        marketCancelSheetState.d()
                    }
                }
            )
        }
    )
}
