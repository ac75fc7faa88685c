/*
 * Draws the margin wallet history screen body once a UI model exists, forwarding pager page
 * changes to the view model and laying the pager out right to left. The class carries the pager
 * state, view model, navigation controller and result recipient, and callers invoke an instance
 * like a function.
 */
package com.cytario.wallet_history.presentation.marginWallet

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavHostController
import com.cytario.core.navigation.ResultRecipient

class MarginWalletHistoryScreenContent(
    val pagerState: PagerState,
    val viewModel: MarginWalletHistoryViewModel,
    val navController: NavHostController,
    val resultRecipient: ResultRecipient<*, *>?
) {
    @Composable
    operator fun invoke(uiModel: MarginWalletHistoryUiModel?, snackbarHostState: SnackbarHostState) {
        uiModel?.let {
            // Keyed on the current page, so handlePagerTabChanged runs once on first composition
            // and again after every page change.
            LaunchedEffect(pagerState.currentPage) {
                handlePagerTabChanged(viewModel, pagerState)
            }
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                MarginWalletHistoryPager(pagerState, navController, resultRecipient)
            }
        }
    }
}
