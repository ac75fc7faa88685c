/*
 * Builds the main wallet history screen: a top bar of tabs, a horizontal pager with one page per
 * HistoryTab, and a bottom sheet showing one transaction's details. Tab selection runs both ways:
 * page indexes from tabSelectedEvents animate the pager, and each new current page goes back to
 * the view model as OnPagerTabChanged. A row click in any page reaches the view model as a string
 * id; transactionIdEvents then expands the sheet, which takes the id and tab from uiState. The
 * remembered pager state, coroutine scope and sheet state are shared by the effects, the pager and
 * the sheet.
 */
package com.cytario.wallet_history.presentation.mainWallet.mainScreen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.ui.Modifier
import com.cytario.wallet_history.presentation.component.MainScreenTopBar
import com.cytario.wallet_history.presentation.mainWallet.tabs.all.AllHistoryTabScreen
import com.cytario.wallet_history.presentation.mainWallet.tabs.deposit.DepositHistoryTabScreen
import com.cytario.wallet_history.presentation.mainWallet.tabs.otc.OTCHistoryTabScreen
import com.cytario.wallet_history.presentation.mainWallet.tabs.spot.SpotHistoryTabScreen
import com.cytario.wallet_history.presentation.mainWallet.tabs.transfer.TransferHistoryTabScreen
import com.cytario.wallet_history.presentation.mainWallet.tabs.withdraw.WithdrawHistoryTabScreen
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.wallet_history.presentation.component.HistoryTab
import com.dokar.sheets.rememberBottomSheetState
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.wallet_history.core.transactionDetailSheet.TransactionDetailSheet
import com.cytario.wallet_history.core.transactionDetailSheet.WalletHistoryTransactionType
import ir.myter.bit24.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@Composable
fun WalletHistoryMainScreen(
    navController: NavHostController,
    model: MainScreenViewModel = hiltViewModel()
) {
    // The page count is the number of HistoryTab entries, so page i is HistoryTab.entries[i]
    // everywhere in this file; reordering the enum reorders the pages.
    val pagerState = rememberPagerState(pageCount = { HistoryTab.entries.size })

    val scope = rememberCoroutineScope()
    val sheetState = rememberBottomSheetState()

    // Keyed on Unit, this collector starts once when the screen enters composition and stops when
    // it leaves; each emitted value is used as a page index.
    LaunchedEffect(key1 = Unit) {
        model.tabSelectedEvents.collectLatest {
            // The block returns right after launching, so the animation runs in the screen's
            // remembered scope rather than inside the collector.
            scope.launch {
                pagerState.animateScrollToPage(page = it)
            }
        }
    }

    LaunchedEffect(key1 = Unit) {
        // The emitted id is ignored (the sheet reads it from the state); each event opens the sheet.
        model.transactionIdEvents.collectLatest {
            // expand suspends; collectLatest cancels an expand still running when another event
            // arrives.
            sheetState.expand()
        }
    }
    // The top bar's uiModel can be null before the first state, so the highlighted tab then falls
    // back to ALL.
    CommonScreen(
        navController = navController,
        uiState = model.uiState.collectAsStateWithLifecycle(),
        events = model.looseStateFlow,
        onAction = model::sendAction,
        backgroundColor = Bit24Theme.colors.background,
        topBar = { uiModel ->
            MainScreenTopBar(
                modifier = Modifier,
                selectedTab = uiModel?.selectedTab ?: HistoryTab.ALL,
                onSelectedTab = MainScreenActionCallback(model),
                onBackClicked = { model.sendAction(MainScreenUiAction.OnBackClicked) }
            )
        },
        content = {
            // Report the currently shown page back to the view model
            LaunchedEffect(pagerState.currentPage) {
                // Keyed on currentPage, this runs on first composition (page 0, ALL) and again
                // after every page change, including scrolls started by tabSelectedEvents.
                model.sendAction(
                    MainScreenUiAction.OnPagerTabChanged(
                        tab = HistoryTab.entries[pagerState.currentPage]
                    )
                )
            }
            MainScreenContent(
                pagerState = pagerState,
                model = model,
                navController = navController
            )
        },
    )
    // The detail sheet of the row last clicked, titled by the tab it was opened from (the source
    // form of MainScreenLambda's sheet case); a cancelled withdrawal and the close button collapse it.
    val uiModel = model.uiState.collectAsStateWithLifecycle().value.uiModel
    // uiModel is null until the first state arrives, giving the generic details title and an empty
    // transaction id.
    Bit24ProBottomSheet(sheetState = sheetState) {
        TransactionDetailSheet(
            title = stringResource(
                when (uiModel?.selectedTab) {
                    null -> R.string.details
                    // The ALL tab uses the plain all string, not a details string like the other
                    // tabs.
                    HistoryTab.ALL -> R.string.all
                    HistoryTab.DEPOSIT -> R.string.deposit_details
                    HistoryTab.WITHDRAW -> R.string.withdraw_details
                    HistoryTab.OTC -> R.string.otc_details
                    HistoryTab.SPOT -> R.string.spot_detail
                    HistoryTab.TRANSFER -> R.string.transfer_detail
                }
            ),
            transactionId = uiModel?.selectedTransactionId.orEmpty(),
            walletHistoryTransactionType = WalletHistoryTransactionType.Main,
            onOrderCanceled = {
                model.sendAction(MainScreenUiAction.OnWithdrawOrderCancelled)
                scope.launch { sheetState.collapse() }
            },
            onDismiss = { scope.launch { sheetState.collapse() } },
        )
    }
}

/** The pager of the history's tabs; each page shows its tab's list, a row's details click goes to the view model. */
@Composable
private fun ColumnScope.MainScreenContent(
    pagerState: PagerState,
    model: MainScreenViewModel,
    navController: NavHostController,
) {
    // Ids of any type are turned into strings before the callback, so a numeric id 42 arrives as
    // "42".
    val onDetailClicked: (Any) -> Unit = { id -> MainScreenTransactionActionCallback(model)(id.toString()) }
    // weight(1f) gives the pager the height left over in the enclosing column.
    HorizontalPager(state = pagerState, modifier = Modifier.fillMaxWidth().weight(1f)) { page ->
        when (HistoryTab.entries[page]) {
            HistoryTab.ALL -> AllHistoryTabScreen(onDetailClicked = onDetailClicked)
            HistoryTab.DEPOSIT -> DepositHistoryTabScreen(navController, onDetailClicked)
            // The withdraw page is the only one that receives model.resetEvents.
            HistoryTab.WITHDRAW -> WithdrawHistoryTabScreen(navController, model.resetEvents, onDetailClicked)
            HistoryTab.OTC -> OTCHistoryTabScreen(navController, onDetailClicked)
            HistoryTab.SPOT -> SpotHistoryTabScreen(navController, onDetailClicked)
            HistoryTab.TRANSFER -> TransferHistoryTabScreen(navController, onDetailClicked)
        }
    }
}
