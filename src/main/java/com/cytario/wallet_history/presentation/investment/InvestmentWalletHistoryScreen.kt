/*
 * Shows the investment wallet's transaction history: a toolbar, a filter row for coin, date range
 * and transaction type, a paged list of transactions, and four bottom sheets for those filters and
 * for one transaction's details. InvestmentWalletHistoryScreen gets the view model from Hilt,
 * collects its ui state and passes that state, the event flow and sendAction to
 * InvestmentWalletHistoryContent. The content changes no filter or selection itself. Each click,
 * selection or dismissal becomes an InvestmentWalletHistoryUiAction, and the view model answers
 * with a new ui model. Sheets follow the same loop: flags in the ui model drive the remembered
 * sheet states, so a sheet opens or closes only after its flag changes.
 */
package com.cytario.wallet_history.presentation.investment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.theme.Bit24Theme
import com.dokar.sheets.rememberBottomSheetState
import kotlinx.coroutines.flow.Flow
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cytario.core.presentation.coins.LiteCoinSheetType
import com.cytario.core.presentation.coins.LiteCoinsBottomSheet
import com.cytario.core.presentation.newDatePicker.DateSelectionSection
import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.presentation.newDatePicker.createLast90DaysRange
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.core.ui.component.Bit24ProToolbar
import com.cytario.core.ui.component.addPagingItems
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.view.Bit24ProEmptyView
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.orders.core.OrdersHistoryFilterRow
import com.cytario.wallet_history.core.transactionDetailSheet.TransactionDetailSheet
import com.cytario.wallet_history.core.transactionDetailSheet.WalletHistoryTransactionType
import com.cytario.wallet_history.presentation.component.InvestmentTransactionHistoryItem
import com.cytario.wallet_history.presentation.investment.sheet.showFilterSheet
import com.cytario.wallet_history.presentation.investment.util.InvestmentTransactionType
import ir.myter.bit24.R

/**
 * Takes state, events and the action sink as parameters instead of the view model, and keeps no
 * state of its own apart from the four sheet states. Each slot receives a nullable ui model. While
 * it is null, the filter row uses defaults, the list adds nothing and no sheet is composed.
 */
@Composable
fun InvestmentWalletHistoryContent(
    navController: NavHostController,
    uiStickyState: State<UiState<InvestmentWalletHistoryUiModel>>,
    uiLooseStateFlow: Flow<LooseState<InvestmentWalletHistoryUiModel>>,
    sendAction: (InvestmentWalletHistoryUiAction) -> Unit,
){

    // The sheet states are remembered here, outside CommonScreen's slots, so they survive
    // recomposition and the LaunchedEffects below can expand or collapse them.
    val filterSheetState = rememberBottomSheetState()
    // Driven by showDatePickerSheet.
    val dateRangeSheetState = rememberBottomSheetState()
    // Driven by showCoinPickerSheet.
    val coinPickerSheetState = rememberBottomSheetState()
    // Driven by showTransactionDetailSheet.
    val transactionDetailSheetState = rememberBottomSheetState()

    // The screen's body in source form (its compiled top bar and list are lost): the toolbar with
    // the date, type and coin filters, the paged list of the investment wallet's transactions, and its
    // sheets, each shown while the ui model's flag is set.
    CommonScreen(
        navController = navController,
        uiState = uiStickyState,
        events = uiLooseStateFlow,
        onAction = sendAction,
        backgroundColor = Bit24Theme.currentColorSystem.background,
        onRefresh = { sendAction(InvestmentWalletHistoryUiAction.OnRefresh) },
        topBar = { uiModel ->
            Column {
                // The back icon does not pop navController here; it only sends OnBackClicked.
                Bit24ProToolbar(
                    titleResId = R.string.investment_wallet_history,
                    iconResId = R.drawable.back,
                    onStartClick = { sendAction(InvestmentWalletHistoryUiAction.OnBackClicked) },
                )
                // The badge is set only when a model exists and its transfer type is not All, so a
                // coin or date filter alone shows no badge. The range falls back to
                // createLast90DaysRange() while the model is null.
                OrdersHistoryFilterRow(
                    showCancel = false,
                    marketLabel = stringResource(R.string.chooseCoin),
                    marketOverride = uiModel?.selectedCoinSymbol,
                    onMarketClicked = { sendAction(InvestmentWalletHistoryUiAction.ShowCoinPickerSheet) },
                    showBadge = uiModel != null && uiModel.selectedTransferType != InvestmentTransactionType.All,
                    range = uiModel?.selectedDate ?: createLast90DaysRange(),
                    onDateRangeClicked = { sendAction(InvestmentWalletHistoryUiAction.ShowDatePickerSheet) },
                    onFiltersClicked = { sendAction(InvestmentWalletHistoryUiAction.ShowFilterSheet) },
                )
            }
        },
        listContent = { uiModel, _ ->
            uiModel?.let { ui ->
                addPagingItems(
                    pagingState = ui.pagingState,
                    callPagingApi = { if (!ui.pagingState.endReached && !ui.pagingState.isLoading) sendAction(InvestmentWalletHistoryUiAction.GetOrders) },
                    content = { item, _ ->
                        InvestmentTransactionHistoryItem(item = item, onItemClicked = { sendAction(InvestmentWalletHistoryUiAction.OnHistoryDetailsClicked(item)) })
                    },
                    emptyContent = {
                        // Any filter away from its default offers to clear them all.
                        val filtered = ui.selectedTransferType != InvestmentTransactionType.All || ui.selectedDate !is SelectedRange.Last90Days || ui.selectedCoinSymbol != null
                        Box(modifier = Modifier.fillMaxSize().padding(vertical = currentProDimensions.verticalPadding), contentAlignment = Alignment.Center) {
                            // The clear button appears when any one of three filters is off its
                            // default. For example, type All and date Last90Days with a coin
                            // chosen still makes filtered true.
                            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                // Shown for every empty result, filtered or not.
                                Bit24ProEmptyView(titleResId = R.string.noItemFound)
                                // With default filters there is nothing to clear, so only the
                                // empty view appears.
                                if (filtered) {
                                    // One action resets all three filters, rather than one action
                                    // per filter.
                                    TextButton(onClick = { sendAction(InvestmentWalletHistoryUiAction.OnDeclineAllFilters) }) {
                                        Text(text = stringResource(R.string.declineFilters))
                                    }
                                }
                            }
                        }
                    },
                    showDividers = false,
                )
            }
        },
        bottomSheetContent = { uiModel ->
            uiModel ?: return@CommonScreen
            // Keep each sheet's visibility in line with the ui model flags
            LaunchedEffect(uiModel.showFilterSheet) {
                // expand and collapse suspend, so they need the effect's coroutine. Keyed on the
                // flag, the effect reruns only when the flag changes. Each sheet's onDismiss must
                // therefore send its Dismiss action, so the flag returns to false and the next
                // true starts the effect again.
                if (uiModel.showFilterSheet) filterSheetState.expand() else filterSheetState.collapse()
            }
            LaunchedEffect(uiModel.showDatePickerSheet) {
                // Same pattern for the date range sheet, keyed on showDatePickerSheet.
                if (uiModel.showDatePickerSheet) dateRangeSheetState.expand() else dateRangeSheetState.collapse()
            }
            LaunchedEffect(uiModel.showCoinPickerSheet) {
                // Same pattern for the coin picker, keyed on showCoinPickerSheet.
                if (uiModel.showCoinPickerSheet) coinPickerSheetState.expand() else coinPickerSheetState.collapse()
            }
            LaunchedEffect(uiModel.showTransactionDetailSheet) {
                // Same pattern for the detail sheet. Its flag is expected to be set together with
                // selectedTransactionId, which the sheet below reads.
                if (uiModel.showTransactionDetailSheet) transactionDetailSheetState.expand()
                else transactionDetailSheetState.collapse()
            }
            Bit24ProBottomSheet(sheetState = filterSheetState, onDismiss = { sendAction(InvestmentWalletHistoryUiAction.DismissFilterSheet) }) {
                // Every path out of this sheet sends DismissFilterSheet first. Choosing a type
                // then sends OnTransferTypeClicked with that type, and declining sends
                // OnDeclineTransferTypeFilter, so the sheet's flag is cleared before the filter
                // changes.
                showFilterSheet(
                    selectedType = uiModel.selectedTransferType,
                    onDeclineFiltersClicked = {
                        sendAction(InvestmentWalletHistoryUiAction.DismissFilterSheet)
                        sendAction(InvestmentWalletHistoryUiAction.OnDeclineTransferTypeFilter)
                    },
                    onFilterClicked = {
                        sendAction(InvestmentWalletHistoryUiAction.DismissFilterSheet)
                        sendAction(InvestmentWalletHistoryUiAction.OnTransferTypeClicked(it))
                    },
                    onDismiss = { sendAction(InvestmentWalletHistoryUiAction.DismissFilterSheet) },
                )
            }
            Bit24ProBottomSheet(sheetState = dateRangeSheetState, onDismiss = { sendAction(InvestmentWalletHistoryUiAction.DismissDatePickerSheet) }) {
                // The current selectedDate is passed in as the initial range. A chosen range is
                // sent as OnDateSelected(range). Cancelling sends OnDateSelected(null), so the
                // view model decides what a cleared range becomes. The empty-state check above
                // treats anything other than Last90Days as filtered.
                DateSelectionSection(
                    onSelectedRange = { range ->
                        sendAction(InvestmentWalletHistoryUiAction.DismissDatePickerSheet)
                        sendAction(InvestmentWalletHistoryUiAction.OnDateSelected(range))
                    },
                    range = uiModel.selectedDate,
                    index = 0,
                    onCancelRange = {
                        sendAction(InvestmentWalletHistoryUiAction.DismissDatePickerSheet)
                        sendAction(InvestmentWalletHistoryUiAction.OnDateSelected(null))
                    },
                    onDismiss = { sendAction(InvestmentWalletHistoryUiAction.DismissDatePickerSheet) },
                )
            }
            Bit24ProBottomSheet(sheetState = coinPickerSheetState, onDismiss = { sendAction(InvestmentWalletHistoryUiAction.DismissCoinPickerSheet) }) {
                // "All coins" is highlighted while no coin is chosen.
                LiteCoinsBottomSheet(
                    onDismiss = { sendAction(InvestmentWalletHistoryUiAction.DismissCoinPickerSheet) },
                    sheetType = LiteCoinSheetType.History,
                    isVisible = true,
                    title = uiModel.selectedCoinSymbol,
                    showAll = false,
                    isConfirmEnabled = uiModel.selectedCoinSymbol == null,
                    onConfirm = {
                        sendAction(InvestmentWalletHistoryUiAction.DismissCoinPickerSheet)
                        sendAction(InvestmentWalletHistoryUiAction.OnCoinSelected(null))
                    },
                    onItemClicked = { coin ->
                        sendAction(InvestmentWalletHistoryUiAction.DismissCoinPickerSheet)
                        sendAction(InvestmentWalletHistoryUiAction.OnCoinSelected(coin.symbol))
                    },
                )
            }
            Bit24ProBottomSheet(sheetState = transactionDetailSheetState, onDismiss = { sendAction(InvestmentWalletHistoryUiAction.DismissTransactionDetailSheet) }) {
                // The selected transaction id is turned into text, and a null id becomes an empty
                // string through orEmpty. onOrderCanceled sends the same
                // DismissTransactionDetailSheet as onDismiss, so a cancel only closes the sheet
                // from this screen.
                TransactionDetailSheet(
                    title = stringResource(R.string.transfer_detail),
                    transactionId = uiModel.selectedTransactionId?.toString().orEmpty(),
                    walletHistoryTransactionType = WalletHistoryTransactionType.Investment,
                    onOrderCanceled = { sendAction(InvestmentWalletHistoryUiAction.DismissTransactionDetailSheet) },
                    onDismiss = { sendAction(InvestmentWalletHistoryUiAction.DismissTransactionDetailSheet) },
                )
            }
        },
    )

}

/**
 * Entry point for the navigation graph. Unless a caller passes a model, hiltViewModel supplies one
 * scoped to the current ViewModelStoreOwner, such as the back stack entry inside a NavHost.
 */
@Composable
fun InvestmentWalletHistoryScreen(
    navController: NavHostController,
    model: InvestmentWalletHistoryViewModel = hiltViewModel(),
){

    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. The
    // returned State always holds the latest collected value, which CommonScreen reads on
    // recomposition.
    val uiAtomicState = model.uiState.collectAsStateWithLifecycle()

    // The loose state flow is passed on uncollected, for CommonScreen to consume. sendAction is
    // passed as a function reference, so every UI action reaches the view model by the same route.
    InvestmentWalletHistoryContent(
        navController = navController,
        uiStickyState = uiAtomicState,
        uiLooseStateFlow = model.looseStateFlow,
        sendAction = model::sendAction
    )

}
