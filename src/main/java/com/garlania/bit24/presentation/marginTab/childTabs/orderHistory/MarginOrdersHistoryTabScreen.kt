package com.garlania.bit24.presentation.marginTab.childTabs.orderHistory

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController

import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.theme.currentProDimensions
import com.dokar.sheets.BottomSheet
import com.dokar.sheets.BottomSheetValue
import com.dokar.sheets.rememberBottomSheetState

import kotlinx.coroutines.launch

/**
 * Hosts the margin order history tab: five bottom sheets share one coroutine scope, and every
 * sheet animation runs through it because expand and collapse are suspending calls.
 */
@Composable
fun MarginOrdersHistoryTabScreen(
    navController: NavHostController,
    onOrderCancelled: () -> Unit,
    model: MarginOrdersHistoryViewModel = hiltViewModel(),
) {
    // Callbacks are plain lambdas, not coroutines, so sheet state changes are launched here; the
    // scope is tied to this composition and is cancelled when it leaves.
    val mainScope = rememberCoroutineScope()

    val filterSideSheetState = rememberBottomSheetState()
    val detailsSheetState = rememberBottomSheetState()
    val cancelSheetState = rememberBottomSheetState()
    val dateRangePickerSheetState = rememberBottomSheetState()
    val filtersSheetState = rememberBottomSheetState()

    // Collection stops while the lifecycle is below started, so the UI does not pick up state
    // changes in the background.
    val uiState = model.uiState.collectAsStateWithLifecycle()

    CommonScreen(
        navController = navController,
        uiState = uiState,
        uiEffect = model.effects,
        onAction = model::sendAction,
        accountBottomSheetShape = RoundedCornerShape(
            topStart = currentProDimensions().sheetCornerRadius,
            topEnd = currentProDimensions().sheetCornerRadius
        ),
        pullToRefreshEnabled = true,
        onRefresh = { model.sendAction(MarginOrdersHistoryTabUiAction.OnRefresh) },
        topBar = {
            MarginOrdersHistoryTabHeader(model = model)
        },
        filterBar = {
            MarginOrdersHistoryTabFilterBar(
                onFilterSideClick = {
                    mainScope.launch {
                        filterSideSheetState.expand()
                    }
                },
                onFiltersClick = {
                    mainScope.launch {
                        filtersSheetState.expand()
                    }
                },
                onDetailsClick = {
                    mainScope.launch {
                        detailsSheetState.expand()
                    }
                },
            )
        },
        listContent = { uiModel ->
            MarginOrdersHistoryList(
                uiModel = uiModel,
                onAction = model::sendAction,
                onCancelClick = {
                    mainScope.launch {
                        cancelSheetState.expand()
                    }
                },
            )
        },
        sheetContent = { uiModel ->
            BottomSheet(state = filtersSheetState) {
                // The filters sheet and the side filter sheet are separate states, so they can
                // open from different buttons in the filter bar.
                MarginOrdersHistoryTabFiltersContent(
                    uiModel = uiModel,
                    onAction = model::sendAction,
                )
            }

            BottomSheet(state = cancelSheetState) {
                MarginOrderCancelSheetContent(
                    uiModel = uiModel,
                    onOrderCancelled = {
                        mainScope.launch {
                            // The sheet is collapsed before the refresh and the parent callback,
                            // so it is already closing when the list reloads; collapse suspends,
                            // so both calls wait for it to finish.
                            cancelSheetState.collapse()
                            model.sendAction(MarginOrdersHistoryTabUiAction.OnRefresh)
                            onOrderCancelled()
                        }
                    },
                    onDismiss = {
                        mainScope.launch {
                            cancelSheetState.collapse()
                        }
                    },
                )
            }

            // Keeps the date range picker sheet in sync with the value held by the UI model
            LaunchedEffect(uiModel.dateRangePickerSheetValue) {
                // Only Expanded opens the sheet; any other value, including one that is not set,
                // collapses it, so the model decides when the picker is shown.
                when (uiModel.dateRangePickerSheetValue) {
                    BottomSheetValue.Expanded -> dateRangePickerSheetState.expand()

                    else -> dateRangePickerSheetState.collapse()
                }
            }

            val collapseDateRangePickerBottomSheet = {
                mainScope.launch {
                    // Collapsing here does not update dateRangePickerSheetValue; the effect above
                    // runs again only when that value changes.
                    dateRangePickerSheetState.collapse()
                }
            }

            BottomSheet(state = dateRangePickerSheetState) {
                CommonDateRangePicker(
                    onDismiss = { collapseDateRangePickerBottomSheet() },
                    onConfirm = { collapseDateRangePickerBottomSheet() },
                )
            }

            BottomSheet(state = filterSideSheetState) {
                ProFilterBottomSheetContent(
                    onSelectedFilters = { side, status ->
                        mainScope.launch {
                            filterSideSheetState.collapse()
                            // The filters are sent after the sheet finishes collapsing, so the
                            // list reloads once the sheet is out of view.
                            model.sendAction(
                                MarginOrdersHistoryTabUiAction.OnSelectedFilters(side, status)
                            )
                        }
                    },
                    onDeclineSideFilter = {
                        mainScope.launch {
                            filterSideSheetState.collapse()
                            // Clearing the side filter also waits for the collapse, which keeps
                            // the order the same as for a new selection.
                            model.sendAction(MarginOrdersHistoryTabUiAction.OnDeclineSideFilter)
                        }
                    },
                    onDismiss = {
                        mainScope.launch {
                            // A dismiss only closes the sheet and sends no action, so the filters
                            // already applied stay in place.
                            filterSideSheetState.collapse()
                        }
                    },
                )
            }

            BottomSheet(state = detailsSheetState) {
                MarginOrderDetailsSheetContent(
                    uiModel = uiModel,
                    onCloseClick = {
                        mainScope.launch {
                            detailsSheetState.collapse()
                        }
                    },
                    onConfirmClick = {
                        mainScope.launch {
                            // Confirm, close and dismiss all only collapse this sheet; none of
                            // them sends an action to the model.
                            detailsSheetState.collapse()
                        }
                    },
                    onDismiss = {
                        mainScope.launch {
                            detailsSheetState.collapse()
                        }
                    },
                )
            }
        },
    )
}
