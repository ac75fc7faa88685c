/*
 * Renders the margin fees history tab by passing the view model's uiState and looseStateFlow to
 * CommonScreen. Each gesture becomes a MarginFeesHistoryUiAction sent through model.sendAction.
 * The filter row or the list opens the bottom sheets remembered here, and each sheet's own
 * callbacks collapse it, always inside coroutines launched on one remembered scope. The topBar and
 * bottomSheetContent slots receive a uiModel that may be null, so every read of it is null-safe.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.fees

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.price.presentation.market_chooser.MarketChooserSheet
import com.cytario.services.pro.assets.domain.type.MarginFeeStatus
import com.cytario.wallet_history.presentation.component.HistoryDateFilterRow
import com.cytario.wallet_history.presentation.marginWallet.components.MarginFeeFilterSheet
import com.cytario.wallet_history.presentation.marginWallet.tabs.fees.commission_detail_sheet.PositionCommissionsDetailSheet
import ir.myter.bit24.R
import kotlinx.coroutines.launch
import com.dokar.sheets.rememberBottomSheetState

/**
 * model defaults to hiltViewModel(), which gives the view model scoped to the nearest
 * ViewModelStoreOwner, so callers usually pass only navController.
 */
@Composable
internal fun MarginFeesHistoryTabContent(
    navController: NavHostController,
    model: MarginFeesHistoryViewModel = hiltViewModel()
) {
    // This scope survives recomposition and is cancelled when this composable leaves the
    // composition; every click callback below launches its expand or collapse on it.
    val coroutineScope = rememberCoroutineScope()
    // This is the commission details sheet: FeesListContent receives this instance, and the
    // details body collapses it through onDismissSheet.
    val sheetState = rememberBottomSheetState()
    val dateSheetState = rememberBottomSheetState()
    // The row's filter button expands this sheet; the row's badge shows only when hasStatusFilter
    // is exactly true, so a null uiModel hides it.
    val statusSheetState = rememberBottomSheetState()
    // The row's market button expands this sheet; the row shows getPairSlash() of the selected
    // market, or null when uiModel or selectedMarket is null.
    val coinListSheetState = rememberBottomSheetState()
    // CommonScreen gets the State object itself rather than its current value, so it reads each
    // new uiState emission where it uses it.
    val uiStateState = model.uiState.collectAsState()
    val eventsFlow = model.looseStateFlow

    // The filter row with its date sheet, the market sheet (the app's pair chooser, the margin
    // markets) and the status sheet (the guidance of another kit is not in the build).
    CommonScreen(
        navController = navController,
        uiState = uiStateState,
        events = eventsFlow,
        onAction = model::sendAction,
        topBar = { uiModel ->
            HistoryDateFilterRow(
                range = uiModel?.selectedDate,
                onDateSelected = { range -> model.sendAction(MarginFeesHistoryUiAction.OnDateSelected(range)) },
                showBadge = uiModel?.hasStatusFilter == true,
                onFiltersClicked = { coroutineScope.launch { statusSheetState.expand() } },
                market = uiModel?.selectedMarket?.getPairSlash(),
                onMarketClicked = { coroutineScope.launch { coinListSheetState.expand() } },
            )
        },
        emptyContent = {
            TextButton(onClick = { model.sendAction(MarginFeesHistoryUiAction.OnAllDeclineFilters) }) {
                // The empty state offers this single button, which sends OnAllDeclineFilters
                // directly without opening any sheet.
                Text(text = stringResource(R.string.declineFilters))
            }
        },
        // Commission list; tapping an item opens its details sheet
        listContent = remember(model, coroutineScope, sheetState) { FeesListContent(model, sheetState, coroutineScope) },
        bottomSheetContent = { uiModel ->
            // The status filter: a status chosen, or all when cleared, closes the sheet first
            Bit24ProBottomSheet(sheetState = statusSheetState) {
                // Within each launched block collapse() finishes before sendAction runs, so if
                // collapse throws, the action is never sent. Declining sends MarginFeeStatus.ALL,
                // not null. onDismiss only collapses and sends nothing.
                MarginFeeFilterSheet(
                    status = uiModel?.selectedFeeStatus,
                    onSelectedFilter = { status -> coroutineScope.launch { statusSheetState.collapse(); model.sendAction(MarginFeesHistoryUiAction.OnSelectedStatus(status)) } },
                    onDeclineFiltersClicked = { coroutineScope.launch { statusSheetState.collapse(); model.sendAction(MarginFeesHistoryUiAction.OnSelectedStatus(MarginFeeStatus.ALL)) } },
                    onDismiss = { coroutineScope.launch { statusSheetState.collapse() } },
                )
            }
            // The market filter: a pair chosen closes the sheet first (as SelectCoin did)
            Bit24ProBottomSheet(sheetState = coinListSheetState) {
                // Only onSelectedPair sends an action; onDismiss just collapses the sheet and
                // sends nothing about the market.
                MarketChooserSheet(
                    navController = navController,
                    onSelectedPair = { market -> coroutineScope.launch { coinListSheetState.collapse(); model.sendAction(MarginFeesHistoryUiAction.OnSelectedCoin(market)) } },
                    needLogin = false,
                    needKyc = true,
                    onDismiss = { coroutineScope.launch { coinListSheetState.collapse() } },
                )
            }
            // The chosen position's commissions
            Bit24ProBottomSheet(sheetState = sheetState) {
                // The safe-call chain draws nothing when uiModel, its selectedCommission or that
                // commission's marginOrderId is null, so the sheet can be expanded with an empty
                // body.
                uiModel?.selectedCommission?.marginOrderId?.let { marginOrderId ->
                    PositionCommissionsDetailSheet(marginOrderId = marginOrderId, onDismissSheet = { coroutineScope.launch { sheetState.collapse() } })
                }
            }
        }
    )

}
