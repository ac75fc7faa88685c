package com.cytario.wallet_history.presentation.marginWallet.tabs.bonuses

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.cytario.core.domain.model.Coin
import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.ui.CommonScreen
import com.cytario.wallet_history.presentation.mainWallet.tabs.deposit.DepositHistoryFilterRowContent
import com.cytario.wallet_history.presentation.marginWallet.model.BonusHistoryFilterType
import com.dokar.sheets.BottomSheetState
import com.dokar.sheets.BottomSheetValue
import com.dokar.sheets.rememberBottomSheetState
import kotlinx.coroutines.launch

@Composable
fun MarginBonusHistoryTabContent(
    navController: NavHostController,
    viewModel: MarginBonusHistoryViewModel = hiltViewModel(),
) {
    // This scope is tied to the composition, so all sheet coroutines launched here are cancelled
    // when the screen leaves it.
    val scope = rememberCoroutineScope()
    // Each sheet keeps its own state, so opening one does not change another. The date picker is
    // driven only by uiModel.sheetValue.
    val chooseCoinSheetState = rememberBottomSheetState()
    val chooseDateSheetState = rememberBottomSheetState()
    val chooseFilterSheetState = rememberBottomSheetState()
    val datePickerSheetState = rememberBottomSheetState()

    val uiState = viewModel.uiState.collectAsState()
    val events = viewModel.events

    // Keyed on viewModel, this lambda stays the same instance across recompositions until the view
    // model changes.
    val onAction: (MarginBonusHistoryUiAction) -> Unit = remember(viewModel) {
        { action -> viewModel.sendAction(action) }
    }

    // Dismissing filters from the screen sends OnDeclineFilters directly, without calling d() on
    // the filter sheet.
    val onDismissFilters = remember(viewModel) {
        { viewModel.sendAction(MarginBonusHistoryUiAction.OnDeclineFilters) }
    }

    val onFilterClicked = remember(viewModel) {
        { viewModel.sendAction(MarginBonusHistoryUiAction.OnFilterClicked) }
    }

    CommonScreen(
        navController = navController,
        uiState = uiState,
        events = events,
        onAction = onAction,
        onDismissFilters = onDismissFilters,
        content = { uiModel ->
            BonusHistoryContent(
                uiModel = uiModel,
                viewModel = viewModel
            )
        },
        filterRowContent = {
            DepositHistoryFilterRowContent(
                onCoinClicked = { scope.launch { expandSheet(chooseCoinSheetState) } },
                onDateClicked = { scope.launch { expandSheet(chooseDateSheetState) } },
                onFilterClicked = { scope.launch { expandSheet(chooseFilterSheetState) } }
            )
        },
        onFilterClicked = onFilterClicked,
        sheetsContent = { uiModel ->
            BonusSheetsContent(
                uiModel = uiModel,
                chooseCoinSheetState = chooseCoinSheetState,
                chooseDateSheetState = chooseDateSheetState,
                chooseFilterSheetState = chooseFilterSheetState,
                datePickerSheetState = datePickerSheetState,
                onFilterTypeSelected = { filterType ->
                    scope.launch { hideSheetAndSelectFilterType(chooseFilterSheetState, viewModel, filterType) }
                },
                onDeclineFilters = { scope.launch { hideSheetAndDecline(chooseFilterSheetState, viewModel) } },
                onFilterSheetDismissed = { scope.launch { hideSheet(chooseFilterSheetState) } },
                onCoinSheetDismissed = { scope.launch { hideSheet(chooseCoinSheetState) } },
                onCoinCleared = { scope.launch { hideSheetAndSelectCoin(chooseCoinSheetState, viewModel, null) } },
                onCoinSelected = { coin ->
                    scope.launch { hideSheetAndSelectCoin(chooseCoinSheetState, viewModel, coin) }
                },
                onDateSelected = { range ->
                    scope.launch { hideSheetAndSelectDate(chooseDateSheetState, viewModel, range) }
                },
                onDateCleared = { scope.launch { hideSheetAndSelectDate(chooseDateSheetState, viewModel, null) } },
                onDateSheetDismissed = { scope.launch { hideSheet(chooseDateSheetState) } }
            )
            // Keeps the date picker sheet in sync with the sheet value held by the ui model
            LaunchedEffect(uiModel.sheetValue) {
                // The effect restarts whenever sheetValue changes, cancelling any run still in
                // progress, so the latest value wins.
                toggleSheet(uiModel, datePickerSheetState)
            }
        }
    )
}

/**
 * Used by the filter row; calls f() with no view model action.
 */
private suspend fun expandSheet(state: BottomSheetState) {
    state.f()
}

/**
 * Used for plain dismissals; no view model action is sent.
 */
private suspend fun hideSheet(state: BottomSheetState) {
    state.d()
}

private suspend fun toggleSheet(
    uiModel: MarginBonusHistoryUiModel,
    state: BottomSheetState,
) {
    // Every value other than Expanded goes to d(), so any new BottomSheetValue is treated the same
    // way.
    when (uiModel.sheetValue) {
        BottomSheetValue.Expanded -> state.f()
        else -> state.d()
    }
}

private suspend fun hideSheetAndSelectFilterType(
    state: BottomSheetState,
    viewModel: MarginBonusHistoryViewModel,
    filterType: BonusHistoryFilterType,
) {
    // Because d() suspends, the action is sent only after it returns. If the scope is cancelled
    // first, the filter type is never sent.
    state.d()
    viewModel.sendAction(MarginBonusHistoryUiAction.OnSelectedFilterType(filterType))
}

private suspend fun hideSheetAndDecline(
    state: BottomSheetState,
    viewModel: MarginBonusHistoryViewModel,
) {
    state.d()
    viewModel.sendAction(MarginBonusHistoryUiAction.OnDeclineFilters)
}

private suspend fun hideSheetAndSelectCoin(
    state: BottomSheetState,
    viewModel: MarginBonusHistoryViewModel,
    coin: Coin?,
) {
    // A null coin comes from onCoinCleared, so the same action both sets and clears the coin
    // filter. As above, the action waits for d() to return.
    state.d()
    viewModel.sendAction(MarginBonusHistoryUiAction.OnSelectedCoin(coin))
}

private suspend fun hideSheetAndSelectDate(
    state: BottomSheetState,
    viewModel: MarginBonusHistoryViewModel,
    range: SelectedRange?,
) {
    // A null range comes from onDateCleared. The action is sent only after d() returns.
    state.d()
    viewModel.sendAction(MarginBonusHistoryUiAction.OnDateSelected(range))
}
