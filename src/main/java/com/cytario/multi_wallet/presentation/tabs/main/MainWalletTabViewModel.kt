/*
 * Drives the main wallet tab: reduceState turns each action into a change of the MainWalletUiModel
 * kept as a sticky success state, a one-off loose state for navigation or messages, or a request
 * through launchRequest whose callbacks write results back. On creation it queues the asset list,
 * score assets and small balance count, mirrors the stored main wallet snapshot into the chart
 * fields, and fetches totals when user info reports a login. Warning dialogs and the bottom sheet
 * use two shared flows without replay, fed by this package's emit and expand functions, so an
 * event sent while nothing collects is lost.
 */
package com.cytario.multi_wallet.presentation.tabs.main

import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.TopLevelDestination
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.multi_wallet.presentation.AuthWarningType
import com.cytario.multi_wallet.presentation.tabs.component.ChartType
import com.cytario.multi_wallet.presentation.tabs.overview.component.AssetBase
import com.cytario.multi_wallet.presentation.tabs.util.checkWithdrawAuthorization
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.services.club.domain.club.entities.UserScoreAssets
import com.cytario.services.club.domain.club.usecase.GetUserScoreAssetsUseCase
import com.cytario.services.lite.depositWithdraw.domain.entity.OverallWithdrawStatus
import com.cytario.services.lite.depositWithdraw.domain.usecase.withdraw.GetOverallWithdrawStatusUseCase
import com.cytario.services.lite.otc.domain.usecase.GetSmallBalanceListUseCase
import androidx.datastore.core.DataStore
import com.cytario.services.pro.assets.domain.entity.assetDataStore.AssetData
import com.cytario.services.pro.assets.domain.usecase.mainWallet.GetMainWalletTotalAssetsUseCase
import com.cytario.services.pro.assets.domain.entity.asset.AssetScattering
import com.cytario.services.pro.assets.domain.entity.assetDetail.Asset
import com.cytario.services.pro.assets.domain.usecase.mainWallet.GetMainWalletAssetsUseCase
import com.cytario.services.pro.assets.domain.entity.assetDataStore.WalletDataHolder
import com.cytario.util.common.ext.ConversionUtil
import com.dokar.sheets.BottomSheetValue
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds

/**
 * Starts as a success with the list shown, the pie chart, IRT as asset base, an empty asset page
 * and score assets loading; a null smallBalanceCount means no badge yet.
 */
@HiltViewModel
class MainWalletTabViewModel @Inject constructor(
    private val getMainWalletAssetsUseCase: GetMainWalletAssetsUseCase,
    private val getSmallBalanceListUseCase: GetSmallBalanceListUseCase,
    private val getOverallWithdrawStatusUseCase: GetOverallWithdrawStatusUseCase,
    private val getMainWalletTotalAssetsUseCase: GetMainWalletTotalAssetsUseCase,
    private val assetDataStore: DataStore<AssetData>,
    private val getUserScoreAssetsUseCase: GetUserScoreAssetsUseCase,
    internal val userUtil: UserUtil,
) : BaseViewModel<MainWalletUiModel, UiState<MainWalletUiModel>, MainWalletUiAction>(
    StickyState.Success(
        MainWalletUiModel(
            showAssets = true,
            assetListQuery = "",
            smallBalanceCount = null,
            walletDataHolder = WalletDataHolder.empty,
            chartType = ChartType.PieChart,
            assetsList = PagingState<Asset>(),
            otherAssetsData = listOf(),
            withdrawButtonViewState = ViewState.Content,
            authorizationRejectMessage = null,
            assetScattering = null,
            allOtherAssets = null,
            showOnlyMyAssets = false,
            selectedAssetBase = AssetBase.IRT,
            userScoreAssetsData = null,
            userScoreAssetsViewState = ViewState.Loading,
        )
    )
) {
    /**
     * Holds whichever asset-list job was started last: the debounce coroutine of a search or the
     * GetAssetsList request. Both branches cancel it before replacing it, so a new search also
     * stops a page request still in flight, and only the newest job writes items.
     */
    private var assetsJob: Job? = null

    /**
     * No replay or buffer, so a value emitted while no collector is subscribed is dropped and is
     * not shown later.
     */
    internal val bottomSheetState = MutableSharedFlow<BottomSheetValue>()
    internal val bottomSheetStateFlow = bottomSheetState.asSharedFlow()
    /**
     * Carries InProcess, Rejected, UnAuthorized and WithdrawLimited from the withdraw check, and
     * null from DismissAuthWarningDialog to clear the dialog; like the sheet flow, it keeps no
     * replay.
     */
    internal val authWarningEvents = MutableSharedFlow<AuthWarningType?>()
    internal val authWarningFlow = authWarningEvents.asSharedFlow()

    init {
        // GetTotalAssets is left to the login observer below, which dispatches it once user info
        // reports a login.
        sendActions(
            MainWalletUiAction.GetAssetsList,
            MainWalletUiAction.GetUserScoreAssets,
            MainWalletUiAction.GetSmallBalanceList
        )

        // Recomputes the chart split every time the main wallet's stored snapshot changes (the store
        // the asset service mirrors; that service waits for the bot and margin wallet services).
        assetDataStore.data.map { it.mainWalletData }.onEach { walletData ->

            val scatterings = walletData.assetScattering
            // Each of the three is assigned exactly once in either branch, so they stay vals: the
            // first five items, the summary item and the rest when grouping applies, and all null
            // otherwise.
            val privateAssetList: List<AssetScattering>?
            val otherAssetsSummaryItem: AssetScattering?
            val allOtherAssets: List<AssetScattering>?
            // Only the first five assets are shown separately, the rest are grouped together
            if (scatterings != null && scatterings.size > 5) {
                // For eight items, privateAssetList gets items 1 to 5 and allOtherAssets gets
                // items 6 to 8; with five or fewer, the else branch keeps the list whole.
                privateAssetList = scatterings.take(5)
                allOtherAssets = scatterings.drop(5)

                val allOtherAssetsSumBalance = scatterings.drop(5).sumOf {
                    ConversionUtil.parseBigDecimal(it.value)
                }
                // The formatted total of the grouped assets is computed but not used
                (if (allOtherAssetsSumBalance.signum() == 0) BigDecimal(BigInteger.ZERO, 0)
                else allOtherAssetsSumBalance.stripTrailingZeros())
                    .setScale(2, RoundingMode.DOWN).toPlainString()

                // The chart gets one OTHERS entry standing for the grouped items, while their
                // individual entries stay in allOtherAssets.
                otherAssetsSummaryItem = AssetScattering.OTHERS
            } else {
                privateAssetList = null
                otherAssetsSummaryItem = null
                allOtherAssets = null
            }
            // otherAssetsData falls back from the first five to the whole list, and then to an
            // empty list when the snapshot has no scattering, so the chart never receives null.
            updateUiModel {
                it.copy(
                    walletDataHolder = walletData,
                    otherAssetsData = privateAssetList ?: scatterings ?: emptyList(),
                    assetScattering = otherAssetsSummaryItem,
                    allOtherAssets = allOtherAssets,
                )
            }
        }.launchIn(viewModelScope)

        // map keeps every value, so each new user-info value with isLoggedIn true dispatches
        // GetTotalAssets again, not only the change from logged out; false values do nothing.
        userUtil.userInfoStateFlow.map { it.isLoggedIn }.onEach { loggedIn ->
            if (loggedIn) dispatch(MainWalletUiAction.GetTotalAssets)
        }.launchIn(viewModelScope)
    }

    /**
     * Runs for each dispatched action. Navigation branches only set a LooseState; the rest change
     * the model directly or through launchRequest callbacks, several of them in their own
     * coroutines.
     */
    override fun reduceState(action: MainWalletUiAction) {
        when (action) {
            MainWalletUiAction.OnBackInvoked -> {
                // Back is handled as a switch to the Home top-level destination.
                updateState(LooseState.NavigateToTopLevel(TopLevelDestination.Home))
            }

            // Fetches the main wallet's totals; the repository stores them as the wallet's snapshot.
            MainWalletUiAction.GetTotalAssets -> {
                viewModelScope.launch {
                    // The flow's values are not read here; the model's walletDataHolder changes
                    // only through the assetDataStore observer in init.
                    getMainWalletTotalAssetsUseCase().collect()
                }
            }

            MainWalletUiAction.OnBuyOTCClicked -> {
                updateState(LooseState.NavigateToTopLevel(TopLevelDestination.Trade))
            }

            MainWalletUiAction.OnConvertSmartBalancesClicked -> {
                updateState(LooseState.Navigation(route = NavRoutes.Wallet.ConvertAssetsNavigationRoute))
            }

            MainWalletUiAction.OnDepositIRTClicked -> {
                // transfer = true is the only difference from the crypto deposit route below.
                updateState(
                    LooseState.Navigation(
                        route = NavRoutes.Wallet.DepositScreenRoute(transfer = true)
                    )
                )
            }

            MainWalletUiAction.OnDepositCryptoClicked -> {
                updateState(
                    LooseState.Navigation(
                        route = NavRoutes.Wallet.DepositScreenRoute()
                    )
                )
            }

            MainWalletUiAction.OnHistoryClicked -> {
                updateState(
                    LooseState.Navigation(
                        route = NavRoutes.WalletHistory.MainWalletHistory
                    )
                )
            }

            MainWalletUiAction.OnNavigateToPortfo -> {
                updateState(
                    LooseState.Navigation(route = NavRoutes.PortfolioNavigationRoute)
                )
            }

            MainWalletUiAction.OnToggleShowAssets -> {
                // Reads the flag from currentState() rather than from the lambda's model; a
                // missing model sets showAssets to false.
                updateUiModel {
                    it.copy(
                        showAssets = currentState().uiModel?.showAssets?.not() ?: false
                    )
                }
            }

            MainWalletUiAction.OnToggleShowOnlyMyAssets -> {
                // Query and pages are reset because the old items were loaded with the other
                // filter; with a fresh PagingState, the refetch below does not append to the old
                // list.
                updateUiModel {
                    it.copy(
                        assetListQuery = "",
                        assetsList = PagingState(),
                        showOnlyMyAssets = currentState().uiModel?.showOnlyMyAssets?.not() ?: false
                    )
                }
                // GetAssetsList sends the new showOnlyMyAssets value as hideSmallAssets.
                dispatch(MainWalletUiAction.GetAssetsList)
            }

            is MainWalletUiAction.OnEnteredAssetsListQuery -> {
                // Debounce: each keystroke cancels the previous wait, so typing b, t and c within
                // a second sends one request, for btc, one second after the last key.
                assetsJob?.cancel()
                assetsJob = viewModelScope.launch {
                    // The query and a fresh loading page are set at once, before the delay, so the
                    // list clears while the user is still typing and the next request starts from
                    // a fresh paging state.
                    updateUiModel {
                        it.copy(
                            assetListQuery = action.query,
                            assetsList = PagingState(isLoading = true)
                        )
                    }
                    delay(1.seconds)
                    dispatch(MainWalletUiAction.GetAssetsList)
                }
            }

            MainWalletUiAction.GetAssetsList -> {
                // Keeps the listed items and only flips the flags, because onSuccess appends the
                // next page to those items.
                updateUiModel {
                    it.copy(
                        assetsList = it.assetsList.copy(
                            isLoading = true,
                            isError = false,
                        )
                    )
                }

                // All three inputs are read before the request is built; an absent model means all
                // assets, no symbol and page 1.
                val withStatus = currentState().uiModel?.showOnlyMyAssets ?: false
                val searchQuery = currentState().uiModel?.assetListQuery
                val pageKey = currentState().uiModel?.assetsList?.nextKey ?: 1

                // Cancels the previous job and stores the new request in assetsJob. A later query
                // cancels only the job stored here.
                assetsJob?.cancel()
                // getMainWalletAssetsUseCase is called here with the values read above, so page
                // and filter are fixed at dispatch time; an empty query is passed as symbol null.
                assetsJob = launchRequest(
                    action = action,
                    request = getMainWalletAssetsUseCase(
                        hideSmallAssets = withStatus,
                        symbol = searchQuery?.ifEmpty { null },
                        coinType = null,
                        pageNumber = pageKey
                    ),
                    showLoading = false,
                    onError = {
                        updateUiModel {
                            // On failure, paging resets to an error state with nextKey 1, which
                            // the next GetAssetsList sends as the page.
                            it.copy(
                                assetsList = PagingState(
                                    isLoading = false,
                                    endReached = true,
                                    nextKey = 1,
                                    isError = true
                                )
                            )
                        }
                    },
                    onSuccess = { page ->
                        updateUiModel {
                            // A page is added to the ones already listed; the first page coming
                            // back empty is the empty state.
                            val data = page.data as Pagination<Asset>?
                            val assets = data?.results.orEmpty()
                            // Example: pageKey 2 with lastPage "3" gives endReached false and
                            // nextKey 3, while pageKey 3 gives endReached true. A lastPage that is
                            // missing or not a number falls back to pageKey, which ends paging
                            // after the current page.
                            it.copy(
                                assetsList = it.assetsList.copy(
                                    isLoading = false,
                                    items = (it.assetsList.items + assets).toMutableStateList(),
                                    isEmpty = pageKey == 1 && assets.isEmpty(),
                                    endReached = pageKey >= (data?.lastPage?.toIntOrNull() ?: pageKey),
                                    nextKey = pageKey + 1,
                                )
                            )
                        }
                    },
                )
            }

            is MainWalletUiAction.OnSelectedAssetBase -> {
                // Stored for the UI; no request in this class depends on it.
                updateUiModel {
                    it.copy(
                        selectedAssetBase = action.base
                    )
                }
            }

            MainWalletUiAction.OnWithdrawClicked -> {
                // The button shows Loading while the status request runs and returns to Content on
                // completion or error; an error message is shown as is, or empty when the error
                // has none.
                launchRequest(
                    request = getOverallWithdrawStatusUseCase.getOverallStatus(),
                    onLoading = {
                        updateUiModel {
                            it.copy(
                                withdrawButtonViewState = ViewState.Loading
                            )
                        }
                    },
                    action = action,
                    showLoading = false,
                    onComplete = {
                        updateUiModel {
                            it.copy(
                                withdrawButtonViewState = ViewState.Content
                            )
                        }
                    },
                    onError = {
                        updateUiModel { it.copy(withdrawButtonViewState = ViewState.Content) }
                        setLooseState(LooseState.ShowMessage(message = it.message.orEmpty()))
                    },
                    onSuccess = { result ->
                        // A withdraw stop (crypto, or the bank one of 72 hours) shows the limit
                        // warning; else the user's authorization decides, and an accepted user
                        // gets the withdraw method sheet.
                        val status = result.data as OverallWithdrawStatus?
                        if (status?.withdraw?.stopWithdraw == true || status?.checkout?.stopCheckoutRialWallet72Hour == true) {
                            // Stops take priority over authorization: when a stop is active, no
                            // authorization check runs. A null status, or null withdraw and
                            // checkout parts, counts as no stop.
                            viewModelScope.launch { emitWithdrawLimitedWarning() }
                        } else checkWithdrawAuthorization(
                            authType = userUtil.getAuthType(),
                            onNotAuthorized = { viewModelScope.launch { emitUnAuthorizedWarning() } },
                            onAuthorizationPending = { viewModelScope.launch { emitInProcessWarning() } },
                            onAuthorizationRejected = { viewModelScope.launch { emitRejectedWarning() } },
                            onAuthorized = { viewModelScope.launch { expandBottomSheet() } },
                        )
                    },
                )
            }

            MainWalletUiAction.OnWithdrawCryptoClicked -> {
                // The default route here differs from the IRT withdraw below only by startLeft =
                // true there.
                updateState(
                    LooseState.Navigation(
                        route = NavRoutes.Wallet.WithdrawScreenRoute()
                    )
                )
            }

            MainWalletUiAction.OnWithdrawIRTClicked -> {
                updateState(
                    LooseState.Navigation(
                        route = NavRoutes.Wallet.WithdrawScreenRoute(startLeft = true)
                    )
                )
            }

            is MainWalletUiAction.OnChangeChartTypeClicked -> {
                updateUiModel {
                    it.copy(
                        chartType = action.type
                    )
                }
            }

            MainWalletUiAction.OnRefresh -> {
                // Replaces the asset pages with a fresh loading state first, so GetAssetsList does
                // not append to the old items; unlike the filter toggle, this keeps the search
                // query.
                viewModelScope.launch {
                    updateUiModel {
                        it.copy(
                            assetsList = PagingState(isLoading = true)
                        )
                    }
                    // Same loads as init, plus GetTotalAssets, which init leaves to the login
                    // observer.
                    sendActions(
                        MainWalletUiAction.GetTotalAssets,
                        MainWalletUiAction.GetUserScoreAssets,
                        MainWalletUiAction.GetAssetsList,
                        MainWalletUiAction.GetSmallBalanceList,
                    )
                }
            }

            MainWalletUiAction.GetSmallBalanceList -> {
                // Requests only one record, which is enough to get the count. When more than one
                // page exists the badge shows "+", otherwise it shows the record count; none, no
                // badge (the compiled handler's rule: a count of 0 gives null).
                launchRequest(
                    action = action,
                    request = getSmallBalanceListUseCase(page = 1, pageSize = 1, symbol = ""),
                    showLoading = false,
                    onSuccess = { count ->
                        updateUiModel {
                            // Examples: lastPage "4" gives "+"; lastPage "1" with totalData 1
                            // gives "1"; totalData 0 or a null page gives null, since a missing
                            // lastPage counts as 1.
                            it.copy(
                                smallBalanceCount = (count.data as Pagination<*>?).let { page -> if ((page?.lastPage?.toIntOrNull() ?: 1) > 1) "+" else page?.totalData?.takeIf { it > 0 }?.toString() }
                            )
                        }
                    }
                )
            }

            MainWalletUiAction.DismissAuthWarningDialog -> {
                // Emits null so a collector can close the dialog; like any emit on this flow, it
                // is dropped when nothing collects.
                viewModelScope.launch {
                    authWarningEvents.emit(null)
                }
            }

            is MainWalletUiAction.OnNavigateToAssetDetailsScreen -> {
                val symbol = action.symbol
                // The tapped symbol is passed to the detail route unchanged.
                updateState(
                    LooseState.Navigation(
                        route = NavRoutes.MultiWallet.CoinAssetDetail(symbol = symbol)
                    )
                )
            }

            MainWalletUiAction.OnNavigateToEditInfo -> {
                updateState(
                    LooseState.Navigation(
                        route = NavRoutes.Authorization.EditAuthorizationInfoRoute
                    )
                )
            }

            MainWalletUiAction.OnNavigateToAuthorization -> {
                updateState(
                    LooseState.Navigation(
                        route = NavRoutes.Authorization.AuthorizationTypeSelectorRoute
                    )
                )
            }

            MainWalletUiAction.GetUserScoreAssets -> {
                // A success whose data is null is shown as Failed, the same as an error, and
                // userScoreAssetsData then becomes null.
                launchRequest(
                    action = action,
                    request = getUserScoreAssetsUseCase(),
                    onLoading = {
                        updateUiModel {
                            it.copy(
                                userScoreAssetsViewState = ViewState.Loading
                            )
                        }
                    },
                    showLoading = false,
                    onError = {
                       updateUiModel {
                           it.copy(
                               userScoreAssetsViewState = ViewState.Failed
                           )
                       }
                    },
                    onSuccess = { data ->
                        updateUiModel {
                            it.copy(
                                userScoreAssetsViewState = if (data.data != null) ViewState.Content else ViewState.Failed,
                                userScoreAssetsData = data.data as UserScoreAssets?
                            )
                        }
                    }
                )
            }

            MainWalletUiAction.NavigateToClubGifts -> {
                // Opens the club destination with a fixed position of 2.
                updateState(
                    LooseState.Navigation(
                        route = NavRoutes.Club.ClubDestination(
                            position = 2,
                        )
                    )
                )
            }

        }
    }
}
