package com.cytario.multi_wallet.presentation.tabs.overview

import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.model.TransactionSide
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.domain.model.Networks
import com.cytario.core.domain.model.wallet.CryptoWithdrawDepositArg
import com.cytario.core.domain.utils.DepositWithdrawUtil
import com.cytario.util.common.ext.orPlaceholder
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.TopLevelDestination
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.multi_wallet.presentation.tabs.component.ChartType
import com.cytario.multi_wallet.presentation.tabs.overview.component.AssetBase
import com.cytario.multi_wallet.presentation.tabs.overview.component.AssetType
import com.cytario.services.pro.assets.domain.assetServiceManager.AssetServiceManager
import com.cytario.services.pro.assets.domain.entity.assetDataStore.WalletDataHolder
import com.patrykandpatrick.vico.core.entry.ChartEntryModelProducer
import dagger.hilt.android.lifecycle.HiltViewModel
import com.cytario.services.pro.assets.domain.entity.asset.AssetScattering
import javax.inject.Inject
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import androidx.compose.runtime.toMutableStateList
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.services.pro.assets.domain.entity.assetDetail.Asset
import com.cytario.services.pro.assets.domain.usecase.walletOverview.GetWalletOverviewAssetsUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds
import com.cytario.multi_wallet.presentation.AuthWarningType
import com.cytario.multi_wallet.presentation.tabs.util.checkWithdrawAuthorization
import com.cytario.services.lite.depositWithdraw.domain.entity.OverallWithdrawStatus
import com.cytario.services.lite.depositWithdraw.domain.usecase.withdraw.GetOverallWithdrawStatusUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import com.cytario.services.club.domain.club.entities.UserScoreAssets
import com.cytario.services.club.domain.club.usecase.GetUserScoreAssetsUseCase
import com.cytario.services.portfolio.domain.entity.UserPortfolio
import com.cytario.services.portfolio.domain.usecase.GetUserPortfolioUseCase
import com.patrykandpatrick.vico.core.entry.entryOf
import kotlinx.collections.immutable.toPersistentList

/**
 * The wallet screen's overview tab: the total of all wallets, each wallet's share of it and the
 * coins across them, from the asset service's stored snapshot of the overview, fetched again on each
 * login and on refresh. (The class is lost: written from the tab's calls and the reducer's
 * [userUtil].)
 */
@HiltViewModel
class WalletOverviewTabViewModel @Inject constructor(
    private val assetServiceManager: AssetServiceManager,
    private val getWalletOverviewAssetsUseCase: GetWalletOverviewAssetsUseCase,
    private val depositWithdrawUtil: DepositWithdrawUtil,
    private val getOverallWithdrawStatusUseCase: GetOverallWithdrawStatusUseCase,
    private val getUserScoreAssetsUseCase: GetUserScoreAssetsUseCase,
    private val getUserPortfolioUseCase: GetUserPortfolioUseCase,
    val userUtil: UserUtil,
) : BaseViewModel<WalletOverviewTabUiModel, UiState<WalletOverviewTabUiModel>, WalletOverviewUiAction>(
    initialState = StickyState.Success(
        WalletOverviewTabUiModel(
            showAssets = true,
            showOnlyMyAssets = false,
            searchQuery = "",
            walletDataHolder = WalletDataHolder.empty,
            pnl = null,
            totalBalanceChartData = ChartEntryModelProducer(),
            pnlViewState = ViewState.Loading,
            totalBalanceChartDates = persistentListOf(),
            selectedAssetToShowDetails = null,
            authorizationRejectMessage = null,
            selectedAssetBase = AssetBase.IRT,
            selectedAssetType = AssetType.Wallets,
            withdrawButtonViewState = ViewState.Content,
            showShowcase = false,
            pagingState = PagingState(),
            chartType = ChartType.PieChart,
            assetScattering = emptyList(),
            otherAssetsData = null,
            allOtherAssets = null,
            userScoreAssetsData = null,
            userScoreAssetsViewState = ViewState.Loading,
            transactionSide = TransactionSide.Deposit,
        )
    )
) {

    /** The crypto list's request, or the wait after a key; a newer query or the toggle cancels it. */
    private var assetsJob: Job? = null

    /** The withdraw method sheet to open, for a user the withdraw's checks let through. */
    private val withdrawEvents = MutableSharedFlow<Unit>()
    internal val withdrawFlow = withdrawEvents.asSharedFlow()

    /** The authorization or withdraw-limit warning the tab shows (the Show…Dialog actions), or null. */
    internal val authWarning = MutableStateFlow<AuthWarningType?>(null)

    init {
        dispatch(WalletOverviewUiAction.GetAssetsList)
        // Each snapshot of the overview replaces the holder and its coins' shares: past five coins,
        // the first five and the others entry, which stands for the rest (as the other tabs split).
        assetServiceManager.stateFlow.map { it.overallWalletData }.onEach { holder ->
            val coins = holder.assetScattering.orEmpty()
            setUiModel {
                copy(
                    walletDataHolder = holder,
                    assetScattering = coins.take(5),
                    otherAssetsData = if (coins.size > 5) AssetScattering.OTHERS else null,
                )
            }
        }.launchIn(viewModelScope)

        // The overview is fetched on every logged-in emission; a logged-out one leaves it.
        userUtil.userInfoStateFlow.map { it.isLoggedIn }.onEach {
            if (it) sendActions(WalletOverviewUiAction.GetWalletOverview, WalletOverviewUiAction.GetUserScoreAssets, WalletOverviewUiAction.GetUserPortfolio)
        }.launchIn(viewModelScope)
    }

    override fun handleAction(action: WalletOverviewUiAction) {
        when (action) {
            // The asset service stores the overview's snapshot, which the collection above shows.
            WalletOverviewUiAction.GetWalletOverview -> {
                viewModelScope.launch { assetServiceManager.startService() }
            }

            WalletOverviewUiAction.OnRefresh -> {
                assetsJob?.cancel()
                setUiModel { copy(pagingState = PagingState()) }
                sendActions(WalletOverviewUiAction.GetWalletOverview, WalletOverviewUiAction.GetUserScoreAssets, WalletOverviewUiAction.GetUserPortfolio, WalletOverviewUiAction.GetAssetsList)
            }
            is WalletOverviewUiAction.OnChangeAssetType -> setUiModel { copy(selectedAssetType = action.type) }
            WalletOverviewUiAction.OnToggleShowAssets -> setUiModel { copy(showAssets = !showAssets) }
            is WalletOverviewUiAction.OnSelectedAssetBase -> setUiModel { copy(selectedAssetBase = action.base) }
            is WalletOverviewUiAction.OnChangeChartTypeClicked -> setUiModel { copy(chartType = action.type) }
            // The user's portfolio (the compiled reducer's cases 8 to 10): the last day's profit or
            // loss, and the total balance a day for the chart; a failure marks only this section.
            WalletOverviewUiAction.GetUserPortfolio -> launchRequest(
                request = getUserPortfolioUseCase(),
                action = action,
                showLoading = false,
                onLoading = { setUiModel { copy(pnlViewState = ViewState.Loading) } },
                onError = { setUiModel { copy(pnlViewState = ViewState.Failed) } },
                onSuccess = { result ->
                    val portfolio = result.data as UserPortfolio?
                    val dates = portfolio?.dates.orEmpty().toPersistentList()
                    val entries = dates.indices.zip(portfolio?.totalBalance.orEmpty()) { index, price -> entryOf(index, price) }
                    setUiModel {
                        copy(pnlViewState = ViewState.Content, pnl = portfolio?.pnl, totalBalanceChartDates = dates, totalBalanceChartData = ChartEntryModelProducer(entries))
                    }
                },
            )
            // The cryptos tab's list: the coins across the wallets a page at a time, those held
            // only while the toggle is on, searched by name or symbol.
            WalletOverviewUiAction.GetAssetsList -> {
                val model = currentModel()
                val page = model.pagingState.nextKey
                setUiModel { copy(pagingState = pagingState.copy(isLoading = true, isError = false)) }
                assetsJob = launchRequest(
                    request = getWalletOverviewAssetsUseCase(model.showOnlyMyAssets, model.searchQuery.ifEmpty { null }, page, 20),
                    action = action,
                    showLoading = false,
                    onError = { setUiModel { copy(pagingState = pagingState.copy(isLoading = false, isError = true)) } },
                    onSuccess = { result ->
                        val data = result.data as Pagination<Asset>?
                        val assets = data?.results.orEmpty()
                        setUiModel {
                            copy(
                                pagingState = pagingState.copy(
                                    isLoading = false,
                                    items = (pagingState.items + assets).toMutableStateList(),
                                    isEmpty = page == 1 && assets.isEmpty(),
                                    endReached = page >= (data?.lastPage?.toIntOrNull() ?: page),
                                    nextKey = page + 1,
                                )
                            )
                        }
                    },
                )
            }
            // A query starts the list again a second after the last key; the toggle at once.
            is WalletOverviewUiAction.OnEnteredAssetsListQuery -> {
                assetsJob?.cancel()
                setUiModel { copy(searchQuery = action.query, pagingState = PagingState(isLoading = true)) }
                assetsJob = viewModelScope.launch {
                    delay(1.seconds)
                    dispatch(WalletOverviewUiAction.GetAssetsList)
                }
            }
            WalletOverviewUiAction.OnToggleShowOnlyMyAssets -> {
                assetsJob?.cancel()
                setUiModel { copy(showOnlyMyAssets = !showOnlyMyAssets, searchQuery = "", pagingState = PagingState()) }
                dispatch(WalletOverviewUiAction.GetAssetsList)
            }
            // The tab opens the asset's detail sheet on the asset kept.
            is WalletOverviewUiAction.OnAssetClicked -> setUiModel { copy(selectedAssetToShowDetails = action.asset) }
            // The sheet's deposit and withdraw lead to the coin's network chooser, as the coin's
            // page does; the network picked opens the side's crypto screen.
            is WalletOverviewUiAction.NavigateToNetworkChooser -> {
                setUiModel { copy(transactionSide = action.transactionSide) }
                emitState(
                    LooseState.Navigation(
                        NavRoutes.Wallet.NetworkChooserBottomSheetRoute(
                            symbol = action.assetCoin?.symbol.orPlaceholder("-"),
                            faName = action.assetCoin?.faName.orPlaceholder("-"),
                            appIcon = action.assetCoin?.logo.orPlaceholder("-"),
                            type = if (action.transactionSide is TransactionSide.Withdraw) "2" else "1",
                        )
                    )
                )
            }
            is WalletOverviewUiAction.OnNetworkClicked -> {
                depositWithdrawUtil.setCryptoWithdrawDepositArg(CryptoWithdrawDepositArg(action.networks ?: Networks(), action.network))
                emitState(
                    LooseState.Navigation(
                        if (currentModel().transactionSide is TransactionSide.Withdraw) NavRoutes.Wallet.WithdrawCryptoRoute else NavRoutes.Wallet.DepositCryptoRoute
                    )
                )
            }
            WalletOverviewUiAction.OnNavigateToAuthorization -> emitState(LooseState.Navigation(NavRoutes.Authorization.AuthorizationTypeSelectorRoute))
            WalletOverviewUiAction.OnNavigateToEditInfo -> emitState(LooseState.Navigation(NavRoutes.Authorization.EditAuthorizationInfoRoute))
            WalletOverviewUiAction.OnNavigateToPortfo -> emitState(LooseState.Navigation(NavRoutes.PortfolioNavigationRoute))
            WalletOverviewUiAction.OnBackInvoked -> emitState(LooseState.NavigateToTopLevel(TopLevelDestination.Home))
            // The deposit's methods and the history lead where the main tab's do.
            WalletOverviewUiAction.OnDepositIrtClicked -> emitState(LooseState.Navigation(NavRoutes.Wallet.DepositScreenRoute(transfer = true)))
            WalletOverviewUiAction.OnDepositCryptoClicked -> emitState(LooseState.Navigation(NavRoutes.Wallet.DepositScreenRoute()))
            WalletOverviewUiAction.OnBuyOTCClicked -> emitState(LooseState.NavigateToTopLevel(TopLevelDestination.Trade))
            WalletOverviewUiAction.OnHistoryClicked -> emitState(LooseState.Navigation(NavRoutes.WalletHistory.MainWalletHistory))
            WalletOverviewUiAction.OnWithdrawCryptoClicked -> emitState(LooseState.Navigation(NavRoutes.Wallet.WithdrawScreenRoute()))
            WalletOverviewUiAction.OnWithdrawIRTClicked -> emitState(LooseState.Navigation(NavRoutes.Wallet.WithdrawScreenRoute(startLeft = true)))
            // As the main tab's: the button loads while the withdraw status is fetched; a stop
            // (crypto, or the bank one of 72 hours) shows the limit warning, else the user's
            // authorization decides, and an authorized user gets the withdraw method sheet.
            WalletOverviewUiAction.OnWithdrawClicked -> launchRequest(
                request = getOverallWithdrawStatusUseCase.getOverallStatus(),
                onLoading = { setUiModel { copy(withdrawButtonViewState = ViewState.Loading) } },
                action = action,
                showLoading = false,
                onComplete = { setUiModel { copy(withdrawButtonViewState = ViewState.Content) } },
                onError = {
                    setUiModel { copy(withdrawButtonViewState = ViewState.Content) }
                    emitState(LooseState.ShowMessage(message = it.message.orEmpty()))
                },
                onSuccess = { result ->
                    val status = result.data as OverallWithdrawStatus?
                    val emit: (AuthWarningType?) -> Unit = { if (it == null) viewModelScope.launch { withdrawEvents.emit(Unit) } else authWarning.value = it }
                    if (status?.withdraw?.stopWithdraw == true || status?.checkout?.stopCheckoutRialWallet72Hour == true) {
                        emit(AuthWarningType.WithdrawLimited)
                    } else checkWithdrawAuthorization(
                        authType = userUtil.getAuthType(),
                        onNotAuthorized = { emit(AuthWarningType.UnAuthorized) },
                        onAuthorizationPending = { emit(AuthWarningType.InProcess) },
                        onAuthorizationRejected = { emit(AuthWarningType.Rejected) },
                        onAuthorized = { emit(null) },
                    )
                },
            )
            // The club score: the member's club tokens and missions left, as the main tab loads
            // them (an empty answer counts as failed); convert to gift opens the club's gifts tab.
            WalletOverviewUiAction.GetUserScoreAssets -> launchRequest(
                request = getUserScoreAssetsUseCase(),
                action = action,
                showLoading = false,
                onLoading = { setUiModel { copy(userScoreAssetsViewState = ViewState.Loading) } },
                onError = { setUiModel { copy(userScoreAssetsViewState = ViewState.Failed) } },
                onSuccess = { data ->
                    setUiModel {
                        copy(
                            userScoreAssetsViewState = if (data.data != null) ViewState.Content else ViewState.Failed,
                            userScoreAssetsData = data.data as UserScoreAssets?,
                        )
                    }
                },
            )
            WalletOverviewUiAction.NavigateToClubGifts -> emitState(LooseState.Navigation(NavRoutes.Club.ClubDestination(position = 2)))
            // The warnings the tab shows (the crypto sheet's); dismissing one closes it.
            WalletOverviewUiAction.ShowUserAuthorizationInProcessDialog -> authWarning.value = AuthWarningType.InProcess
            WalletOverviewUiAction.ShowUserUnauthorizedDialog -> authWarning.value = AuthWarningType.UnAuthorized
            WalletOverviewUiAction.ShowUserAuthorizationRejectedDialog -> authWarning.value = AuthWarningType.Rejected
            WalletOverviewUiAction.ShowUserWithdrawLimitedDialog -> authWarning.value = AuthWarningType.WithdrawLimited
            WalletOverviewUiAction.DismissAuthWarningDialog -> authWarning.value = null
            // The showcase's state, which nothing sends.
            else -> Unit
        }
    }
}
