package com.cytario.price.presentation.coin

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.cytario.analytics.data.repository.AnalyticsRepositoryImpl
import com.cytario.analytics.domain.model.MetrixEvents
import com.cytario.analytics.domain.model.WEEvent
import com.cytario.core.domain.model.BaseCoin
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.domain.utils.RemindersUtil
import com.cytario.core.domain.utils.TradeUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.TopLevelDestination
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.price.presentation.coin.action_handlers.AddCoinToFavoriteHandler
import com.cytario.price.presentation.coin.action_handlers.CoinScreenResultHandler
import com.cytario.price.presentation.coin.action_handlers.CoinScreenStickyStateProvider
import com.cytario.price.presentation.coin.action_handlers.PagingResultHandler
import com.cytario.price.presentation.coin.action_handlers.RemoveCoinFromFavoriteHandler
import com.cytario.price.presentation.coin.action_handlers.handleErrorState
import com.cytario.price.presentation.coin.action_handlers.handleObserveCoinUpdates
import com.cytario.market_detail.presentation.MarketDetailResultMapper
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.filterSheets.FilterSheetActionDispatcher
import com.cytario.services.lite.core.domain.utils.CoinUtils
import com.cytario.services.lite.otc.domain.usecase.GetCoinInformationUseCase
import com.cytario.services.lite.otc.domain.usecase.GetOrderListUseCase
import com.cytario.services.lite.otc.domain.usecase.ToggleCoinFavoriteUseCase
import com.cytario.services.reminder.domain.usecase.GetRemindersListUseCase
import com.cytario.socket.centriprice.CentriPriceSocketManager
import com.cytario.util.common.ext.orPlaceholder
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Actions come through reduceState. Request branches pass integer-coded handler objects that pick
 * which callback variant to run, so those numbers must match the handler classes.
 */
@HiltViewModel
class CoinScreenViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val userUtil: UserUtil,
    private val coinUtils: CoinUtils,
    private val remindersUtil: RemindersUtil,
    private val tradeUtil: TradeUtil,
    private val centriPriceSocketManager: CentriPriceSocketManager,
    private val analyticsRepository: AnalyticsRepositoryImpl,
    private val getRemindersListUseCase: GetRemindersListUseCase,
    private val getOtcOrderListUseCase: GetOrderListUseCase,
    private val getCoinInformationUseCase: GetCoinInformationUseCase,
    private val toggleCoinFavoriteUseCase: ToggleCoinFavoriteUseCase,
) : BaseViewModel<CoinScreenUiModel, UiState<CoinScreenUiModel>, CoinScreenUiActions>(
    StickyState.Success(CoinScreenUiModel())
) {

    /**
     * The destination is read once from saved state at construction, so symbol stays fixed for the
     * life of this ViewModel.
     */
    private val coinDestination: NavRoutes.CoinDestination = savedStateHandle.toRoute()
    private var remindersJob: Job? = null

    init {
        // Only these three actions run at startup; SetParams then registers the logged-in-only
        // ones.
        registerActions(
            arrayOf(
                CoinScreenUiActions.SetParams,
                CoinScreenUiActions.ObserveCoinUpdates,
                CoinScreenUiActions.LogAnalyticsEvent
            )
        )
    }

    override fun reduceState(action: CoinScreenUiActions) {
        when (action) {
            // Each dispatch of this action starts another collector in viewModelScope with no
            // handle kept, so it is expected to run once; a second dispatch would double every
            // GetReminders call.
            CoinScreenUiActions.ObserveRemindersUpdate -> remindersUtil.events.onEach {
                dispatchAction(CoinScreenUiActions.GetReminders)
            }.launchIn(viewModelScope)

            // Guests never request reminders; if the model is absent or isLoggedIn is false the
            // whole branch is skipped and remindersJob is left untouched.
            CoinScreenUiActions.GetReminders -> uiState().getUiModel()?.takeIf { it.isLoggedIn }
                ?.run {
                    // Only the latest reminders request is kept running
                    remindersJob?.cancel()
                    // Cancelling first means a burst of reminder events from
                    // ObserveRemindersUpdate leaves only one request in flight, so an older
                    // response can't land after a newer one and overwrite it.
                    remindersJob =
                        launchRequest(
                            request = getRemindersListUseCase
                                .getRemindersList(
                                    symbol = coinDestination.symbol.lowercase()
                                        .orPlaceholder(placeholder = "-"),
                                    currency = "1"
                                ),
                            onError = CoinScreenStickyStateProvider(this@CoinScreenViewModel, 4),
                            action = action,
                            showLoading = false,
                            onRetry = CoinScreenStickyStateProvider(this@CoinScreenViewModel, 5),
                            mapper = CoinScreenResultHandler(this@CoinScreenViewModel, 2)
                        )
                }

            CoinScreenUiActions.LogAnalyticsEvent -> {
                analyticsRepository.logEvent(
                    MetrixEvents.ViewCoin(
                        symbol = coinDestination.symbol.orPlaceholder(placeholder = "-")
                    )
                )
                analyticsRepository.logEvent(
                    WEEvent.CoinDetail(
                        symbol = coinDestination.symbol.orPlaceholder(placeholder = "-")
                    )
                )
            }

            CoinScreenUiActions.SetParams -> {
                updateState(
                    uiModel = uiState().getUiModel()?.run {
                        copy(
                            symbol = coinDestination.symbol.lowercase(),
                            isLoggedIn = userUtil.userInfoStateFlow.value.isLoggedIn
                        )
                    }
                )
                // Dispatched after updateState so the coin request starts once symbol and
                // isLoggedIn are already stored in the model.
                dispatchAction(CoinScreenUiActions.GetCoinInformation)
                // The login check reads userInfoStateFlow again instead of the copied isLoggedIn,
                // so a null UI model still decides registration from the live user state. Guests
                // never get HandleErrorState or the reminder observer registered.
                if (userUtil.userInfoStateFlow.value.isLoggedIn) {
                    registerActions(
                        actions = arrayOf(
                            CoinScreenUiActions.HandleErrorState,
                            CoinScreenUiActions.ObserveRemindersUpdate
                        )
                    )
                }
            }

            CoinScreenUiActions.ObserveCoinUpdates -> {
                handleObserveCoinUpdates(
                    viewModel = this,
                    coinDestination = coinDestination,
                    socketManager = centriPriceSocketManager,
                )
            }

            CoinScreenUiActions.OnBackClicked -> {
                emitLooseState(LooseState.PopUp(false))
            }

            // Guests clicking favorite get no feedback here, unlike OnReminderClicked, which shows
            // the login dialog.
            CoinScreenUiActions.OnFavoriteClicked -> uiState().getUiModel()?.takeIf { it.isLoggedIn }
                ?.run {
                    // A favorite coin dispatches RemoveFavorite, anything else AddFavorite; both
                    // branches call the same toggle use case and differ only in their handlers and
                    // mapper codes.
                    takeIf { isFavorite }?.run {
                        dispatchAction(CoinScreenUiActions.RemoveFavorite)
                    } ?: dispatchAction(CoinScreenUiActions.AddFavorite)
                }

            // When the model exists but the user is logged out, the login dialog is shown instead
            // of navigating. A null model does nothing at all.
            CoinScreenUiActions.OnReminderClicked -> uiState().getUiModel()?.run {
                coinDetails.let { detail ->
                    takeIf { it.isLoggedIn }?.run {
                        // Existing reminders open the list, otherwise go straight to adding one
                        emitLooseState(
                            LooseState.Navigation(
                                route = takeIf { hasReminders }?.run {
                                    // Missing coin details give an empty symbol, not a
                                    // placeholder, so the reminder routes can receive "" here.
                                    NavRoutes.Reminders.ReminderListBottomSheetRoute(
                                        symbol = detail?.symbol.orEmpty(),
                                        currency = "IRT"
                                    )
                                } ?: NavRoutes.Reminders.AddEditReminderScreenRoute(
                                    detail?.symbol.orEmpty(),
                                    "IRT",
                                    true
                                )
                            )
                        )
                    } ?: updateState(
                        uiModel = uiState().getUiModel()?.copy(showLoginDialog = true)
                    )
                }
            }

            // Trade args are written to the shared tradeUtil before navigating so the Trade
            // destination reads this coin as the preselected one; reversing the order could show
            // stale args.
            CoinScreenUiActions.OnBuyClicked -> {
                uiState().getUiModel()?.run {
                    coinDetails.let { detail ->
                        tradeUtil.updateArgs(
                            isBuy = true,
                            baseCoin = BaseCoin(
                                id = detail?.id,
                                eachPrice = detail?.eachPrice,
                                decimalPlace = detail?.decimalPlace,
                                symbol = detail?.symbol,
                                faName = detail?.faName,
                                name = detail?.name,
                                icon = detail?.icon,
                                starSymbol = true
                            )
                        )
                        // Popping the back stack leaves this screen behind, so returning from
                        // Trade does not come back to the coin page.
                        emitLooseState(
                            LooseState.NavigateToTopLevel(
                                route = TopLevelDestination.Trade,
                                isWithPopBackStack = true
                            )
                        )
                    }
                }
            }

            // Same flow as buy with isBuy set to false; both send every coin field through as
            // nullable, so a trade opened before details load carries nulls.
            CoinScreenUiActions.OnSellClicked -> {
                uiState().getUiModel()?.run {
                    coinDetails.let { detail ->
                        tradeUtil.updateArgs(
                            isBuy = false,
                            baseCoin = BaseCoin(
                                id = detail?.id,
                                eachPrice = detail?.eachPrice,
                                decimalPlace = detail?.decimalPlace,
                                symbol = detail?.symbol,
                                faName = detail?.faName,
                                name = detail?.name,
                                icon = detail?.icon,
                                starSymbol = true
                            )
                        )
                        emitLooseState(
                            LooseState.NavigateToTopLevel(
                                route = TopLevelDestination.Trade,
                                isWithPopBackStack = true
                            )
                        )
                    }
                }
            }

            // The symbol falls back to an empty string, not "-", so a toggle can be sent before
            // coin details arrive.
            CoinScreenUiActions.AddFavorite -> uiState().getUiModel()?.run {
                coinDetails.let { detail ->
                    launchRequest(
                        request = toggleCoinFavoriteUseCase(coinSymbol = detail?.symbol.orEmpty()),
                        onError = CoinScreenStickyStateProvider(this@CoinScreenViewModel, 0),
                        action = action,
                        showLoading = false,
                        onRetry = CoinScreenStickyStateProvider(this@CoinScreenViewModel, 1),
                        success = AddCoinToFavoriteHandler(
                            analyticsRepository,
                            this,
                            this@CoinScreenViewModel,
                            coinUtils
                        ),
                        mapper = MarketDetailResultMapper(12),
                    )
                }
            }

            // Same request as AddFavorite; the server toggles, so the outcome depends on the
            // server's current state, not on which action was dispatched.
            CoinScreenUiActions.RemoveFavorite -> uiState().getUiModel()?.run {
                coinDetails.let { detail ->
                    launchRequest(
                        request = toggleCoinFavoriteUseCase.invoke(
                            coinSymbol = detail?.symbol.orEmpty()
                        ),
                        onError = CoinScreenStickyStateProvider(this@CoinScreenViewModel, 6),
                        action = action,
                        showLoading = false,
                        onRetry = CoinScreenStickyStateProvider(this@CoinScreenViewModel, 7),
                        success = RemoveCoinFromFavoriteHandler(
                            this@CoinScreenViewModel,
                            this,
                            coinUtils,
                        ),
                        mapper = MarketDetailResultMapper(13)
                    )
                }
            }

            CoinScreenUiActions.OnDismissLoginDialogClicked -> {
                updateState(uiModel = uiState().getUiModel()?.copy(showLoginDialog = false))
            }

            CoinScreenUiActions.OnLoginClicked -> {
                // The dialog is closed before navigating so it isn't still showing when the user
                // comes back from authentication.
                dispatchAction(CoinScreenUiActions.OnDismissLoginDialogClicked)
                emitLooseState(looseState = LooseState.Navigation(route = NavRoutes.AuthenticationNav.Mobile))
            }

            // Paging reads currentPage from the model at dispatch time; the paging handlers are
            // expected to advance it, so calling this twice before a result lands requests the
            // same page.
            CoinScreenUiActions.GetOrders -> {
                uiState().getUiModel()?.run {
                    coinDetails.let { detail ->
                        launchRequest(
                            request = getOtcOrderListUseCase.invoke(
                                orderId = null,
                                type = null,
                                status = null,
                                currencySymbol = detail?.symbol,
                                dateIso = null,
                                pageIndex = pagingState.currentPage.toString(),
                            ),
                            onError = FilterSheetActionDispatcher(23, this@CoinScreenViewModel, this),
                            action = action,
                            showLoading = false,
                            onSuccess = PagingResultHandler(this@CoinScreenViewModel, this, 0),
                            mapper = PagingResultHandler(this@CoinScreenViewModel, this, 1),
                        )
                    }
                }
            }

            CoinScreenUiActions.HandleErrorState -> {
                handleErrorState(viewModel = this)
            }

            // This is the only request here that shows loading, since it fills the screen's main
            // content.
            CoinScreenUiActions.GetCoinInformation -> launchRequest(
                request = with(coinDestination) {
                    // Unlike SetParams, the symbol is sent here without lowercasing, with "-" when
                    // it is null or empty.
                    getCoinInformationUseCase.invoke(symbol = symbol.orPlaceholder(placeholder = "-"))
                },
                onError = CoinScreenStickyStateProvider(this@CoinScreenViewModel, 2),
                action = action,
                showLoading = true,
                onRetry = CoinScreenStickyStateProvider(this@CoinScreenViewModel, 3),
                success = CoinScreenResultHandler(this@CoinScreenViewModel, 0),
                mapper = CoinScreenResultHandler(this@CoinScreenViewModel, 1),
            )

            CoinScreenUiActions.StartSocket -> centriPriceSocketManager.start()
            // stop runs as a coroutine in viewModelScope, while start is called directly; a start
            // dispatched right after a stop can run before the stop finishes.
            CoinScreenUiActions.StopSocket -> viewModelScope.launch {
                centriPriceSocketManager.stop()
            }
        }
    }

    /**
     * Never returns null: with no model in the state, a fresh default CoinScreenUiModel is
     * returned, not the stored one.
     */
    fun getCurrentModel(): CoinScreenUiModel = uiState().getUiModel() ?: CoinScreenUiModel()
}
