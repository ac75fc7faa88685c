/*
 * Draws the OTC order history tab from the view model's observed UI state. A floating filter
 * button opens a bottom sheet, and the type and status submitted there go back to the view model
 * as a filter action, which reloads the list. Below the shared history screen, the body shows
 * either an empty view or the order list, depending on the paging state. Nothing is drawn while
 * the state has no UI model.
 */
package com.garlania.bit24.presentation.otcTab

import android.util.Log

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.view.Bit24ProEmptyView
import com.garlania.bit24.presentation.botsTab.childTabs.ordersHistoryTab.OrdersHistoryTabRenderer

import ir.myter.bit24.R

@Composable
fun OtcTabContent(
    viewModel: OTCTabViewModel,
) {

    val uiState by observeAsState(viewModel.observeUiState())

    // True only when the item list exists and is empty and neither loading nor error is set. For
    // example, an empty list with isLoading true counts as not empty, so the list screen shows.
    // With no UI model, the composable returns before drawing anything.
    val isItEmpty = uiState.uiModel?.pagingState?.let { pagingState ->
        pagingState.items?.isEmpty() == true && !pagingState.isLoading && !pagingState.isError
    } ?: return

    val fabVisibility by remember { mutableStateOf(true) }


    // Saveable, so an open filter sheet stays open across configuration changes; both dismissing
    // and submitting close it.
    var showTradeFiltersBottomSheet by rememberSaveable { mutableStateOf(false) }

    if (showTradeFiltersBottomSheet) {
        // The sheet starts from the currently applied type and status; the coin filter is not
        // passed to it.
        OTCTradeHistoryFilterBottomSheet(
            selectedOrderType = uiState.uiModel?.selectedOrderType,
            selectedStatus = uiState.uiModel?.selectedOrderStatus,
            onDismiss = { showTradeFiltersBottomSheet = false },
            onSubmitFilters = { type, status ->
                showTradeFiltersBottomSheet = false
                viewModel.sendAction(
                    OTCTabUiAction.OnFilterSelected(
                        orderStatus = status,
                        orderType = type
                    )
                )
            }
        )
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        floatingActionButton = {
            AnimatedVisibility(
                visible = (((fabVisibility)).or(true)),
                enter = fadeIn(animationSpec = tween(300)),
                exit = fadeOut(animationSpec = tween(300))
            ) {
                // The count badge is shown only when a type is chosen together with a status or a
                // coin. It counts the non-null values among the three, so type plus coin gives 2
                // and all three give 3; any other combination shows the plain button.
                if (uiState.uiModel?.selectedOrderType != null && (uiState.uiModel?.selectedOrderStatus != null || uiState.uiModel?.selectedCoinSymbol != null)) {
                    FiltersFloatingActionButton(
                        count = listOf(
                            uiState.uiModel?.selectedOrderType,
                            uiState.uiModel?.selectedOrderStatus,
                            uiState.uiModel?.selectedCoinSymbol
                        ).count {
                            it != null
                        },
                        onClick = {
                            showTradeFiltersBottomSheet = true
                        }
                    )
                } else {
                    FiltersFloatingActionButton(
                        onClick = {
                            showTradeFiltersBottomSheet = true
                        }
                    )
                }
            }
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
        ) {
            // Rendered above both branches, so it stays on screen whether or not the list is
            // empty.
            OTCTradeHistoryScreen(viewModel)

            when (isItEmpty) {

                true -> Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(vertical = currentProDimensions().verticalSpacing),
                    contentAlignment = Alignment.Center
                ) {
                    // With filters applied, the title says nothing was found and the renderer is
                    // embedded as extra content. Without filters, it shows the no-orders title and
                    // no extra content.
                    Bit24ProEmptyView(

                        title = if (uiState.uiModel?.hasFilters == true) {
                            R.string.noItemFound
                        } else R.string.still_no_orders,
                        content = if (uiState.uiModel?.hasFilters == true) {
                            { OrdersHistoryTabRenderer(viewModel = { viewModel }) }
                        } else null
                    )
                }

                false -> {
                    Log.d("asldjfl", "ithink: ")
                    TradeHistoryListScreen(
                        viewModel = { viewModel },
                    )
                }
            }


        }
    }
}
