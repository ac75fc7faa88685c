/*
 * Builds the main wallet tab. A Hilt-provided MainWalletTabViewModel supplies the UI state,
 * one-off events and flows, and CommonScreen renders that state as a lazy list of the total, club
 * token, allocation and asset sections, plus the sheets and dialogs. Almost every user action
 * becomes a MainWalletUiAction passed to sendAction or sendActions. The deposit and my-assets
 * sheets are opened here directly, while the withdraw sheet opens only when the view model emits
 * Expanded. Sheet states and the chart producer are remembered so they outlive recomposition, and
 * the resume flag is saveable so it also survives a configuration change.
 */
package com.cytario.multi_wallet.presentation.tabs.main

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.navigation.NavHostController
import com.cytario.core.ui.CommonScreen
import com.dokar.sheets.BottomSheetValue
import com.dokar.sheets.rememberBottomSheetState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.cytario.multi_wallet.presentation.tabs.component.WithdrawMethodChooserSheet
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.multi_wallet.presentation.tabs.component.AuthWarningDialogs
import com.cytario.multi_wallet.presentation.tabs.component.DepositMethodChooserSheet
import com.cytario.multi_wallet.presentation.tabs.main.component.DepositWithdrawHistoryButtonRow
import com.cytario.services.pro.assets.domain.entity.assetDataStore.WalletDataHolder
import com.cytario.services.pro.assets.domain.entity.assetDataStore.WalletDataState
import com.cytario.util.common.ext.orPlaceholder
import ir.myter.bit24.R
import com.cytario.multi_wallet.presentation.tabs.main.component.assetsListSection
import com.dokar.sheets.BottomSheet
import androidx.compose.runtime.remember
import com.cytario.multi_wallet.presentation.tabs.component.AssetsAllocationSection
import com.cytario.multi_wallet.presentation.tabs.component.ChartType
import com.cytario.multi_wallet.presentation.tabs.myAssetsSheet.MyAssetsSheet
import com.cytario.multi_wallet.presentation.tabs.overview.component.ClubUserScoreAssetsSection
import com.cytario.services.pro.assets.domain.entity.WalletType
import com.patrykandpatrick.vico.core.entry.ChartEntryModelProducer
import com.cytario.core.domain.model.WalletType as CoreWalletType

/**
 * model defaults to hiltViewModel(), which is scoped to the current ViewModelStoreOwner (for a
 * navigation destination, its back-stack entry); a caller may pass a model in instead.
 */
@Composable
fun MainWalletTab(
    navController: NavHostController,
    model: MainWalletTabViewModel = hiltViewModel()
) {
    // Sheet expand and collapse are suspend calls, so click handlers launch them in this scope,
    // which is cancelled when the tab leaves composition.
    val scope = rememberCoroutineScope()

    // The withdraw method sheet, remembered so that open or closed survives recomposition.
    val navigatorMiddle = rememberBottomSheetState()
    // The deposit method sheet, opened by the deposit button.
    val depositSheetState = rememberBottomSheetState()
    // The "my assets" sheet: the main wallet's coins, opened by the allocation's others entry.
    val myAssetsSheetState = rememberBottomSheetState()
    // Remembered so that one producer survives recomposition; creating it inline would hand the
    // allocation chart a new, empty producer each time.
    val assetChartData = remember { ChartEntryModelProducer() }

    // System back asks the view model, which goes back to the home tab.
    BackHandler { model.sendAction(MainWalletUiAction.OnBackInvoked) }

    // Keyed on Unit, the collection starts once when the tab enters composition and runs until it
    // leaves. Values other than Expanded are ignored, because closing is done by the sheet's own
    // callbacks.
    LaunchedEffect(Unit) {
        model.bottomSheetStateFlow.collectLatest {
            if (it == BottomSheetValue.Expanded) {
                // Each Expanded value from the view model opens the withdraw method sheet;
                // collectLatest cancels an unfinished call when a newer value arrives.
                navigatorMiddle.expand()
            }
        }
    }

    // Back on the tab (small balances converted, a withdrawal made...), what it shows is loaded
    // again; the first resume is the tab's own first load.
    val resumed = rememberSaveable { mutableStateOf(false) }
    // Runs on every ON_RESUME. On the first resume the flag is false, so nothing is sent and the
    // flag becomes true. On a return from another screen the flag is true, so OnRefresh is sent.
    // Because the flag is saveable, the resume after a configuration change also refreshes.
    // onPauseOrDispose is required by the API and has nothing to undo here.
    LifecycleResumeEffect(Unit) {
        if (resumed.value) model.sendAction(MainWalletUiAction.OnRefresh)
        resumed.value = true
        onPauseOrDispose {}
    }

    // The withdraw's authorization or limit warning, which the view model sends; null shows none.
    val authWarning = model.authWarningFlow.collectAsStateWithLifecycle(initialValue = null)

    // CommonScreen receives the state, the event flow and the action sink. listContent draws
    // nothing while uiModel is null, so the sections appear only once the view model has a model.
    CommonScreen(
        navController = navController,
        uiState = model.uiState.collectAsStateWithLifecycle(),
        events = model.looseStateFlow,
        onAction = model::sendAction,
        onRefresh = { model.sendAction(MainWalletUiAction.OnRefresh) },
        listContent = { uiModel, _ ->
            if (uiModel != null) {
                // Items are emitted in display order: total, club tokens, allocation, and then the
                // asset rows from assetsListSection.
                item {
                    // Deposit opens its sheet locally, while withdraw only sends an action; the
                    // withdraw sheet opens when the view model emits Expanded on
                    // bottomSheetStateFlow.
                    MainWalletTotalSection(
                        walletDataHolder = uiModel.walletDataHolder,
                        isAssetsVisible = uiModel.showAssets,
                        withdrawButtonViewState = uiModel.withdrawButtonViewState,
                        onDepositClick = { scope.launch { depositSheetState.expand() } },
                        onHistoryClicked = { model.sendAction(MainWalletUiAction.OnHistoryClicked) },
                        onWithdrawClick = { model.sendAction(MainWalletUiAction.OnWithdrawClicked) },
                    )
                }
                // The member's club tokens (the source form of ClubUserScoreItemContent): convert
                // to gift opens the club's gifts, retry loads them again.
                item {
                    ClubUserScoreAssetsSection(
                        modifier = Modifier.padding(horizontal = currentProDimensions.horizontalPadding, vertical = currentProDimensions.verticalPadding),
                        state = uiModel.userScoreAssetsViewState,
                        assets = uiModel.userScoreAssetsData,
                        onClickConvertToGift = { model.sendAction(MainWalletUiAction.NavigateToClubGifts) },
                        onRetry = { model.sendAction(MainWalletUiAction.GetUserScoreAssets) },
                    )
                }
                // The coins' shares of the wallet (the first five and the others entry), as the
                // compiled list item draws them; a coin opens its page, the small balances' button
                // their conversion.
                item {
                    // onToggle and onSelectedChartType receive untyped values and cast them with
                    // as, so the section must pass a String symbol and a ChartType. The symbol
                    // leads to the same details action as tapping an asset row below.
                    AssetsAllocationSection(
                        showAssets = uiModel.showAssets,
                        walletType = WalletType.User,
                        selectedChartType = uiModel.chartType,
                        walletDataState = uiModel.walletDataHolder.state,
                        assetChartData = assetChartData,
                        xLabelVisible = null,
                        assets = uiModel.otherAssetsData,
                        enabled = false,
                        scattering = uiModel.assetScattering,
                        onOtherAssetsClicked = { scope.launch { myAssetsSheetState.expand() } },
                        getUserAssetData = { model.sendAction(MainWalletUiAction.GetTotalAssets) },
                        onToggle = { model.sendAction(MainWalletUiAction.OnNavigateToAssetDetailsScreen(it as String)) },
                        onSelect = { model.sendAction(MainWalletUiAction.OnConvertSmartBalancesClicked) },
                        title = uiModel.smallBalanceCount,
                        onSelectedChartType = { model.sendAction(MainWalletUiAction.OnChangeChartTypeClicked(it as ChartType)) },
                    )
                }
                // Called directly in the list scope, so it adds its own list items. onLoadMore
                // asks the view model for more of the list, and a row opens details by its coin
                // symbol.
                assetsListSection(
                    assets = uiModel.assetsList,
                    showAssets = uiModel.showAssets,
                    onAssetClicked = { model.sendAction(MainWalletUiAction.OnNavigateToAssetDetailsScreen(it.assetCoin.symbol)) },
                    onLoadMore = { model.sendAction(MainWalletUiAction.GetAssetsList) },
                )
            }
        },
        bottomSheetContent = { uiModel ->
            // Going on to authorization or to the authorization info closes the warning first.
            AuthWarningDialogs(
                type = authWarning.value,
                rejectMessage = uiModel?.authorizationRejectMessage,
                onDismiss = { model.sendAction(MainWalletUiAction.DismissAuthWarningDialog) },
                onAuthorize = { model.sendActions(MainWalletUiAction.DismissAuthWarningDialog, MainWalletUiAction.OnNavigateToAuthorization) },
                onEditInfo = { model.sendActions(MainWalletUiAction.DismissAuthWarningDialog, MainWalletUiAction.OnNavigateToEditInfo) },
            )
            BottomSheet(state = depositSheetState) {
                // Each choice launches the collapse without waiting for it and sends its action at
                // once, so any navigation the action triggers can start while the sheet is still
                // closing.
                DepositMethodChooserSheet(
                    onDepositIRTClicked = {
                        scope.launch { depositSheetState.collapse() }
                        model.sendAction(MainWalletUiAction.OnDepositIRTClicked)
                    },
                    onDepositCryptoClicked = {
                        scope.launch { depositSheetState.collapse() }
                        model.sendAction(MainWalletUiAction.OnDepositCryptoClicked)
                    },
                    onOTCClicked = {
                        scope.launch { depositSheetState.collapse() }
                        model.sendAction(MainWalletUiAction.OnBuyOTCClicked)
                    },
                    onDismissSheet = { scope.launch { depositSheetState.collapse() } },
                )
            }
            BottomSheet(state = myAssetsSheetState) {
                // CoreWalletType is the core model's WalletType, aliased because the services
                // WalletType is imported too; this sheet is shown for the Main wallet.
                MyAssetsSheet(CoreWalletType.Main, onDismissSheet = { scope.launch { myAssetsSheetState.collapse() } })
            }
            BottomSheet(state = navigatorMiddle) {
                // Follows the same pattern as the deposit sheet: the collapse is launched and the
                // action follows at once. This is the sheet that bottomSheetStateFlow expands.
                WithdrawMethodChooserSheet(
                    onWithdrawIRTClicked = {
                        scope.launch { navigatorMiddle.collapse() }
                        model.sendAction(MainWalletUiAction.OnWithdrawIRTClicked)
                    },
                    onWithdrawCryptoClicked = {
                        scope.launch { navigatorMiddle.collapse() }
                        model.sendAction(MainWalletUiAction.OnWithdrawCryptoClicked)
                    },
                    onDismissSheet = { scope.launch { navigatorMiddle.collapse() } },
                )
            }
        },
    )
}

/**
 * The main wallet's total in Toman and in USDT ("***" while balances are hidden, "-" until the
 * totals arrive, a loading line while they are fetched), then the history, withdraw and deposit
 * buttons.
 */
@Composable
private fun MainWalletTotalSection(
    walletDataHolder: WalletDataHolder,
    isAssetsVisible: Boolean,
    withdrawButtonViewState: ViewState,
    onDepositClick: () -> Unit,
    onHistoryClicked: () -> Unit,
    onWithdrawClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = currentProDimensions.pagePadding, vertical = currentProDimensions.itemSpacing),
        verticalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing),
        horizontalAlignment = Alignment.End,
    ) {
        Bit24ProText(text = R.string.totalAssetsValue, style = currentTypography.caption, color = Bit24Theme.currentColorSystem.textSecondary)
        // total may be null until the totals arrive; both lines read it with ?., so a missing
        // total gives the placeholder instead of failing.
        val total = walletDataHolder.total
        Bit24ProText(
            text = when {
                // Loading is checked first, so it wins over hiding: with state Loading and
                // isAssetsVisible false, the title shows "..." rather than "***".
                walletDataHolder.state == WalletDataState.Loading -> "..."
                !isAssetsVisible -> "***"
                else -> total?.totalInIrt.orPlaceholder("-") + " IRT"
            },
            style = currentTypography.title,
        )
        // This line ignores the loading state: while loading with balances visible, it still shows
        // the holder's current USDT total, or the placeholder if there is none.
        Bit24ProText(
            text = if (isAssetsVisible) "≈ " + total?.totalInUsdt.orPlaceholder("-") + " USDT" else "***",
            style = currentTypography.caption,
            color = Bit24Theme.currentColorSystem.textSecondary,
        )
        // The lambdas are passed by position in the order withdraw, deposit, history, which
        // differs from this function's parameter order, so which button gets which lambda depends
        // on the callee's parameter order.
        DepositWithdrawHistoryButtonRow(withdrawButtonViewState, onWithdrawClick, onDepositClick, onHistoryClicked)
    }
}
