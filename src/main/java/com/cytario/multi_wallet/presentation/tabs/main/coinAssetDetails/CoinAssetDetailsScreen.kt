package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.navigation.ResultRecipient
import com.cytario.core.navigation.observeResult
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.deposit.DepositHistoryViewModel
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.otc.OTCHistoryViewModel
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.spot.SpotHistoryViewModel
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.transfer.TransferHistoryViewModel
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.withdraw.WithdrawHistoryViewModel
import com.dokar.sheets.rememberBottomSheetState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Screen for one coin asset: wires the main view model, five history tab view models and seven
 * bottom sheets into the common screen frame.
 */
@Composable
fun CoinAssetDetailsScreen(
    navController: NavHostController,
    resultRecipientNetworkChooser: ResultRecipient<NetworkChooserDestination, ChainModelInfo>,
    model: CoinAssetDetailsViewModel = hiltViewModel(),
) {
    // Starts as null until the first auth warning arrives, so the sheets must treat null as "no
    // warning".
    val authWarningEvent = model.authWarningEvents.collectAsStateWithLifecycle(initialValue = null)

    // Each history tab gets its own view model, created once here and passed down to both the
    // content and the sheets so they share one instance and one state.
    val depositViewModel: DepositHistoryViewModel = hiltViewModel()
    val depositState = depositViewModel.uiModel.collectAsStateWithLifecycle()

    val otcViewModel: OTCHistoryViewModel = hiltViewModel()
    val otcState = otcViewModel.uiModel.collectAsStateWithLifecycle()

    val withdrawViewModel: WithdrawHistoryViewModel = hiltViewModel()
    val withdrawState = withdrawViewModel.uiModel.collectAsStateWithLifecycle()

    val spotViewModel: SpotHistoryViewModel = hiltViewModel()
    val spotState = spotViewModel.uiModel.collectAsStateWithLifecycle()

    val transferViewModel: TransferHistoryViewModel = hiltViewModel()
    val transferState = transferViewModel.uiModel.collectAsStateWithLifecycle()

    // Sheet expand and collapse are suspending calls, so clicks launch them in this
    // composition-bound scope; the jobs are cancelled when the screen leaves.
    val scope = rememberCoroutineScope()

    // One sheet state per sheet, remembered at screen level so the content and the sheets drive
    // the same sheet.
    val mainSheetState = rememberBottomSheetState()
    val depositSheetState = rememberBottomSheetState()
    val withdrawSheetState = rememberBottomSheetState()
    val spotSheetState = rememberBottomSheetState()
    val transferSheetState = rememberBottomSheetState()
    val otcSheetState = rememberBottomSheetState()
    val statusSheetState = rememberBottomSheetState()

    // The network chooser's result is forwarded to the screen model rather than handled here, so
    // the model owns what follows a chosen network.
    resultRecipientNetworkChooser.observeResult(null) { result ->
        model.sendAction(CoinAssetDetailsUiAction.OnNetworkChosen(result))
    }

    // Every history details event opens the status sheet
    LaunchedEffect(Unit) {
        // collectLatest drops an earlier txId's handling when a new one arrives, so a second event
        // during the expand animation restarts it; the id itself is unused here and only the
        // expansion happens.
        model.historyDetailsEvents.collectLatest { txId ->
            statusSheetState.expand()
        }
    }

    val uiModel = model.uiModel.collectAsStateWithLifecycle()
    CommonScreen(
        navController = navController,
        state = uiModel,
        uiEvents = model.uiEvents,
        onAction = model::sendAction,
        backgroundColor = Bit24Theme.colors.background,
        topBarColor = Bit24Theme.colors.background,
        topBar = {
            CoinAssetDetailsTopBar(model = model)
        },
        content = {
            CoinAssetDetailsContent(
                model = model,
                scope = scope,
                otcSheetState = otcSheetState,
                depositState = depositState,
                withdrawState = withdrawState,
                otcState = otcState,
                spotState = spotState,
                transferState = transferState,
                withdrawSheetState = withdrawSheetState,
                depositSheetState = depositSheetState,
                mainSheetState = mainSheetState,
                spotSheetState = spotSheetState,
                transferSheetState = transferSheetState,
                depositViewModel = depositViewModel,
                withdrawViewModel = withdrawViewModel,
                otcViewModel = otcViewModel,
                spotViewModel = spotViewModel,
                transferViewModel = transferViewModel,
                onDepositClicked = {
                    scope.launch {
                        // Both actions go through the screen model in this order, so the deposit
                        // click is handled before the network chooser is asked to open; the chosen
                        // network returns through the result recipient above.
                        model.sendAction(CoinAssetDetailsUiAction.OnDepositClicked)
                        model.sendAction(CoinAssetDetailsUiAction.NavigateToNetworkChooserSheet)
                    }
                },
                onWithdrawClicked = {
                    scope.launch { withdrawSheetState.expand() }
                },
            )
        },
        sheets = {
            CoinAssetDetailsSheetsContent(
                transferSheetState = transferSheetState,
                scope = scope,
                withdrawSheetState = withdrawSheetState,
                depositSheetState = depositSheetState,
                mainSheetState = mainSheetState,
                spotSheetState = spotSheetState,
                otcSheetState = otcSheetState,
                statusSheetState = statusSheetState,
                model = model,
                depositViewModel = depositViewModel,
                withdrawViewModel = withdrawViewModel,
                otcViewModel = otcViewModel,
                spotViewModel = spotViewModel,
                transferViewModel = transferViewModel,
                depositState = depositState,
                withdrawState = withdrawState,
                otcState = otcState,
                spotState = spotState,
                transferState = transferState,
                authWarningEvent = authWarningEvent,
            )
        },
    )
}
