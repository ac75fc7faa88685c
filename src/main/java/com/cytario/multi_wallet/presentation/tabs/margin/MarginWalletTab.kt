package com.cytario.multi_wallet.presentation.tabs.margin

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.navigation.ResultRecipient
import com.cytario.core.navigation.observeResult
import com.cytario.core.ui.CommonScreen
import com.dokar.sheets.rememberBottomSheetState
import kotlinx.coroutines.launch

@Composable
fun MarginWalletTab(
    resultRecipientNetworkChooser: ResultRecipient,
    model: MarginWalletTabViewModel = hiltViewModel(),
) {
    // Sheet expand and collapse are suspend calls, so event callbacks launch them in this scope,
    // which is cancelled when the tab leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // Each sheet keeps its own remembered state, so expanding or collapsing one does not affect
    // the other.
    val assetsSheetState = rememberBottomSheetState()
    val positionsSheetState = rememberBottomSheetState()

    // Results from the network chooser are passed to the view model whenever this tab observes
    // them.
    resultRecipientNetworkChooser.observeResult(null) { navResult ->
        model.handleExperimentalNavResult(navResult)
    }

    // Back presses on this tab are routed to the view model instead of the default pop.
    BackHandler { model.goBack() }

    val navController = LocalNavController.current
    val uiState = model.uiState.collectAsStateWithLifecycle()

    CommonScreen(
        navController = navController,
        uiState = uiState,
        uiEvents = model.uiEvents,
        sendAction = model::sendAction,
        isPullToRefreshEnabled = true,
        onRefresh = { model.refresh() },
        topBar = { MarginWalletTopBar() },
        onUiEvent = { event, _, _ ->
            handleMarginWalletEvent(
                event = event,
                sendAction = model::sendAction,
                onShowAssetsSheet = {
                    coroutineScope.launch { assetsSheetState.expand() }
                },
                onShowPositionsSheet = {
                    coroutineScope.launch { positionsSheetState.expand() }
                }
            )
        }
    ) { paddingValues ->
        MarginWalletTabContent(
            paddingValues = paddingValues
        )
        // Both sheets are drawn after the content, so they appear above it when expanded.
        MarginPositionsSheet(
            state = positionsSheetState,
            onProfitOptionSelect = { option ->
                model.sendAction(MarginWalletUiAction.OnProfitOptionSelect(option))
            },
            onLossOptionSelect = { option ->
                model.sendAction(MarginWalletUiAction.OnLossOptionSelect(option))
            },
            onDismiss = {
                coroutineScope.launch { positionsSheetState.collapse() }
            }
        )
        MarginAssetsSheet(
            state = assetsSheetState,
            onNavigateToNetworkChooser = { walletId, walletCurrency, baseCurrency ->
                // Hide the sheet first, then navigate
                coroutineScope.launch {
                    // collapse() suspends until the sheet has hidden, so the navigation action is
                    // sent only after that; sending it first would navigate while the sheet is
                    // still visible.
                    assetsSheetState.collapse()
                    model.sendAction(
                        MarginWalletUiAction.NavigateToNetworkChooser(walletId, walletCurrency, baseCurrency)
                    )
                }
            },
            onDepositIRTClick = {
                coroutineScope.launch {
                    // Same order as the network chooser: the sheet finishes collapsing before the
                    // deposit action is sent.
                    assetsSheetState.collapse()
                    model.sendAction(MarginWalletUiAction.OnDepositIRTClicked)
                }
            },
            onTransferToSpotClick = {
                model.sendAction(MarginWalletUiAction.OnTransferToSpot)
            },
            onDismiss = {
                coroutineScope.launch { assetsSheetState.collapse() }
            }
        )
    }
}
