/*
 * Drives the margin wallet tab. At startup it loads four sections (total assets, active loan
 * statistics, open positions and the asset list), and it keeps reloading as the asset service's
 * margin wallet data and the user's login state change. handleAction either collects a use-case
 * flow into that section's ViewState inside one MarginWalletUiModel, or emits a navigation state.
 * Closing a position takes two steps: a click stores the selected position, then confirmation runs
 * the close flow. The close flow's job is held so that dismissing the dialog can cancel it.
 */
package com.cytario.multi_wallet.presentation.tabs.margin

import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.model.TransactionSide
import com.cytario.core.domain.model.wallet.CryptoWithdrawDepositArg
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.domain.utils.DepositWithdrawUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.TopLevelDestination
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.model.addedPage
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.pro.assets.domain.assetServiceManager.AssetServiceManager
import com.cytario.services.pro.assets.domain.usecase.marginWallet.GetMarginAssetsUseCase
import com.cytario.services.pro.margin.domain.entity.positions.MarginPositionStatus
import com.cytario.services.pro.margin.domain.entity.positions.MarginPosition
import com.cytario.services.pro.margin.domain.entity.MarginActiveLoanStatistics
import com.cytario.services.pro.assets.domain.entity.margin.MarginAssetDetailsList
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.services.pro.margin.domain.usecase.active_loan_statistics.GetMarginActiveLoanStatisticsUseCase
import com.cytario.services.pro.margin.domain.usecase.positions.CloseMarginPositionUseCase
import com.cytario.services.pro.margin.domain.usecase.positions.GetMarginPositionsListUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The screen starts as a success state holding a default model, not as a loading state, so every
 * section begins from MarginWalletUiModel's defaults.
 */
@HiltViewModel
class MarginWalletTabViewModel @Inject constructor(
    private val marginAssetsUseCase: GetMarginAssetsUseCase,
    private val marginPositionsListUseCase: GetMarginPositionsListUseCase,
    private val activeLoanStatisticsUseCase: GetMarginActiveLoanStatisticsUseCase,
    private val closeMarginPositionUseCase: CloseMarginPositionUseCase,
    private val assetServiceManager: AssetServiceManager,
    private val depositWithdrawUtil: DepositWithdrawUtil,
    userUtil: UserUtil,
) : BaseViewModel<MarginWalletUiModel, UiState<MarginWalletUiModel>, MarginWalletUiAction>(
    initialState = StickyState.Success(MarginWalletUiModel())
) {

    /**
     * Set only while a close request is running. It is cleared on completion and cancelled when
     * the close dialog is dismissed.
     */
    private var closePositionJob: Job? = null

    init {
        // GetTotalAssets changes no model field itself. Its result arrives through the
        // assetServiceManager collector below, which also reloads the asset list.
        dispatchActions(
            MarginWalletUiAction.GetTotalAssets,
            MarginWalletUiAction.GetActiveLoanStatistics,
            MarginWalletUiAction.GetMarginPositions,
            MarginWalletUiAction.GetAssetsList,
        )

        // Each emission stores the new margin wallet data and reloads the asset list, so the list
        // follows the wallet data, including updates caused by GetTotalAssets.
        assetServiceManager.stateFlow.map { it.marginWalletData }.onEach { walletData ->
            val model = currentState.uiModel
            // Copies the model held in the current state (null if there is none) instead of
            // falling back to a fresh model.
            emitUiModel(model?.copy(walletDataHolder = walletData))
            dispatch(MarginWalletUiAction.GetAssetsList)
        }.launchIn(viewModelScope)

        // Emissions where the user is logged out do nothing. Logging in triggers a fresh
        // total-assets refresh.
        userUtil.userInfoStateFlow.map { it.isLoggedIn }.onEach { isLoggedIn ->
            if (isLoggedIn)
                dispatch(MarginWalletUiAction.GetTotalAssets)
        }.launchIn(viewModelScope)
    }

    override fun handleAction(action: MarginWalletUiAction) {
        when (action) {
            // Runs in viewModelScope, so the refresh is cancelled with the ViewModel.
            MarginWalletUiAction.GetTotalAssets -> viewModelScope.launch {
                assetServiceManager.refresh()
            }

            MarginWalletUiAction.GetAssetsList -> collectFlow(
                flow = marginAssetsUseCase(), showLoading = false,
                onLoading = { emitUiModel(currentModel.copy(assetsListViewState = ViewState.Loading)) },
                action = action,
                onError = { emitUiModel(currentModel.copy(assetsListViewState = ViewState.Failed)) },
            ) {
                // A null result or data of another type yields null assets. That shows an empty
                // list in the Empty state, as an empty asset list does.
                val assets = (it.data as? MarginAssetDetailsList)?.assets
                emitUiModel(currentModel.copy(marginAssets = assets.orEmpty(), assetsListViewState = if (assets.isNullOrEmpty()) ViewState.Empty else ViewState.Content))
            }

            MarginWalletUiAction.GetActiveLoanStatistics -> collectFlow(
                flow = activeLoanStatisticsUseCase(), showLoading = false,
                onLoading = { emitUiModel(currentModel.copy(activeLoanStatisticsViewState = ViewState.Loading)) },
                action = action,
                onError = { emitUiModel(currentModel.copy(activeLoanStatisticsViewState = ViewState.Failed)) },
            ) {
                // If the data is not MarginActiveLoanStatistics, the section still shows Content
                // but with null statistics.
                emitUiModel(currentModel.copy(activeLoanStatisticsViewState = ViewState.Content, activeLoanStatistics = it.data as? MarginActiveLoanStatistics))
            }

            MarginWalletUiAction.GetMarginPositions -> {
                // Marks the positions list as loading and clears the error and empty flags before
                // the request, so a retry after a failure hides the previous error.
                emitUiModel(currentState.uiModel?.copy(marginPositionsPagingState = currentModel.marginPositionsPagingState.copy(isLoading = true, isError = false, isEmpty = false)))
                // Fetches only IN_PROGRESS positions of any side and symbol, at the page given by
                // nextKey. On success addedPage appends the results. The page counts as the last
                // one when its lastPage string equals nextKey as text: lastPage "3" with nextKey 3
                // ends paging. A null page adds nothing and is not treated as last.
                collectFlow(
                    marginPositionsListUseCase.fetchPositions(side = null, symbol = null, status = MarginPositionStatus.IN_PROGRESS, page = currentModel.marginPositionsPagingState.nextKey),
                    action = action, showLoading = false,
                    onSuccess = { result -> val page = result.data as? Pagination<MarginPosition>; val paging = currentModel.marginPositionsPagingState; emitUiModel(currentModel.copy(marginPositionsPagingState = paging.addedPage(page?.results.orEmpty(), page?.lastPage == paging.nextKey.toString()))) },
                    onError = { emitUiModel(currentModel.copy(marginPositionsPagingState = currentModel.marginPositionsPagingState.copy(isLoading = false, isError = true))) }
                )
            }

            // Back leaves this tab for the Home top-level destination.
            MarginWalletUiAction.OnBackInvoked -> emitState(LooseState.NavigateToTopLevel(TopLevelDestination.Home))
            is MarginWalletUiAction.OnClosePositionClicked -> {
                // Only records the selection. No request is sent until
                // OnConfirmClosePositionClicked.
                emitUiModel(currentModel.copy(selectedPositionToClose = action.position))
            }

            MarginWalletUiAction.OnConfirmClosePositionClicked -> {
                // With no selected position or no marginOrderId, confirming does nothing.
                currentModel.selectedPositionToClose?.marginOrderId?.let {
                    // On success the button returns to Content but the selected position is kept.
                    // Only OnDismissClosePositionDialog clears it.
                    closePositionJob = collectFlow(
                        flow = closeMarginPositionUseCase.closePosition(it), showLoading = false,
                        onLoading = { emitUiModel(currentModel.copy(closeButtonViewState = ViewState.Loading)) },
                        action = action,
                        onComplete = { closePositionJob = null },
                        onError = { emitUiModel(currentModel.copy(closeButtonViewState = ViewState.Failed)) },
                        onSuccess = { emitUiModel(currentModel.copy(closeButtonViewState = ViewState.Content)) },
                    )
                }
            }

            MarginWalletUiAction.OnDismissClosePositionDialog -> {
                // Cancels any close request still running, then resets the button and clears the
                // selection, so a later confirm without a new selection does nothing.
                closePositionJob?.cancel()
                emitUiModel(currentModel.copy(closeButtonViewState = ViewState.Content, selectedPositionToClose = null))
            }

            is MarginWalletUiAction.OnSharePositionClicked -> {
                emitUiModel(currentModel.copy(selectedPositionToShare = action.position))
            }

            // Opens the margin wallet history screen.
            MarginWalletUiAction.OnHistoryClicked -> emitState(LooseState.Navigation(NavRoutes.WalletHistory.MarginWalletHistory))
            // Flips showAssets: false becomes true and true becomes false. If the state holds no
            // model, the emitted model stays null.
            MarginWalletUiAction.OnToggleShowAssets -> emitState(
                StickyState.Success(
                    uiModel = currentState.uiModel?.copy(showAssets = currentState.uiModel?.showAssets == false)
                )
            )

            is MarginWalletUiAction.OnTabSelected -> emitUiModel(currentModel.copy(selectedTab = action.tab))
            is MarginWalletUiAction.OnTradeAssetClicked -> {
                // Navigation is emitted first, and the chosen asset is stored in the model
                // afterwards.
                emitState(LooseState.NavigateToTopLevel(TopLevelDestination.MarginTrade()))
                emitUiModel(currentModel.copy(selectedAssetToTrade = action.asset))
            }

            is MarginWalletUiAction.OnTransferAssetClicked -> {
                emitUiModel(currentModel.copy(selectedAssetToTransfer = action.asset))
            }

            is MarginWalletUiAction.OnUpdateTPSLPositionClicked -> {
                emitUiModel(currentModel.copy(selectedPositionToUpdateTPSL = action.position))
            }

            MarginWalletUiAction.OnRefresh -> {
                // Replaces the paging state with a fresh one, so GetMarginPositions starts from
                // the initial nextKey and drops the old pages instead of appending to them.
                emitUiModel(currentModel.copy(marginPositionsPagingState = PagingState(isLoading = true)))
                dispatchActions(
                    MarginWalletUiAction.GetTotalAssets,
                    MarginWalletUiAction.GetActiveLoanStatistics,
                    MarginWalletUiAction.GetMarginPositions,
                    MarginWalletUiAction.GetAssetsList,
                )
            }

            is MarginWalletUiAction.OnSelectedAssetBase -> emitState(
                StickyState.Success(
                    uiModel = currentState.uiModel?.copy(selectedAssetBase = action.base)
                )
            )
            is MarginWalletUiAction.NavigateToNetworkChooser -> {
                // Passes the symbol, icon and faName from the action unchanged to the network
                // chooser bottom sheet.
                val navigationTarget = NavRoutes.Wallet.NetworkChooserBottomSheetRoute(
                    symbol = action.symbol,
                    appIcon = action.appIcon,
                    faName = action.faName,
                    type = "1" // the chooser's key of TransactionSide.Deposit
                )
                emitState(LooseState.Navigation(navigationTarget))
            }

            is MarginWalletUiAction.OnSelectedNetwork -> {
                // A null networks list stores no argument and triggers no navigation.
                action.networks?.let {
                    val arg = CryptoWithdrawDepositArg(
                        networks = it,
                        selectedNetwork = action.network
                    )
                    // The argument is stored in the shared DepositWithdrawUtil before the
                    // navigation state is emitted, pairing the full network list with the one the
                    // user chose.
                    depositWithdrawUtil.setCryptoWithdrawDepositArg(arg)
                    emitState(LooseState.Navigation(NavRoutes.Wallet.DepositCryptoRoute))
                }
            }

            is MarginWalletUiAction.OnDepositIRTClicked -> {
                // Opens the deposit screen with transfer set to true.
                val navRoute = NavRoutes.Wallet.DepositScreenRoute(transfer = true)
                emitState(LooseState.Navigation(navRoute))
            }
        }
    }

    // Falls back to an empty model when the current state carries none.
    val currentModel: MarginWalletUiModel
        get() = currentState.uiModel ?: MarginWalletUiModel()
}
