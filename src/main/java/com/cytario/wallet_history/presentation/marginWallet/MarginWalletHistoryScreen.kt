/*
 * Builds the margin wallet history screen: a top bar of tabs over a pager whose pages match the
 * tab entries one for one. Tab taps go to the view model as actions, and the view model answers
 * with page indices that scroll the pager. UI state and its event flow are passed from the view
 * model into the shared screen wrapper.
 */
package com.cytario.wallet_history.presentation.marginWallet

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.navigation.ResultRecipient
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.wallet_history.presentation.marginWallet.components.MarginWalletHistoryTopBar
import com.cytario.wallet_history.presentation.marginWallet.model.MarginWalletHistoryTab
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@Composable
fun MarginWalletHistoryScreen(
    navController: NavHostController,
    resultRecipientNetworkChooser: ResultRecipient<*, *>? = null,
    model: MarginWalletHistoryViewModel = hiltViewModel()
) {
    // Page count comes from the tab enum, so page index n is the tab with ordinal n, and adding a
    // tab adds a page.
    val pagerState = rememberPagerState(pageCount = { MarginWalletHistoryTab.entries.size })
    val scope = rememberCoroutineScope()

    // Keyed on Unit, this collector starts once when the screen enters composition and is
    // cancelled when it leaves; recompositions do not restart it.
    LaunchedEffect(Unit) {
        model.tabSelectedEvents.collectLatest { page ->
            scope.launch {
                // Each emitted index scrolls the pager in its own coroutine from the remembered
                // scope, so collection moves on without waiting for the animation to finish.
                pagerState.animateScrollToPage(page)
            }
        }
    }

    // Collected with lifecycle awareness, so state updates stop being gathered while the lifecycle
    // is below STARTED.
    val uiState = model.uiState.collectAsStateWithLifecycle()

    // Until the first UI model arrives, the top bar falls back to showing Transfers as selected;
    // the snackbar host state handed to the content is remembered so it survives recomposition.
    CommonScreen(
        navController = navController,
        uiState = uiState,
        events = model.looseStateFlow,
        onAction = model::sendAction,
        backgroundColor = Bit24Theme.currentColorSystem.background,
        // The source form of the compiled top bar and slot lambdas: the toolbar with the tabs, then
        // the pager of the tabs' pages.
        topBar = { uiModel ->
            MarginWalletHistoryTopBar(
                selectedTab = uiModel?.selectedTab ?: MarginWalletHistoryTab.Transfers,
                onSelectedTab = { tab -> model.sendAction(MarginWalletHistoryUiAction.OnTabSelected(tab)) },
                onBackClicked = { model.sendAction(MarginWalletHistoryUiAction.OnBackClicked) },
            )
        },
        content = { uiModel ->
            MarginWalletHistoryScreenContent(pagerState, model, navController, resultRecipientNetworkChooser)(uiModel, remember { SnackbarHostState() })
        },
    )
}
