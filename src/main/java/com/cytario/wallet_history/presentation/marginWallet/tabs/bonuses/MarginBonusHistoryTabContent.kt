/*
 * Shows a margin wallet's bonus history as one tab: a paged list of bonuses with date, coin and
 * bonus-type filters, and a detail sheet for a tapped bonus. Each gesture becomes a
 * MarginBonusHistoryUiAction sent to the view model, and the screen redraws from the uiState it
 * collects, so the view model holds the filter, paging and selection state. The list asks for the
 * next page only while the paging state is neither at its end nor loading, and it keys rows by
 * customId, which must be unique within the list. The filter sheet is opened and closed from here,
 * while the detail sheet follows the model's bonusDetailsSheetState through a keyed effect.
 * Suspending helpers collapse a sheet before they send the matching action.
 */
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
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.core.ui.component.addPagingItems
import com.cytario.wallet_history.presentation.component.HistoryDateFilterRow
import com.cytario.wallet_history.presentation.marginWallet.tabs.bonuses.components.BonusTransactionItem
import com.cytario.wallet_history.presentation.marginWallet.tabs.bonuses.components.MarginBonusHistoryFilterSheetContent
import com.cytario.wallet_history.presentation.marginWallet.tabs.bonuses.components.bonusDetailSheet.BonusDetailsSheetContent
import com.cytario.services.pro.assets.domain.entity.margin.BonusType
import ir.myter.bit24.R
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
    // Coroutines launched here for sheet animations are cancelled when this composable leaves the
    // composition.
    val scope = rememberCoroutineScope()
    // Each sheet state is remembered, so its position survives recomposition.
    val chooseCoinSheetState = rememberBottomSheetState()
    val chooseDateSheetState = rememberBottomSheetState()
    val chooseFilterSheetState = rememberBottomSheetState()
    val datePickerSheetState = rememberBottomSheetState()
    val bonusDetailsSheetState = rememberBottomSheetState()

    // collectAsState turns the view model's flow into Compose State, so each new ui model
    // recomposes the lambdas that read it below.
    val uiState = viewModel.uiState.collectAsState()
    val events = viewModel.looseStateFlow

    // The filter row with its date and coin sheets, the paged bonuses, newest first, the type
    // filter's sheet and the clicked bonus's detail sheet.
    CommonScreen(
        navController = navController,
        uiState = uiState,
        events = events,
        onAction = viewModel::sendAction,
        onRefresh = { viewModel.sendAction(MarginBonusHistoryUiAction.Refresh) },
        topBar = { uiModel ->
            HistoryDateFilterRow(
                range = uiModel?.selectedDate,
                onDateSelected = { range -> viewModel.sendAction(MarginBonusHistoryUiAction.OnDateSelected(range)) },
                showBadge = uiModel != null && uiModel.selectedBonusFilterType != BonusHistoryFilterType.All,
                onFiltersClicked = { scope.launch { expandSheet(chooseFilterSheetState) } },
                coin = uiModel?.selectedCoin?.symbol,
                onCoinSelected = { coin -> viewModel.sendAction(MarginBonusHistoryUiAction.OnSelectedCoin(coin)) },
            )
        },
        emptyContent = {
            TextButton(onClick = { viewModel.sendAction(MarginBonusHistoryUiAction.OnAllDeclineFilters) }) {
                // Unlike the filter sheet's OnDeclineFilters, this sends OnAllDeclineFilters, so
                // the empty list has its own reset action.
                Text(text = stringResource(R.string.declineFilters))
            }
        },
        listContent = { uiModel, _ ->
            uiModel?.let { m ->
                addPagingItems(
                    pagingState = m.bonusPagingState,
                    callPagingApi = { if (!m.bonusPagingState.endReached && !m.bonusPagingState.isLoading) viewModel.sendAction(MarginBonusHistoryUiAction.GetBonusHistory) },
                    content = { item, _ ->
                        BonusTransactionItem(item = item, onItemClicked = { viewModel.sendAction(MarginBonusHistoryUiAction.ShowBonusTransactionDetailSheet(item)) })
                    },
                    itemKey = { index -> m.bonusPagingState.items[index].customId },
                    showDividers = false,
                )
            }
        },
        bottomSheetContent = { uiModel ->
            BonusSheetsContent(
                uiModel = uiModel,
                chooseFilterSheetState = chooseFilterSheetState,
                onFilterTypeSelected = { filterType ->
                    scope.launch { hideSheetAndSelectFilterType(chooseFilterSheetState, viewModel, filterType) }
                },
                onDeclineFilters = { scope.launch { hideSheetAndDecline(chooseFilterSheetState, viewModel) } },
                onFilterSheetDismissed = { scope.launch { hideSheet(chooseFilterSheetState) } },
            )
            // The clicked bonus's detail, shown while the model says (the source form of
            // MarginBonusHistoryDetailContent's first case); its close, or the sheet dismissed,
            // tells the model.
            uiModel?.let { m -> LaunchedEffect(m.bonusDetailsSheetState) { toggleSheet(m, bonusDetailsSheetState) } }
            Bit24ProBottomSheet(sheetState = bonusDetailsSheetState, onDismiss = { viewModel.sendAction(MarginBonusHistoryUiAction.DismissBonusTransactionDetailSheet) }) {
                // A null model or no selected bonus leaves the sheet body empty, so a sheet that
                // expands before the selection arrives shows nothing.
                uiModel?.selectedBonusToShowDetail?.let { bonus ->
                    BonusDetailsSheetContent(
                        title = stringResource(
                            when (bonus.bonusType) {
                                // The when must cover every BonusType to yield a string id; for
                                // example, a Settlement bonus gets the settlement_bonus title.
                                BonusType.Charge -> R.string.charge_bonus
                                BonusType.Settlement -> R.string.settlement_bonus
                                BonusType.DeCharge -> R.string.de_charge_bonus
                            }
                        ),
                        // A bonus without an id asks for "0".
                        transactionId = bonus.id ?: "0",
                        onDismiss = { viewModel.sendAction(MarginBonusHistoryUiAction.DismissBonusTransactionDetailSheet) },
                    )
                }
            }
        }
    )
}

/**
 * The tab's filter sheets (the source form of BonusHistorySheetsContentLambda's and
 * MarginBonusHistorySheetsContent's filter case): the bonus type. The date sheet stands in the
 * filter row (HistoryDateFilterRow), the coin sheet (the lite coin sheet) too.
 */
@Composable
private fun BonusSheetsContent(
    uiModel: MarginBonusHistoryUiModel?,
    chooseFilterSheetState: BottomSheetState,
    onFilterTypeSelected: (BonusHistoryFilterType) -> Unit,
    onDeclineFilters: () -> Unit,
    onFilterSheetDismissed: () -> Unit,
) {
    // No onDismiss is given here, so closing from inside the content goes through
    // onFilterSheetDismissed, which only collapses the sheet and sends no action.
    Bit24ProBottomSheet(sheetState = chooseFilterSheetState) {
        // With no model yet, All is marked as selected, which matches the top bar, where the badge
        // shows only for a type other than All.
        MarginBonusHistoryFilterSheetContent(
            selectedStatus = uiModel?.selectedBonusFilterType ?: BonusHistoryFilterType.All,
            onFilterClicked = onFilterTypeSelected,
            onDeclineFiltersClicked = onDeclineFilters,
            onDismissSheet = onFilterSheetDismissed,
        )
    }
}

/**
 * Opens the sheet; it suspends, so it must be called from a coroutine such as scope.launch.
 */
private suspend fun expandSheet(state: BottomSheetState) {
    state.expand()
}

/**
 * Closes the sheet without telling the view model, so the selected filter stays as it was.
 */
private suspend fun hideSheet(state: BottomSheetState) {
    state.collapse()
}

/**
 * Expanded in the model opens the sheet and every other value collapses it. It runs from a
 * LaunchedEffect keyed on that value, so it reruns only when the model's value changes, and any
 * call still running is cancelled.
 */
private suspend fun toggleSheet(
    uiModel: MarginBonusHistoryUiModel,
    state: BottomSheetState,
) {
    when (uiModel.bonusDetailsSheetState) {
        BottomSheetValue.Expanded -> state.expand()
        else -> state.collapse()
    }
}

/**
 * Collapses first and sends the choice only after collapse returns, so the view model reacts after
 * the sheet call is done; choosing All makes the top bar's badge disappear.
 */
private suspend fun hideSheetAndSelectFilterType(
    state: BottomSheetState,
    viewModel: MarginBonusHistoryViewModel,
    filterType: BonusHistoryFilterType,
) {
    state.collapse()
    viewModel.sendAction(MarginBonusHistoryUiAction.OnSelectedFilterType(filterType))
}

/**
 * Uses the same order as the type choice but sends OnDeclineFilters, the filter sheet's reset, not
 * the empty state's OnAllDeclineFilters.
 */
private suspend fun hideSheetAndDecline(
    state: BottomSheetState,
    viewModel: MarginBonusHistoryViewModel,
) {
    state.collapse()
    viewModel.sendAction(MarginBonusHistoryUiAction.OnDeclineFilters)
}

/**
 * Uses the same collapse-then-send order; a null coin is passed on unchanged in OnSelectedCoin.
 */
private suspend fun hideSheetAndSelectCoin(
    state: BottomSheetState,
    viewModel: MarginBonusHistoryViewModel,
    coin: Coin?,
) {
    state.collapse()
    viewModel.sendAction(MarginBonusHistoryUiAction.OnSelectedCoin(coin))
}

/**
 * Uses the same collapse-then-send order for the date; a null range is passed on unchanged in
 * OnDateSelected.
 */
private suspend fun hideSheetAndSelectDate(
    state: BottomSheetState,
    viewModel: MarginBonusHistoryViewModel,
    range: SelectedRange?,
) {
    state.collapse()
    viewModel.sendAction(MarginBonusHistoryUiAction.OnDateSelected(range))
}
