package com.cytario.dual_investment.presentation.history

import com.cytario.dual_investment.core.bottomSheet.InvestmentCoinsBottomSheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.dual_investment.presentation.components.filterRow
import com.cytario.dual_investment.presentation.sheets.inVestmentHistoryFilterSheet.InvestmentHistoryFilterSheet
import com.dokar.sheets.rememberBottomSheetState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.StyledText
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.dual_investment.core.components.HistoryItemCard
import ir.myter.bit24.R

/**
 * The history tab: the user's investments with their counts, newest first, each opening its
 * details; a guest is asked to log in instead.
 */
@Composable
fun HistoryScreen(
    navController: NavHostController,
    draraLinNavHostController: NavHostController,
    model: HistoryViewModel = hiltViewModel(),
) {
    val state = model.uiState.collectAsState()
    CommonScreen(
        navController = draraLinNavHostController,
        secondaryNavController = navController,
        uiState = state,
        events = model.looseStateFlow,
        onAction = { action: HistoryUiAction -> model.sendAction(action) },
        onRefresh = { model.sendAction(HistoryUiAction.OnRefresh) },
        bottomSheetContent = { uiModel ->
            uiModel?.let {
                HistoryFilterSheet(it, model::sendAction)
                HistoryCoinPickerSheet(it, model::sendAction)
            }
        },
        listContent = { uiModel, _ ->
            item {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(currentProDimensions.horizontalPadding),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    StyledText(text = uiModel?.activeInvestmentsText.orEmpty())
                    StyledText(text = stringResource(R.string.history_active_investments))
                    StyledText(text = uiModel?.totalInvestmentsText.orEmpty())
                    StyledText(text = stringResource(R.string.history_created_investments))
                }
            }
            // The type and status filters (badged while any is set), and the coin filter: the
            // picked coin (or the picker's title), opening the coin picker for a logged-in user
            // (HistoryActionLambda's third kind).
            item {
                filterRow(
                    showRange = false,
                    showBadge = uiModel?.getHasContractOrStatusFilter() == true,
                    label = uiModel?.selectedCoin?.symbol ?: stringResource(R.string.chooseCoin),
                    onFiltersClicked = { model.sendAction(HistoryUiAction.ShowFilterSheet) },
                    onLabelClick = { if (uiModel?.isLoggedIn == true) model.sendAction(HistoryUiAction.ShowCoinPickerSheet) },
                )
            }
            if (uiModel?.isLoggedIn == false) {
                item {
                    Bit24ProNewButton(
                        modifier = Modifier.fillMaxWidth().padding(currentProDimensions.horizontalPadding),
                        textRes = R.string.startInvestment,
                        onClick = { model.sendAction(HistoryUiAction.NavigateToLoginOrRegister) },
                    )
                }
            }
            items(uiModel?.historyListPagingState?.items.orEmpty(), key = { it.id }) { investment ->
                HistoryItemCard(investment = investment, onClick = { model.sendAction(HistoryUiAction.NavigateToDetails(investment.id)) })
            }
            if (uiModel?.historyListPagingState?.endReached == false && uiModel.historyListPagingState.items.isNotEmpty()) {
                item {
                    // Reaching the end of the loaded items asks for the next page.
                    androidx.compose.runtime.LaunchedEffect(uiModel.historyListPagingState.nextKey) {
                        model.sendAction(HistoryUiAction.GetHistory)
                    }
                }
            }
        },
    )
}

/** The filter sheet, open while the model asks; applying or clearing closes it. */
@Composable
private fun HistoryFilterSheet(model: HistoryModel, sendAction: (HistoryUiAction) -> Unit) {
    val sheetState = rememberBottomSheetState()
    LaunchedEffect(model.showFilterSheet) {
        if (model.showFilterSheet) sheetState.expand() else sheetState.collapse()
    }
    Bit24ProBottomSheet(sheetState = sheetState, onDismiss = { sendAction(HistoryUiAction.DismissFilterSheet) }) {
        InvestmentHistoryFilterSheet(
            type = model.selectedContractType,
            status = model.selectedStatus,
            onDeclineFiltersClicked = { sendAction(HistoryUiAction.OnDeclineAllFilters); sendAction(HistoryUiAction.DismissFilterSheet) },
            onFilterClicked = { type, status -> sendAction(HistoryUiAction.ApplyFilters(type, status)) },
            onDismiss = { sendAction(HistoryUiAction.DismissFilterSheet) },
        )
    }
}

/**
 * The coin picker, open while the model asks (HistoryPanelLambda's second case): a coin picked
 * closes it and filters the history by that coin.
 */
@Composable
private fun HistoryCoinPickerSheet(model: HistoryModel, sendAction: (HistoryUiAction) -> Unit) {
    val sheetState = rememberBottomSheetState()
    LaunchedEffect(model.showCoinPickerSheet) {
        if (model.showCoinPickerSheet) sheetState.expand() else sheetState.collapse()
    }
    Bit24ProBottomSheet(sheetState = sheetState, onDismiss = { sendAction(HistoryUiAction.DismissCoinPickerSheet) }) {
        InvestmentCoinsBottomSheet(
            onDismiss = { sendAction(HistoryUiAction.DismissCoinPickerSheet) },
            tag = model.selectedCoin?.symbol.orEmpty(),
            titleRes = R.string.chooseCoin,
            onItemClicked = { coin ->
                sendAction(HistoryUiAction.DismissCoinPickerSheet)
                sendAction(HistoryUiAction.OnCoinSelected(coin))
            },
        )
    }
}
