/*
 * Shows the multi-wallet main screen as a pager with one page per WalletType entry, kept in step
 * with the view model in both directions. Tab indexes emitted on tabEventsFlow scroll the pager,
 * and each settled page is reported back as OnPagerTabChanged. An optional type argument asks for
 * a starting tab through OnChangeTab.
 */
package com.cytario.multi_wallet.presentation.mainScreen

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.domain.model.WalletType
import com.cytario.core.navigation.ResultRecipient
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.domain.model.wallet.CryptoWithdrawDepositArg
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.theme.Bit24Theme
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

@Composable
fun MultiWalletMainScreenContainer(
    navController: NavHostController,
    resultRecipientNetworkChooser: ResultRecipient<NavRoutes.Wallet.NetworkChooserBottomSheetRoute, CryptoWithdrawDepositArg>,
    type: WalletType?,
    viewModel: MultiWalletMainScreenViewModel = hiltViewModel(),
) {
    // The page count follows WalletType.entries.size, and uiState.tabs is indexed by currentPage,
    // so tabs needs at least that many entries.
    val pagerState = rememberPagerState(
        pageCount = {
            WalletType.entries.size
        }
    )

    // Switch to the requested tab after a short delay
    LaunchedEffect(type) {
        delay(500)
        // The effect restarts whenever type changes; a null type waits and then sends nothing.
        type?.let {
            viewModel.sendAction(MultiWalletMainScreenUiAction.OnChangeTab(tab = it))
        }
    }

    LaunchedEffect(Unit) {
        // Keyed on Unit, so collection lasts as long as the composition; collectLatest cancels an
        // unfinished scroll when a newer index arrives.
        viewModel.tabEventsFlow.collectLatest { tabIndex ->
            pagerState.animateScrollToPage(tabIndex)
        }
    }
    CommonScreen(
        navController = navController,
        onAction = viewModel::sendAction,
        uiState = viewModel.uiState.collectAsStateWithLifecycle(),
        events = viewModel.looseStateFlow,
        backgroundColor = Bit24Theme.currentColorSystem().background,
        topBar = {
            MultiWalletMainScreenTopBar(
                viewModel = viewModel,
            )
        },
        content = { uiState ->
            LaunchedEffect(pagerState.currentPage) {
                // Also runs on first composition, so page 0 is reported before any swipe.
                viewModel.sendAction(
                    action = MultiWalletMainScreenUiAction.OnPagerTabChanged(
                        tab = uiState.tabs[pagerState.currentPage]
                    )
                )
            }
            MultiWalletMainScreenContent(
                pagerState = pagerState,
                viewModel = viewModel,
                navController = navController,
                uiModel = uiState,
                resultRecipient = resultRecipientNetworkChooser
            )
        },

    )
}
