package com.cytario.wallet_history.presentation.marginWallet

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.navigation.ResultRecipient
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.security.presentation.pages.filter_address.ActionLambda
import com.cytario.wallet_history.presentation.marginWallet.model.MarginWalletHistoryTab
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Screen for the margin wallet history; the pager and the view model's selected tab are kept in
 * step through tab events one way and pager changes the other.
 */
@Composable
fun MarginWalletHistoryScreen(
    navController: NavHostController,
    resultRecipientNetworkChooser: ResultRecipient,
    model: MarginWalletHistoryViewModel = hiltViewModel()
) {
    // Page count follows the tab enum, so adding a tab adds a page.
    val pagerState = rememberPagerState(pageCount = { MarginWalletHistoryTab.entries.size })
    val scope = rememberCoroutineScope()

    LaunchedEffect(Unit) {
        // collectLatest drops an unfinished handler when a newer tab event arrives.
        model.tabSelectedEvents.collectLatest { page ->
            scope.launch {
                // Launched in the composition scope so the scroll animation outlives the
                // collector's cancellation.
                pagerState.animateScrollToPage(page)
            }
        }
    }

    // Collection pauses while the lifecycle is below started.
    val uiState = model.uiState.collectAsStateWithLifecycle()

    CommonScreen(
        navController = navController,
        uiState = uiState,
        uiEvents = model.uiEvents,
        onAction = model::sendAction,
        topBarBackgroundColor = Bit24Theme.currentColorSystem.background,
        backgroundColor = Bit24Theme.currentColorSystem.background,
        topBar = ActionLambda(model, 24),
        screenLambda = screenLambda,
        slots = MarginWalletHistoryScreenContent(
            pagerState,
            model,
            navController,
            resultRecipientNetworkChooser
        ),
    )
}
