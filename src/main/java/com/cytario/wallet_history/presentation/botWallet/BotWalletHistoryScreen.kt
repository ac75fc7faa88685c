/*
 * Shows the bots' wallet transfer history as a toolbar, a row of date, coin and transfer-type
 * filters, a paged list, and two bottom sheets. Every user input becomes a
 * BotWalletHistoryUiAction passed to the view model's sendAction. The screen redraws from the
 * uiState the view model exposes. Sheets open and close through BottomSheetState calls launched on
 * the remembered scope. thirdSheetState holds the transfer-type filter, and fourthSheetState holds
 * the transaction detail, which opens whenever eventFlow emits.
 */
package com.cytario.wallet_history.presentation.botWallet

import com.cytario.wallet_history.presentation.component.HistoryDateFilterRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.core.ui.component.Bit24ProToolbar
import com.cytario.core.ui.component.addPagingItems
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.view.Bit24ProEmptyView
import com.cytario.wallet_history.core.transactionDetailSheet.TransactionDetailSheet
import com.cytario.wallet_history.core.transactionDetailSheet.WalletHistoryTransactionType
import com.cytario.wallet_history.presentation.botWallet.component.BotHistoryItem
import com.cytario.wallet_history.presentation.botWallet.component.BotWalletHistoryFilterSheet
import com.cytario.wallet_history.presentation.botWallet.model.BotTransferType
import ir.myter.bit24.R
import kotlinx.coroutines.launch
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.theme.Bit24Theme
import com.dokar.sheets.rememberBottomSheetState
import kotlinx.coroutines.flow.collectLatest

/**
 * Takes its view model from Hilt unless the caller passes one; the nav controller is only handed
 * on to CommonScreen.
 */
@Composable
fun BotWalletHistoryScreen(
    navController: NavHostController,
    model: BotWalletHistoryViewModel = hiltViewModel(),
) {
    // Click callbacks are not suspend functions, so each expand and collapse is launched on this
    // scope; the scope is cancelled when the screen leaves composition, cancelling any expand or
    // collapse still running.
    val scope = rememberCoroutineScope()
    // Each state is remembered so a sheet keeps its position across recompositions; a sheet
    // appears only where its state is passed to Bit24ProBottomSheet below.
    val firstSheetState = rememberBottomSheetState()
    val secondSheetState = rememberBottomSheetState()
    // Backs the transfer-type filter sheet: the filter button in the date row expands it, and
    // every callback in that sheet collapses it.
    val thirdSheetState = rememberBottomSheetState()
    // Backs the transaction detail sheet; in this screen it is expanded only by the eventFlow
    // collector, and a row click itself only sends OnHistoryDetailsClicked.
    val fourthSheetState = rememberBottomSheetState()
    // Opens the fourth sheet each time the view model emits on this flow
    LaunchedEffect(
        key1 = Unit,
        block = {
            model.eventFlow.collectLatest { fourthSheetState.expand() }
        },
    )
    // The State itself, not its value, goes to CommonScreen; the topBar, listContent and
    // bottomSheetContent lambdas receive a nullable model, so each guards against null, and
    // collection pauses while the lifecycle is below STARTED.
    val uiState = model.uiState.collectAsStateWithLifecycle()
    // The screen's body in source form (its compiled sheet and button lambdas are lost): the
    // toolbar with the date, direction and coin filters, the paged list of the bots' wallet transfers,
    // and its sheets: the first the date range, the second the coin, the third the direction, the fourth a row's detail.
    CommonScreen(
        navController = navController,
        uiState = uiState,
        events = model.looseStateFlow,
        onAction = model::sendAction,
        onRefresh = { model.sendAction(BotWalletHistoryUiAction.OnRefresh) },
        backgroundColor = Bit24Theme.currentColorSystem.background,
        topBar = { uiModel ->
            Column {
                // The back icon only sends OnBackClicked; this screen never calls navController
                // itself.
                Bit24ProToolbar(
                    titleResId = R.string.bot_wallet_history,
                    iconResId = R.drawable.back,
                    onStartClick = { model.sendAction(BotWalletHistoryUiAction.OnBackClicked) },
                )
                // The badge reflects only the transfer type: null and All show none, and any other
                // type shows it. A cleared coin arrives as null and is sent as a null symbol.
                HistoryDateFilterRow(
                    range = uiModel?.selectedDate,
                    onDateSelected = { range -> model.sendAction(BotWalletHistoryUiAction.OnDateSelected(range)) },
                    showBadge = uiModel?.selectedTransferType != null && uiModel.selectedTransferType != BotTransferType.All,
                    onFiltersClicked = { scope.launch { thirdSheetState.expand() } },
                    coin = uiModel?.selectedCoinSymbol,
                    onCoinSelected = { coin -> model.sendAction(BotWalletHistoryUiAction.OnCoinSelected(coin?.symbol)) },
                )
            }
        },
        listContent = { uiModel, _ ->
            uiModel?.let { ui ->
                addPagingItems(
                    pagingState = ui.pagingState,
                    callPagingApi = { if (!ui.pagingState.endReached && !ui.pagingState.isLoading) model.sendAction(BotWalletHistoryUiAction.GetOrders) },
                    content = { item, _ ->
                        BotHistoryItem(modifier = Modifier, item = item, onItemClicked = { model.sendAction(BotWalletHistoryUiAction.OnHistoryDetailsClicked(item)) })
                    },
                    emptyContent = {
                        // Any filter away from its default offers to clear them all.
                        val filtered = ui.selectedTransferType != BotTransferType.All || ui.selectedDate !is SelectedRange.Last90Days || ui.selectedCoinSymbol != null
                        Box(modifier = Modifier.fillMaxSize().padding(vertical = currentProDimensions.verticalPadding), contentAlignment = Alignment.Center) {
                            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                Bit24ProEmptyView(titleResId = R.string.noItemFound)
                                if (filtered) {
                                    // One action clears every filter at once, unlike the filter
                                    // sheet's decline, which sends only
                                    // OnDeclineTransferTypeFilter.
                                    TextButton(onClick = { model.sendAction(BotWalletHistoryUiAction.OnDeclineAllFilters) }) {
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
            Bit24ProBottomSheet(sheetState = thirdSheetState) {
                // Falls back to All while uiModel is null. Each choice collapses the sheet and
                // then sends its action in the same coroutine, so the action goes out only after
                // collapse() returns; dismiss sends nothing.
                BotWalletHistoryFilterSheet(
                    selectedTransferType = uiModel?.selectedTransferType ?: BotTransferType.All,
                    onSelectedTransferType = { type -> scope.launch { thirdSheetState.collapse(); model.sendAction(BotWalletHistoryUiAction.OnTransferTypeClicked(type)) } },
                    onDeclineFilters = { scope.launch { thirdSheetState.collapse(); model.sendAction(BotWalletHistoryUiAction.OnDeclineTransferTypeFilter) } },
                    onDismiss = { scope.launch { thirdSheetState.collapse() } },
                )
            }
            Bit24ProBottomSheet(sheetState = fourthSheetState) {
                // Composed before any row is picked, so a missing selectedTransactionId is passed
                // as an empty id; cancelling an order or dismissing only collapses the sheet and
                // sends no action to this view model.
                TransactionDetailSheet(
                    title = stringResource(R.string.details),
                    transactionId = uiModel?.selectedTransactionId.orEmpty(),
                    walletHistoryTransactionType = WalletHistoryTransactionType.Bot,
                    onOrderCanceled = { scope.launch { fourthSheetState.collapse() } },
                    onDismiss = { scope.launch { fourthSheetState.collapse() } },
                )
            }
        },
    )
}
