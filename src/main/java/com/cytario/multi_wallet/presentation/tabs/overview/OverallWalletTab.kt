/*
 * Builds the wallet overview page from WalletOverviewTabViewModel. The screen collects the model's
 * UI state and turns most user actions into a WalletOverviewUiAction sent back to the model.
 * Opening the deposit, my-assets and asset detail sheets is done by the page itself, and a tapped
 * wallet goes to the caller through onChangeTab. Four bottom sheets are local state, expanded and
 * collapsed from click handlers through one remembered coroutine scope. Two model streams drive
 * the rest: withdrawFlow opens the withdraw sheet and authWarning picks the warning dialog. The
 * private composables below render the totals header, the wallets and cryptos tabs and the share
 * rows.
 */
package com.cytario.multi_wallet.presentation.tabs.overview

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.domain.model.TransactionSide
import com.cytario.core.domain.model.WalletType
import com.cytario.core.domain.model.wallet.CryptoWithdrawDepositArg
import com.cytario.core.navigation.NavResult
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.ResultRecipient
import com.cytario.core.navigation.observeResult
import com.cytario.multi_wallet.presentation.tabs.component.AssetsAllocationSection
import com.cytario.multi_wallet.presentation.tabs.component.AuthWarningDialogs
import com.cytario.multi_wallet.presentation.tabs.component.ChartType
import com.cytario.multi_wallet.presentation.tabs.component.DepositMethodChooserSheet
import com.cytario.multi_wallet.presentation.tabs.component.WithdrawMethodChooserSheet
import androidx.compose.runtime.LaunchedEffect
import com.cytario.multi_wallet.presentation.tabs.main.component.DepositWithdrawHistoryButtonRow
import com.cytario.multi_wallet.presentation.tabs.overview.assetDetailSheet.CryptoAssetDetailsSheet
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.multi_wallet.presentation.tabs.component.PortfoButton
import com.cytario.multi_wallet.presentation.tabs.component.addCryptoAssets
import com.cytario.multi_wallet.presentation.tabs.component.TotalAssetsValueSection
import com.cytario.multi_wallet.presentation.tabs.overview.component.AssetBase
import androidx.compose.foundation.layout.Column
import com.cytario.multi_wallet.presentation.tabs.myAssetsSheet.MyAssetsSheet
import com.cytario.multi_wallet.presentation.tabs.overview.component.AssetType
import com.cytario.multi_wallet.presentation.tabs.overview.component.OverallViewProfitOrLossSection
import com.cytario.multi_wallet.presentation.tabs.overview.component.ProfitOrLossValue
import androidx.compose.foundation.layout.Spacer
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.theme.CurveType
import com.cytario.services.pro.assets.domain.entity.assetDataStore.WalletDataState
import com.cytario.services.pro.assets.domain.entity.walletOverview.WalletAssetScattering
import com.cytario.util.common.ext.orPlaceholder
import com.dokar.sheets.BottomSheet
import com.dokar.sheets.rememberBottomSheetState
import ir.myter.bit24.R
import kotlinx.coroutines.launch
import com.cytario.services.pro.assets.domain.entity.WalletType as ProWalletType

/**
 * The wallet screen's overview page (lost; written from the wallet screen's call): the total of all
 * wallets with the portfolio button, then the wallets' shares or the coins' (with the list of
 * cryptos) under their tabs. A wallet tapped asks [onChangeTab] for its tab. The history, withdraw
 * and deposit buttons lead where the main tab's do.
 */
@Composable
fun OverallWalletTab(
    navController: NavHostController,
    resultRecipientNetworkChooser: ResultRecipient<NavRoutes.Wallet.NetworkChooserBottomSheetRoute, CryptoWithdrawDepositArg>,
    viewModel: WalletOverviewTabViewModel = hiltViewModel(),
    onChangeTab: (WalletType?) -> Unit,
) {
    // System back asks the view model, which goes back to the home tab.
    BackHandler { viewModel.sendAction(WalletOverviewUiAction.OnBackInvoked) }
    // Expanding and collapsing a sheet are suspending calls, so click handlers launch them in this
    // scope, which is tied to this composition.
    val scope = rememberCoroutineScope()
    // The "my assets" sheet: the coins across all wallets, opened by the others entry.
    val myAssetsSheetState = rememberBottomSheetState()
    // A crypto's detail sheet (the compiled tab's fourth sheet), on the asset the model keeps; its
    // authorization warnings close it and show their dialog here.
    val assetSheetState = rememberBottomSheetState()
    // The deposit method sheet, opened by the deposit button.
    val depositSheetState = rememberBottomSheetState()
    // The current warning type, read by AuthWarningDialogs at the end of the sheets.
    val authWarning = viewModel.authWarning.collectAsStateWithLifecycle()
    // Starts collapsing the asset sheet and sends the warning action without waiting for the sheet
    // to close, so the dialog can appear while the sheet slides away.
    val showWarning: (WalletOverviewUiAction) -> Unit = { scope.launch { assetSheetState.collapse() }; viewModel.sendAction(it) }
    // The withdraw method sheet, or the warning instead, as the view model decides.
    val withdrawSheetState = rememberBottomSheetState()
    // Keyed on Unit, so a single collector runs for as long as the page is composed. Each emission
    // of withdrawFlow expands the withdraw sheet, whatever value it carries.
    LaunchedEffect(Unit) {
        viewModel.withdrawFlow.collect { withdrawSheetState.expand() }
    }
    // The network picked for the sheet's deposit or withdraw.
    resultRecipientNetworkChooser.observeResult { navResult ->
        (navResult as? NavResult.Value)?.value?.let { viewModel.sendAction(WalletOverviewUiAction.OnNetworkClicked(it.networks, it.selectedNetwork)) }
    }

    // CommonScreen takes the model's state, its one-off events and the action sink, and pull to
    // refresh sends OnRefresh. The list body is built only while a UI model exists.
    CommonScreen(
        navController = navController,
        uiState = viewModel.uiState.collectAsStateWithLifecycle(),
        events = viewModel.looseStateFlow,
        onAction = viewModel::sendAction,
        onRefresh = { viewModel.sendAction(WalletOverviewUiAction.OnRefresh) },
        listContent = { uiModel, _ ->
            if (uiModel != null) {
                item {
                    // Each header callback maps to one action: the eye toggles showAssets, a retry
                    // refetches the overview or the portfolio, the base menu changes the base, and
                    // the trailing lambda opens the portfolio.
                    OverallTotalSection(
                        uiModel,
                        onHideAssetsClick = { viewModel.sendAction(WalletOverviewUiAction.OnToggleShowAssets) },
                        getOverallAssetData = { viewModel.sendAction(WalletOverviewUiAction.GetWalletOverview) },
                        onAssetBaseSelected = { viewModel.sendAction(WalletOverviewUiAction.OnSelectedAssetBase(it)) },
                        onRetryGettingPortfolioData = { viewModel.sendAction(WalletOverviewUiAction.GetUserPortfolio) },
                    ) { viewModel.sendAction(WalletOverviewUiAction.OnNavigateToPortfo) }
                }
                // The history, withdraw and deposit buttons, as the main tab's.
                item {
                    Row(Modifier.padding(horizontal = currentProDimensions.pagePadding, vertical = currentProDimensions.itemSpacing)) {
                        // Deposit opens the local deposit sheet at once, while withdraw and
                        // history are sent to the view model instead.
                        DepositWithdrawHistoryButtonRow(
                            withdrawButtonViewState = uiModel.withdrawButtonViewState,
                            onWithdrawClick = { viewModel.sendAction(WalletOverviewUiAction.OnWithdrawClicked) },
                            onDepositClick = { scope.launch { depositSheetState.expand() } },
                            onHistoryClicked = { viewModel.sendAction(WalletOverviewUiAction.OnHistoryClicked) },
                        )
                    }
                }
                // The member's club tokens, which convert to gifts.
                item { ClubUserScoreAssetsItem(uiModel, viewModel) }
                // The coins' shares of all the wallets in the pie, or the portfolio's total balance
                // a day in the chart, as its switcher picks (the chart's retry asks for it again).
                item {
                    // Fixed to the user wallet type and always enabled. Its other-assets entry
                    // opens the same my-assets sheet as the Other row below, and the picked chart
                    // type is cast to ChartType before it is sent.
                    AssetsAllocationSection(
                        showAssets = uiModel.showAssets,
                        walletType = ProWalletType.User,
                        selectedChartType = uiModel.chartType,
                        walletDataState = uiModel.walletDataHolder.state,
                        assetChartData = uiModel.totalBalanceChartData,
                        xLabelVisible = uiModel.totalBalanceChartDates,
                        assets = uiModel.assetScattering,
                        state = uiModel.pnlViewState,
                        onClick = { viewModel.sendAction(WalletOverviewUiAction.GetUserPortfolio) },
                        enabled = true,
                        scattering = uiModel.otherAssetsData,
                        onOtherAssetsClicked = { scope.launch { myAssetsSheetState.expand() } },
                        getUserAssetData = { viewModel.sendAction(WalletOverviewUiAction.GetWalletOverview) },
                        onSelectedChartType = { viewModel.sendAction(WalletOverviewUiAction.OnChangeChartTypeClicked(it as ChartType)) },
                    )
                }
                item {
                    // Switching tabs only sends the new asset type; the when below follows the
                    // model's selected type in the next state.
                    AssetTypeTabs(uiModel.selectedAssetType) { viewModel.sendAction(WalletOverviewUiAction.OnChangeAssetType(it)) }
                }
                // Below the tabs, the list shows either one row for each wallet share, or the coin
                // shares followed by the searchable crypto list.
                when (uiModel.selectedAssetType) {
                    AssetType.Wallets -> {
                        // A missing wallet list shows no rows.
                        val wallets = uiModel.walletDataHolder.walletAssetScattering.orEmpty()
                        // One item for each share, taken by index from the list read above.
                        items(wallets.size) { index ->
                            val share = wallets[index]
                            ShareRow(walletTitle(share), share.percentage, share.totalInIrt, uiModel.showAssets) {
                                onChangeTab(
                                    when (share.wallet) {
                                        ProWalletType.User -> WalletType.Main
                                        ProWalletType.Bot -> WalletType.TradingBots
                                        ProWalletType.Margin -> WalletType.Margin
                                        ProWalletType.Investment -> WalletType.Investment
                                        null -> null
                                    }
                                )
                            }
                        }
                    }

                    // Crypto share rows get no click handler; coins open their detail sheet from
                    // the crypto list added below instead.
                    AssetType.Cryptos -> {
                        items(uiModel.assetScattering.size) { index ->
                            val coin = uiModel.assetScattering[index]
                            // A coin without a symbol is titled "-".
                            ShareRow(coin.coin?.symbol.orPlaceholder("-"), coin.percentage, coin.totalInIrt, uiModel.showAssets, onClick = null)
                        }
                        // The Other entry appears only when the model has other-assets data, and a
                        // tap opens the my-assets sheet.
                        if (uiModel.otherAssetsData != null) item {
                            Bit24ProText(
                                modifier = Modifier.fillMaxWidth().clickable { scope.launch { myAssetsSheetState.expand() } }
                                    .padding(horizontal = currentProDimensions.pagePadding, vertical = currentProDimensions.itemSpacing),
                                text = R.string.other,
                            )
                        }
                        // Then every crypto across the wallets, searched, only those held while
                        // the toggle is on.
                        addCryptoAssets(
                            searchQuery = uiModel.searchQuery,
                            compact = !uiModel.showAssets,
                            showOnlyMyAssets = uiModel.showOnlyMyAssets,
                            onToggleShowOnlyMyAssetsClicked = { viewModel.sendAction(WalletOverviewUiAction.OnToggleShowOnlyMyAssets) },
                            onEnteredQuery = { viewModel.sendAction(WalletOverviewUiAction.OnEnteredAssetsListQuery(it)) },
                            onCryptoClicked = {
                                viewModel.sendAction(WalletOverviewUiAction.OnAssetClicked(it))
                                scope.launch { assetSheetState.expand() }
                            },
                            callCryptoAssetsApi = { viewModel.sendAction(WalletOverviewUiAction.GetAssetsList) },
                            pagingState = uiModel.pagingState,
                        )
                    }
                }
            }
        },
        bottomSheetContent = { uiModel ->
            BottomSheet(state = depositSheetState) {
                // Each option starts collapsing the sheet and sends its action right away, without
                // waiting for the sheet to close; dismissing only collapses it.
                DepositMethodChooserSheet(
                    onDepositIRTClicked = {
                        scope.launch { depositSheetState.collapse() }
                        viewModel.sendAction(WalletOverviewUiAction.OnDepositIrtClicked)
                    },
                    onDepositCryptoClicked = {
                        scope.launch { depositSheetState.collapse() }
                        viewModel.sendAction(WalletOverviewUiAction.OnDepositCryptoClicked)
                    },
                    onOTCClicked = {
                        scope.launch { depositSheetState.collapse() }
                        viewModel.sendAction(WalletOverviewUiAction.OnBuyOTCClicked)
                    },
                    onDismissSheet = { scope.launch { depositSheetState.collapse() } },
                )
            }
            BottomSheet(state = withdrawSheetState) {
                // Follows the same pattern as the deposit sheet, with two withdraw options.
                WithdrawMethodChooserSheet(
                    onWithdrawIRTClicked = {
                        scope.launch { withdrawSheetState.collapse() }
                        viewModel.sendAction(WalletOverviewUiAction.OnWithdrawIRTClicked)
                    },
                    onWithdrawCryptoClicked = {
                        scope.launch { withdrawSheetState.collapse() }
                        viewModel.sendAction(WalletOverviewUiAction.OnWithdrawCryptoClicked)
                    },
                    onDismissSheet = { scope.launch { withdrawSheetState.collapse() } },
                )
            }
            BottomSheet(state = myAssetsSheetState) {
                // Given WalletType.Overall; its dismiss only collapses the sheet.
                MyAssetsSheet(WalletType.Overall, onDismissSheet = { scope.launch { myAssetsSheetState.collapse() } })
            }
            BottomSheet(state = assetSheetState) {
                // Keyed on the asset, so another coin tapped opens a sheet of its own.
                key(uiModel?.selectedAssetToShowDetails) {
                    // Shows the asset the model selected through OnAssetClicked, which may be
                    // null. Withdraw collapses the sheet before asking for the network chooser,
                    // while deposit sends its request with the sheet left open. The chosen network
                    // comes back through resultRecipientNetworkChooser above, and every
                    // authorization warning goes through showWarning.
                    CryptoAssetDetailsSheet(
                        asset = uiModel?.selectedAssetToShowDetails,
                        navController = navController,
                        onToggleAuthorizationInProcessWarningDialog = { showWarning(WalletOverviewUiAction.ShowUserAuthorizationInProcessDialog) },
                        onToggleUserUnauthorizedWarningDialog = { showWarning(WalletOverviewUiAction.ShowUserUnauthorizedDialog) },
                        onTogglesUserAuthorizationRejectedWarningDialog = { showWarning(WalletOverviewUiAction.ShowUserAuthorizationRejectedDialog) },
                        onToggleUserWithdrawLimitedWarningDialog = { showWarning(WalletOverviewUiAction.ShowUserWithdrawLimitedDialog) },
                        onDepositClicked = { viewModel.sendAction(WalletOverviewUiAction.NavigateToNetworkChooser(it, TransactionSide.Deposit)) },
                        onWithdrawClicked = {
                            scope.launch { assetSheetState.collapse() }
                            viewModel.sendAction(WalletOverviewUiAction.NavigateToNetworkChooser(it, TransactionSide.Withdraw))
                        },
                        onDismissSheet = { scope.launch { assetSheetState.collapse() } },
                    )
                }
            }
            // Going on to authorization or to the authorization info closes the warning first.
            AuthWarningDialogs(
                type = authWarning.value,
                rejectMessage = uiModel?.authorizationRejectMessage,
                onDismiss = { viewModel.sendAction(WalletOverviewUiAction.DismissAuthWarningDialog) },
                onAuthorize = { viewModel.sendActions(WalletOverviewUiAction.DismissAuthWarningDialog, WalletOverviewUiAction.OnNavigateToAuthorization) },
                onEditInfo = { viewModel.sendActions(WalletOverviewUiAction.DismissAuthWarningDialog, WalletOverviewUiAction.OnNavigateToEditInfo) },
            )
        },
    )
}

/**
 * The total of all wallets in the chosen base and about as much in the other ("***" while balances
 * are hidden, "-" until the totals arrive, shimmering while they are fetched), the eye that hides them, the portfolio button and
 * the last day's profit or loss.
 */
@Composable
private fun OverallTotalSection(
    uiModel: WalletOverviewTabUiModel,
    onHideAssetsClick: () -> Unit,
    getOverallAssetData: () -> Unit,
    onAssetBaseSelected: (AssetBase) -> Unit,
    onRetryGettingPortfolioData: () -> Unit,
    onNavigateToPortfolioClick: () -> Unit,
) {
    // From the holder, only its load state and its IRT and USDT totals are read, and each total
    // reads "-" when missing.
    val holder = uiModel.walletDataHolder
    // Children align to the end edge, with item spacing between them.
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = currentProDimensions.pagePadding, vertical = currentProDimensions.itemSpacing),
        verticalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing),
        horizontalAlignment = Alignment.End,
    ) {
        Bit24ProText(text = R.string.totalAssetsValue, style = currentTypography.caption, color = Bit24Theme.currentColorSystem.textSecondary)
        // The total in the base its menu picks, and about as much in the other.
        TotalAssetsValueSection(
            Modifier, holder.state, holder.total?.totalInIrt.orPlaceholder("-"), holder.total?.totalInUsdt.orPlaceholder("-"),
            uiModel.selectedAssetBase, getOverallAssetData, onAssetBaseSelected, isBalanceVisible = uiModel.showAssets,
        )
        // The portfolio button, and the last day's profit or loss at the row's far end.
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The eye hides or shows the balances (the compiled BalloonVisibilityToggle's button).
            Bit24ProNewIconButton(iconRes = if (uiModel.showAssets) R.drawable.ic_eye else R.drawable.ic_eye_cross, curve = CurveType.Full, onClick = onHideAssetsClick)
            // Calls onNavigateToPortfolioClick, which the page maps to OnNavigateToPortfo.
            PortfoButton(onNavigateToPortfolioClick)
            // Takes the free width, which pushes the profit or loss section to the row's end.
            Spacer(modifier = Modifier.weight(1f))
            // Shows the model's pnl, or "0" when it is null. It counts as a gain only when pnl is
            // not zero and its text does not start with a minus. For example, "1,250" gives true
            // and "-40" gives false. A null pnl shows "0" with false, because null?.startsWith
            // yields null, which is not equal to false.
            OverallViewProfitOrLossSection(
                Modifier.fillMaxWidth(),
                balanceHidden = uiModel.showAssets,
                pnlViewState = uiModel.pnlViewState,
                last24HoursProfitOrLoss = ProfitOrLossValue(uiModel.pnl.orPlaceholder("0"), !uiModel.isPnlZero && uiModel.pnl?.startsWith("-") == false),
                onRetryGettingPortfolioData,
            )
        }
    }
}

/** The wallets and cryptos tabs; the selected one in the primary text colour. */
@Composable
private fun AssetTypeTabs(selected: AssetType, onSelected: (AssetType) -> Unit) {
    // Lays the tab labels out in one row, with item spacing between them.
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = currentProDimensions.pagePadding),
        horizontalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing),
    ) {
        // Goes in the enum's declaration order. Any type other than Wallets takes the cryptos
        // label, and a tap sends its type even when that type is already selected.
        AssetType.entries.forEach { type ->
            Bit24ProText(
                modifier = Modifier.clickable { onSelected(type) }.padding(currentProDimensions.itemSpacing),
                text = if (type == AssetType.Wallets) R.string.wallets else R.string.cryptos,
                style = currentTypography.labelStyle,
                color = if (type == selected) Bit24Theme.currentColorSystem.textPrimary else Bit24Theme.currentColorSystem.textSecondary,
            )
        }
    }
}

/** A wallet's title: its tab's name, or the name the service gave it. */
@Composable
private fun walletTitle(share: WalletAssetScattering): String = when (share.wallet) {
    ProWalletType.User -> stringResource(R.string.main_wallet)
    ProWalletType.Margin -> stringResource(R.string.margin)
    ProWalletType.Bot -> stringResource(R.string.trading_bots)
    ProWalletType.Investment -> stringResource(R.string.investment)
    // Only a share with no known wallet kind uses the name the service gave it.
    null -> share.walletName
}

/** One share: its title and percentage, and its value in Toman; clickable when [onClick] is given. */
@Composable
private fun ShareRow(title: String, percentage: String?, totalInIrt: String?, showAssets: Boolean, onClick: (() -> Unit)?) {
    // The click is added before the padding, so the padded area is tappable too; without a handler
    // the row has no click behaviour.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
            .padding(horizontal = currentProDimensions.pagePadding, vertical = currentProDimensions.itemSpacing),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Shows the value with an IRT suffix, or "***" while balances are hidden; a missing value
        // reads "- IRT".
        Bit24ProText(text = if (showAssets) totalInIrt.orPlaceholder("-") + " IRT" else "***")
        // Shows the title, a space and the percentage with a percent sign, as in "BTC 12.5%"; a
        // missing percentage reads "BTC -%".
        Bit24ProText(text = title + " " + percentage.orPlaceholder("-") + "%")
    }
}
