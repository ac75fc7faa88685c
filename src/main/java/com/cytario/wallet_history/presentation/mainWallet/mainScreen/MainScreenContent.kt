/*
 * Shows the main wallet screen through MainScreenLambda in a right-to-left layout and tells
 * MainScreenViewModel whether the pager is on the History section. Nothing is composed until a UI
 * model exists. The History check compares the pager's page index with
 * MainScreenSection.History.ordinal, so the pager's page order must match that enum's order.
 */
package com.cytario.wallet_history.presentation.mainWallet.mainScreen

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

private class MainScreenContent(
    private val pagerState: PagerState,
    private val viewModel: MainScreenViewModel,
    private val navController: NavHostController,
) {
    /**
     * Renders the main screen content once [state] is available.
     *
     * Key points:
     * 1) Restarts an effect bound to the view model whenever the current pager page changes.
     * 2) Renders the content in a right-to-left layout.
     */
    @Composable
    operator fun invoke(
        state: MainScreenUiModel?,
        snackbarHostState: SnackbarHostState,
    ) {
        // Returning before the effect is set up means setHistoryTabFlow is never called while the
        // UI model is still null.
        if (state == null) return

        val pagerState = pagerState
        val currentPage = pagerState.currentPage
        // Because the page is read in composition and used as the key, every page change cancels
        // and relaunches this effect, and the new flow emits the flag for the current page at
        // once.
        LaunchedEffect(currentPage) {
            snapshotFlow { pagerState.currentPage }
                .map { it == MainScreenSection.History.ordinal }
                .distinctUntilChanged()
                .collectLatest { viewModel.setHistoryTabFlow(it) }
        }

        // The right-to-left direction applies to everything MainScreenLambda lays out unless a
        // child provides its own.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            MainScreenLambda(
                pagerState = pagerState,
                navController = navController,
                viewModel = viewModel,
            )
        }
    }
}
