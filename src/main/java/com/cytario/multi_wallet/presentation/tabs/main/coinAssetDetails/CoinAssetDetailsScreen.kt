/*
 * Shows the detail screen of one coin asset in CommonScreen, with CoinAssetDetailsViewModel owning
 * the screen state and taking every screen-level action. Five history view models (deposit, OTC,
 * withdraw, spot and transfer) are created here. Their collected states and the models themselves
 * go to CoinAssetDetailsContent, so the tabs and the filter sheets below share one instance of
 * each. A filter sheet reads its tab's current filter from that state and sends the chosen filter
 * back to the same model. Results from the network chooser and the model's history detail events
 * come back in as an action and as the detail sheet expanding.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.domain.model.wallet.CryptoWithdrawDepositArg
import com.cytario.core.navigation.NavResult
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.ResultRecipient
import com.cytario.core.navigation.observeResult
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.core.ui.component.Bit24ProToolbar
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.multi_wallet.presentation.tabs.component.AuthWarningDialogs
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.component.TradeTypeChooserSheet
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.deposit.DepositHistoryUiAction
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.deposit.DepositHistoryViewModel
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.otc.OTCHistoryViewModel
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.spot.SpotHistoryUiAction
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.spot.SpotHistoryViewModel
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.transfer.TransferHistoryUiAction
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.transfer.TransferHistoryViewModel
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.withdraw.WithdrawHistoryUiAction
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.withdraw.WithdrawHistoryViewModel
import com.cytario.wallet_history.presentation.mainWallet.tabs.deposit.DepositTransactionType
import com.cytario.wallet_history.presentation.mainWallet.tabs.deposit.component.DepositHistoryFilterSheet
import com.cytario.wallet_history.presentation.mainWallet.tabs.spot.SpotStatus
import com.cytario.wallet_history.presentation.mainWallet.tabs.spot.component.SpotHistoryFilterSheet
import com.cytario.wallet_history.presentation.mainWallet.tabs.transfer.TransferType
import com.cytario.wallet_history.presentation.mainWallet.tabs.transfer.component.TransferFilterSheet
import com.cytario.wallet_history.presentation.mainWallet.tabs.withdraw.WithdrawStatus
import com.cytario.wallet_history.presentation.mainWallet.tabs.withdraw.WithdrawTransactionType
import com.cytario.wallet_history.presentation.mainWallet.tabs.withdraw.component.WithdrawHistoryFilterSheet
import com.cytario.util.common.ext.orPlaceholder
import com.dokar.sheets.BottomSheet
import com.dokar.sheets.rememberBottomSheetState
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.component.HistoryType
import com.cytario.wallet_history.core.transactionDetailSheet.TransactionDetailSheet
import com.cytario.wallet_history.core.transactionDetailSheet.WalletHistoryTransactionType
import ir.myter.bit24.R

/**
 * Screen for one coin asset: its balance, value and price, the deposit, withdraw and trade
 * actions, and its history by type (five history tab view models, each with its filters), in the
 * common screen frame.
 */
@Composable
internal fun CoinAssetDetailsScreen(
    navController: NavHostController,
    resultRecipientNetworkChooser: ResultRecipient<NavRoutes.Wallet.NetworkChooserBottomSheetRoute, CryptoWithdrawDepositArg>,
    model: CoinAssetDetailsViewModel = hiltViewModel(),
) {
    // A scope tied to this composition, used by the sheet callbacks to call the suspending
    // collapse and expand. Its coroutines are cancelled once the screen leaves composition.
    val scope = rememberCoroutineScope()

    // The trade type chooser, remembered at screen level so the content and the sheet drive the
    // same sheet.
    val mainSheetState = rememberBottomSheetState()

    // Only a NavResult.Value with a non-null value goes on. Any other result, or a null value, is
    // dropped by the safe cast and the let.
    resultRecipientNetworkChooser.observeResult { result ->
        (result as? NavResult.Value)?.value?.let {
            // The model gets both the network list and the network already chosen, taken from the
            // returned CryptoWithdrawDepositArg.
            model.sendAction(CoinAssetDetailsUiAction.OnNetworkClicked(it.networks, it.selectedNetwork))
        }
    }

    // hiltViewModel() without a key gives one instance per type from the current
    // ViewModelStoreOwner. Creating the instance here, rather than inside a tab, lets the content
    // and the filter sheets work on the same model.
    val depositViewModel: DepositHistoryViewModel = hiltViewModel()
    // The State object is passed on, not its value, so only the code that reads .value recomposes.
    // Collection pauses while the lifecycle is below STARTED.
    val depositState = depositViewModel.uiState.collectAsStateWithLifecycle()

    // OTC has no filter sheet on this screen, so its model and state go only to the content.
    val otcViewModel: OTCHistoryViewModel = hiltViewModel()
    val otcState = otcViewModel.uiState.collectAsStateWithLifecycle()

    val withdrawViewModel: WithdrawHistoryViewModel = hiltViewModel()
    val withdrawState = withdrawViewModel.uiState.collectAsStateWithLifecycle()

    val spotViewModel: SpotHistoryViewModel = hiltViewModel()
    val spotState = spotViewModel.uiState.collectAsStateWithLifecycle()

    val transferViewModel: TransferHistoryViewModel = hiltViewModel()
    val transferState = transferViewModel.uiState.collectAsStateWithLifecycle()

    // The withdraw's authorization or limit warning, which the model sends; null shows none.
    val authWarningEvent = model.authWarningEvents.collectAsStateWithLifecycle(initialValue = null)

    // One sheet state per filter sheet.
    val depositSheetState = rememberBottomSheetState()
    // The content gets this as statusSheetState and depositSheetState as typeSheetState. Swapping
    // them there would pair a tab with the other tab's sheet.
    val withdrawSheetState = rememberBottomSheetState()
    val spotSheetState = rememberBottomSheetState()
    val transferSheetState = rememberBottomSheetState()
    // This state is not given to the content. Only the model's history detail events expand it,
    // and only the detail sheet's callbacks collapse it.
    val detailSheetState = rememberBottomSheetState()

    // The Unit key starts this collector once on first composition and keeps it through
    // recompositions. It is cancelled when the screen leaves composition.
    LaunchedEffect(Unit) {
        // The event's value is ignored; the sheet reads the selected id and type from uiModel, so
        // the model's state must hold them by the time the sheet shows. With collectLatest, a new
        // event during an unfinished expand cancels it and expands again.
        model.historyDetailsEvents.collectLatest { detailSheetState.expand() }
    }

    // Each slot lambda gets a uiModel that may be null before the state loads. Every read below
    // therefore falls back to a placeholder, an empty string, Disabled or All.
    CommonScreen(
        navController = navController,
        uiState = model.uiState.collectAsStateWithLifecycle(),
        events = model.looseStateFlow,
        onAction = model::sendAction,
        backgroundColor = Bit24Theme.currentColorSystem.background,
        topBar = { uiModel ->
            // The eye hides or shows the coin's balances, the back arrow leaves (as the compiled
            // toolbar, CoinAssetDetailsLambda's last kind, draws them).
            Bit24ProToolbar(
                title = uiModel?.symbol.orPlaceholder("-"),
                iconResId = if (uiModel?.showAssets != false) R.drawable.ic_eye_cross else R.drawable.ic_eye,
                onStartClick = { model.sendAction(CoinAssetDetailsUiAction.OnToggleAssetViewer) },
                onDismiss = { model.sendAction(CoinAssetDetailsUiAction.OnBackClicked) },
            )
        },
        content = { uiModel ->
            CoinAssetDetailsContent(
                uiModel = uiModel,
                // A row's details click records the row; the model's event opens its detail sheet.
                onDetailClicked = { model.sendAction(CoinAssetDetailsUiAction.OnHistoryDetailsClick(it.id.orEmpty())) },
                depositViewModel = depositViewModel,
                withdrawViewModel = withdrawViewModel,
                otcViewModel = otcViewModel,
                spotViewModel = spotViewModel,
                transferViewModel = transferViewModel,
                detailsViewModel = model,
                scope = scope,
                mainSheetState = mainSheetState,
                statusSheetState = withdrawSheetState,
                typeSheetState = depositSheetState,
                transferFilterSheetState = transferSheetState,
                spotSheetState = spotSheetState,
                depositState = depositState,
                withdrawState = withdrawState,
                otcState = otcState,
                spotState = spotState,
                transferState = transferState,
            )
        },
        bottomSheetContent = { uiModel ->
            BottomSheet(state = mainSheetState) {
                // While uiModel is null both trade buttons are Disabled. On a click the collapse
                // is launched and the action is sent at once, without waiting for the sheet to
                // finish collapsing.
                TradeTypeChooserSheet(
                    symbol = uiModel?.symbol.orPlaceholder("-"),
                    otcButtonViewState = uiModel?.otcTradeButtonViewState ?: com.cytario.core.ui.component.ViewState.Disabled,
                    tradeButtonViewState = uiModel?.tradeButtonViewState ?: com.cytario.core.ui.component.ViewState.Disabled,
                    onTypeClicked = {
                        scope.launch { mainSheetState.collapse() }
                        model.sendAction(CoinAssetDetailsUiAction.OnTradeTypeClicked(it))
                    },
                    onDismissSheet = { scope.launch { mainSheetState.collapse() } },
                )
            }
            // Going on to authorization or to the authorization info closes the warning first.
            AuthWarningDialogs(
                type = authWarningEvent.value,
                rejectMessage = uiModel?.authorizationRejectMessage,
                onDismiss = { model.sendAction(CoinAssetDetailsUiAction.DismissAuthWarningDialog) },
                onAuthorize = { model.sendActions(CoinAssetDetailsUiAction.DismissAuthWarningDialog, CoinAssetDetailsUiAction.OnNavigateToAuthorization) },
                onEditInfo = { model.sendActions(CoinAssetDetailsUiAction.DismissAuthWarningDialog, CoinAssetDetailsUiAction.OnNavigateToEditInfo) },
            )
            // Each filter sheet collapses first, then hands the chosen filter to its tab's model.
            Bit24ProBottomSheet(sheetState = depositSheetState) {
                // Unlike the trade chooser, the filter action is sent inside the coroutine after
                // collapse() returns. If the scope is cancelled mid-collapse, the model never gets
                // the filter. With no uiModel yet, the sheet shows All as selected.
                DepositHistoryFilterSheet(
                    selectedFilter = depositState.value.uiModel?.filter ?: DepositTransactionType.All,
                    onFilterClicked = { scope.launch { depositSheetState.collapse(); depositViewModel.sendAction(DepositHistoryUiAction.OnSelectedFilter(it)) } },
                    onDeclineFiltersClicked = { scope.launch { depositSheetState.collapse(); depositViewModel.sendAction(DepositHistoryUiAction.OnCancelTransactionTypeFilter) } },
                    onDismissSheet = { scope.launch { depositSheetState.collapse() } },
                )
            }
            Bit24ProBottomSheet(sheetState = withdrawSheetState) {
                // filter2 is read as the status and filter1 as the type. The sheet calls back with
                // (status, type), while OnSelectedFilters takes (type, status), so the order is
                // swapped when the action is built.
                WithdrawHistoryFilterSheet(
                    selectedStatus = withdrawState.value.uiModel?.filter2 ?: WithdrawStatus.All,
                    selectedType = withdrawState.value.uiModel?.filter1 ?: WithdrawTransactionType.All,
                    onFilterClicked = { status, type -> scope.launch { withdrawSheetState.collapse(); withdrawViewModel.sendAction(WithdrawHistoryUiAction.OnSelectedFilters(type, status)) } },
                    onDeclineFiltersClicked = { scope.launch { withdrawSheetState.collapse(); withdrawViewModel.sendAction(WithdrawHistoryUiAction.OnCancelFilters) } },
                    onDismissSheet = { scope.launch { withdrawSheetState.collapse() } },
                )
            }
            Bit24ProBottomSheet(sheetState = spotSheetState) {
                // The same collapse-then-send order as the deposit sheet, with SpotStatus.All
                // shown while the spot state has no uiModel.
                SpotHistoryFilterSheet(
                    selectedStatus = spotState.value.uiModel?.filter ?: SpotStatus.All,
                    onFilterClicked = { scope.launch { spotSheetState.collapse(); spotViewModel.sendAction(SpotHistoryUiAction.OnSelectedStatusFilter(it)) } },
                    onDeclineFiltersClicked = { scope.launch { spotSheetState.collapse(); spotViewModel.sendAction(SpotHistoryUiAction.OnCancelStatusFilter) } },
                    onDismissSheet = { scope.launch { spotSheetState.collapse() } },
                )
            }
            // The detail sheet of the row last clicked, titled by its history type (the source form of
            // FilterSheetContent's last case); a cancelled withdrawal collapses it and reloads the withdraw tab.
            Bit24ProBottomSheet(sheetState = detailSheetState) {
                // The wallet history type is always Main here. With no uiModel the title falls
                // back to the deposit title and the transaction id to an empty string. A cancelled
                // order hands this sheet's state and the withdraw model to refreshWithdrawHistory.
                TransactionDetailSheet(
                    title = stringResource(
                        when (uiModel?.selectedHistoryType ?: HistoryType.Deposit) {
                            // The when is used as a value with no else branch, so it covers every
                            // HistoryType. A new history type stops compiling here until it gets a
                            // title.
                            HistoryType.Deposit -> R.string.deposit_details
                            HistoryType.Withdraw -> R.string.withdraw_details
                            HistoryType.OTC -> R.string.otc_details
                            HistoryType.Spot -> R.string.spot_detail
                            HistoryType.Transfer -> R.string.transfer_detail
                        }
                    ),
                    transactionId = uiModel?.selectedTransactionId.orEmpty(),
                    walletHistoryTransactionType = WalletHistoryTransactionType.Main,
                    onOrderCanceled = { scope.launch { refreshWithdrawHistory(detailSheetState, withdrawViewModel) } },
                    onDismiss = { scope.launch { detailSheetState.collapse() } },
                )
            }
            Bit24ProBottomSheet(sheetState = transferSheetState) {
                // The same pattern as the other filter sheets, under this sheet's own callback
                // names. A chosen or cleared transfer type reaches the transfer model only after
                // the collapse finishes.
                TransferFilterSheet(
                    selectedTransferType = transferState.value.uiModel?.filter ?: TransferType.All,
                    onSelectedTransferType = { scope.launch { transferSheetState.collapse(); transferViewModel.sendAction(TransferHistoryUiAction.OnSelectedTransferTypeFilter(it)) } },
                    onDeclineFilters = { scope.launch { transferSheetState.collapse(); transferViewModel.sendAction(TransferHistoryUiAction.OnCancelTransferTypeFilter) } },
                    onDismiss = { scope.launch { transferSheetState.collapse() } },
                )
            }
        },
    )
}
