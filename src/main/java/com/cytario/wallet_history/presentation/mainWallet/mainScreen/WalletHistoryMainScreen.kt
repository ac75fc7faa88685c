package com.cytario.wallet_history.presentation.mainWallet.mainScreen

import androidx.compose.foundation.pager.rememberPagerState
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
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@Composable
fun WalletHistoryMainScreen(
    navController: NavHostController,
    model: MainScreenViewModel = hiltViewModel()
) {
    // The page count follows HistoryTab.entries, so every page index maps to exactly one
    // HistoryTab entry.
    val pagerState = rememberPagerState(pageCount = { HistoryTab.entries.size })

    val scope = rememberCoroutineScope()
    val sheetState = rememberBottomSheetState()

    // Keyed on Unit, so collection starts once and survives recomposition, ending only when the
    // screen leaves composition.
    LaunchedEffect(key1 = Unit) {
        // collectLatest cancels the previous handler when a new tab index arrives, but the scroll
        // runs in a separate scope, so an earlier animation is not cancelled by the newer event.
        model.tabSelectedEvents.collectLatest {
            scope.launch {
                pagerState.animateScrollToPage(page = it)
            }
        }
    }

    LaunchedEffect(key1 = Unit) {
        // The emitted id is ignored; each event only opens the sheet.
        model.transactionIdEvents.collectLatest {
            sheetState.show()
        }
    }
    CommonScreen(
        navController = navController,
        uiState = model.uiState.collectAsStateWithLifecycle(),
        uiEvents = model.uiEvents,
        sendAction = model::sendAction,
        topBarColor = Bit24Theme.colors.background,
        backgroundColor = Bit24Theme.colors.background,
        tab = {
            HistoryTab(
                tabList = model.tabModels
            )
        },
        content = {
            // Report the currently shown page back to the view model
            LaunchedEffect(pagerState.currentPage) {
                // Indexing HistoryTab.entries by currentPage depends on the page count being that
                // same list's size.
                model.sendAction(
                    MainScreenUiAction.OnPagerTabChanged(
                        tabEntry = HistoryTab.entries[pagerState.currentPage]
                    )
                )
            }
            MainScreenContent(
                pagerState = pagerState,
                model = model,
                navController = navController
            )
        },
        switchContent = {
            MainScreenSwitchContent(
                sheetState = sheetState,
                onDismiss = {
                    scope.launch {
                        // hide() suspends, so it needs a coroutine scope outside the click
                        // callback.
                        sheetState.hide()
                    }
                },
                onClose = {
                    scope.launch {
                        sheetState.hide()
                    }
                }
            )
        }
    )
}
