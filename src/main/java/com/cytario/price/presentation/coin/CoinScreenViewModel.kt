/*
 * Drives the coin detail screen: it loads the coin named in the navigation arguments, then gets
 * reminders and orders for a logged-in user and turns taps into navigation or server calls. Every
 * step is a CoinScreenUiActions value sent through dispatch or sendActions and handled in
 * reduceState. Handlers chain further actions: SetParams leads to GetCoinInformation, whose
 * success leads to GetReminders and GetOrders. State lives in a single CoinScreenUiModel that each
 * handler replaces with a copy, and one-off effects such as navigation are emitted as LooseState
 * values. Login status is read once during SetParams and decides which branches run after that.
 */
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
import com.cytario.price.presentation.coin.action_handlers.handleErrorState
import com.cytario.price.presentation.coin.action_handlers.handleObserveCoinUpdates
import com.cytario.services.lite.core.domain.utils.CoinChangeEvent
import com.cytario.services.lite.core.domain.utils.CoinUtils
import com.cytario.core.ui.component.ViewState
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.services.lite.otc.domain.entity.CoinDetails
import com.cytario.services.lite.otc.domain.entity.Order
import com.cytario.services.reminder.domain.entity.reminder.RemindersList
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
 * Starts in a Success state holding a default CoinScreenUiModel, so the screen has a model before
 * any request returns and handlers can copy it at once.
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
     * Typed navigation arguments read from the saved state; its symbol is the only value used, as
     * the key for coin details, reminders, analytics and the socket handler.
     */
    private val coinDestination: NavRoutes.CoinDestination = savedStateHandle.toRoute()
    /**
     * Holds the running reminders request so a later GetReminders can cancel it before starting
     * its own.
     */
    internal var remindersJob: Job? = null

    /**
     * The order matters: SetParams must store the symbol and login flag before anything reads them
     * from the model.
     */
    init {
        sendActions(
            CoinScreenUiActions.SetParams,
            CoinScreenUiActions.ObserveCoinUpdates,
            CoinScreenUiActions.LogAnalyticsEvent
        )
    }

    /**
     * Each action is handled here, and handlers add work by sending more actions rather than
     * calling each other directly.
     */
    override fun reduceState(action: CoinScreenUiActions) {
        when (action) {
            // Each remindersUtil event triggers a full reminders reload, and the collection lasts
            // as long as viewModelScope.
            CoinScreenUiActions.ObserveRemindersUpdate -> remindersUtil.events.onEach {
                dispatch(CoinScreenUiActions.GetReminders)
            }.launchIn(viewModelScope)

            // Ignored unless the model says the user is logged in; only page "1" is requested,
            // filtered by the lower-cased symbol.
            CoinScreenUiActions.GetReminders -> currentState().uiModel?.takeIf { it.isLoggedIn }
                ?.run {
                    // Only the latest reminders request is kept running
                    remindersJob?.cancel()
                    // hasReminders becomes true only when the result is a RemindersList with at
                    // least one entry; any other result type counts as no reminders.
                    remindersJob =
                        launchRequest(
                            request = getRemindersListUseCase
                                .getRemindersList(
                                    filter = coinDestination.symbol.lowercase()
                                        .orPlaceholder(placeholder = "-"),
                                    page = "1"
                                ),
                            action = action,
                            showLoading = false,
                            onSuccess = { result ->
                                updateUiModel(currentState().uiModel?.copy(hasReminders = (result.data as? RemindersList)?.remindersList.orEmpty().isNotEmpty()))
                            },
                        )
                }

            // Sends the same view to two analytics events; here the symbol is passed as received,
            // not lower-cased as in SetParams.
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

            // Login status is read once from userInfoStateFlow, so later login changes do not
            // update isLoggedIn through this handler.
            CoinScreenUiActions.SetParams -> {
                updateUiModel(currentState().uiModel?.run {
                        copy(
                            symbol = coinDestination.symbol.lowercase(),
                            isLoggedIn = userUtil.userInfoStateFlow.value.isLoggedIn
                        )
                    }
                )
                // Coin details are loaded for every user, while error handling and reminder
                // observation are only set up for a logged-in user.
                dispatch(CoinScreenUiActions.GetCoinInformation)
                if (userUtil.userInfoStateFlow.value.isLoggedIn) {
                    sendActions(
                        CoinScreenUiActions.HandleErrorState,
                        CoinScreenUiActions.ObserveRemindersUpdate
                    )
                }
            }

            // Live price updates for the coin are left to the shared handler, which gets the
            // navigation arguments and the socket manager.
            CoinScreenUiActions.ObserveCoinUpdates -> {
                handleObserveCoinUpdates(
                    navArgs = coinDestination,
                    centriPriceSocketManager = centriPriceSocketManager,
                )
            }

            // Asks the screen to close by sending a pop-up effect instead of changing the model.
            CoinScreenUiActions.OnBackClicked -> {
                emitLooseState(LooseState.PopUp(false))
            }

            // Does nothing for a guest. takeIf yields null for a coin that is not a favourite, and
            // the elvis then dispatches AddFavorite; a favourite one dispatches RemoveFavorite.
            CoinScreenUiActions.OnFavoriteClicked -> currentState().uiModel?.takeIf { it.isLoggedIn }
                ?.run {
                    takeIf { isFavorite }?.run {
                        dispatch(CoinScreenUiActions.RemoveFavorite)
                    } ?: dispatch(CoinScreenUiActions.AddFavorite)
                }

            // A guest gets the login dialog through showLoginDialog instead of navigating; both
            // reminder routes use the loaded detail's symbol with IRT as the quote.
            CoinScreenUiActions.OnReminderClicked -> currentState().uiModel?.run {
                coinDetails.let { detail ->
                    takeIf { it.isLoggedIn }?.run {
                        // Existing reminders open the list, otherwise go straight to adding one
                        emitLooseState(
                            LooseState.Navigation(
                                route = takeIf { hasReminders }?.run {
                                    // If details have not loaded yet, both routes get an empty
                                    // symbol from orEmpty.
                                    NavRoutes.Reminders.ReminderListBottomSheetRoute(
                                        coinId = detail?.symbol.orEmpty(),
                                        quote = "IRT"
                                    )
                                } ?: NavRoutes.Reminders.AddEditReminderScreenRoute(
                                    baseSymbol = detail?.symbol.orEmpty(),
                                    quoteSymbol = "IRT",
                                )
                            )
                        )
                    } ?: updateUiModel(currentState().uiModel?.copy(showLoginDialog = true)
                    )
                }
            }

            // The trade arguments are stored in tradeUtil before navigating, so the Trade tab can
            // read them when it opens; isTradable is always true here, whatever the details say.
            CoinScreenUiActions.OnBuyClicked -> {
                currentState().uiModel?.run {
                    coinDetails.let { detail ->
                        tradeUtil.updateArgs(
                            isBuy = true,
                            coin = BaseCoin(
                                id = detail?.id,
                                eachPrice = detail?.eachPrice,
                                decimalPlace = detail?.decimalPlace,
                                symbol = detail?.symbol,
                                faName = detail?.faName,
                                name = detail?.name,
                                icon = detail?.icon,
                                isTradable = true
                            )
                        )
                        // Switches to the Trade top-level destination and pops the back stack,
                        // leaving this screen.
                        emitLooseState(
                            LooseState.NavigateToTopLevel(
                                topLevelDestination = TopLevelDestination.Trade,
                                isWithPopBackStack = true
                            )
                        )
                    }
                }
            }

            // Same as the buy path except isBuy is false.
            CoinScreenUiActions.OnSellClicked -> {
                currentState().uiModel?.run {
                    coinDetails.let { detail ->
                        tradeUtil.updateArgs(
                            isBuy = false,
                            coin = BaseCoin(
                                id = detail?.id,
                                eachPrice = detail?.eachPrice,
                                decimalPlace = detail?.decimalPlace,
                                symbol = detail?.symbol,
                                faName = detail?.faName,
                                name = detail?.name,
                                icon = detail?.icon,
                                isTradable = true
                            )
                        )
                        // The navigation matches the buy path.
                        emitLooseState(
                            LooseState.NavigateToTopLevel(
                                topLevelDestination = TopLevelDestination.Trade,
                                isWithPopBackStack = true
                            )
                        )
                    }
                }
            }

            // Uses the loaded detail's symbol, not the navigation symbol, so a tap before details
            // arrive sends an empty symbol.
            CoinScreenUiActions.AddFavorite -> currentState().uiModel?.run {
                coinDetails.let { detail ->
                    toggleFavorite(action, symbol = detail?.symbol.orEmpty(), favorite = true)
                }
            }

            // Same as AddFavorite with favorite false; only UI, analytics and the change event
            // depend on that flag.
            CoinScreenUiActions.RemoveFavorite -> currentState().uiModel?.run {
                coinDetails.let { detail ->
                    toggleFavorite(action, symbol = detail?.symbol.orEmpty(), favorite = false)
                }
            }

            // Only clears the flag that shows the login dialog.
            CoinScreenUiActions.OnDismissLoginDialogClicked -> {
                updateUiModel(currentState().uiModel?.copy(showLoginDialog = false))
            }

            // The dialog is closed first so it is not still shown when the user comes back from
            // the login flow.
            CoinScreenUiActions.OnLoginClicked -> {
                dispatch(CoinScreenUiActions.OnDismissLoginDialogClicked)
                emitLooseState(LooseState.Navigation(route = NavRoutes.AuthenticationNav.Mobile))
            }

            // Fetches the next page of orders matching the coin symbol, with every other filter
            // null, starting at pagingState.nextKey.
            CoinScreenUiActions.GetOrders -> {
                currentState().uiModel?.run {
                    coinDetails.let { detail ->
                        launchRequest(
                            request = getOtcOrderListUseCase.invoke(
                                type = null,
                                startDate = null,
                                endDate = null,
                                keyword = detail?.symbol,
                                status = null,
                                page = pagingState.nextKey.toString(),
                            ),
                            action = action,
                            showLoading = false,
                            onSuccess = { result ->
                                // The page is added after the orders already shown.
                                val page = result.data as? Pagination<Order>
                                val items = pagingState.items.apply { addAll(page?.results.orEmpty()) }
                                val currentPage = page?.currentPage?.toIntOrNull() ?: pagingState.nextKey
                                updateUiModel(
                                    currentState().uiModel?.copy(
                                        pagingState = pagingState.copy(
                                            items = items,
                                            isEmpty = items.isEmpty(),
                                            endReached = currentPage >= (page?.lastPage?.toIntOrNull() ?: currentPage),
                                            nextKey = currentPage + 1,
                                        )
                                    )
                                )
                            },
                        )
                    }
                }
            }

            // Sent only for a logged-in user, from SetParams.
            CoinScreenUiActions.HandleErrorState -> {
                handleErrorState()
            }

            // The only request here shown with a loading indicator, since the screen has nothing
            // to show until details arrive.
            CoinScreenUiActions.GetCoinInformation -> launchRequest(
                request = with(coinDestination) {
                    // This is the point where reminders and orders get started for a logged-in
                    // user, after the details are stored.
                    getCoinInformationUseCase.invoke(symbol = symbol.orPlaceholder(placeholder = "-"))
                },
                action = action,
                showLoading = true,
                onSuccess = { result ->
                    // Missing details give isFavorite false and both trade buttons Disabled.
                    val details = result.data as? CoinDetails
                    updateUiModel(
                        currentState().uiModel?.copy(
                            isFavorite = details?.isFavorite == true,
                            buyButtonState = if (details?.isBuyEnabled == true) ViewState.Content else ViewState.Disabled,
                            sellButtonState = if (details?.isSellEnabled == true) ViewState.Content else ViewState.Disabled,
                            coinDetails = details,
                        )
                    )
                    // Reminders and orders are only requested for a logged-in user.
                    if (currentState().uiModel?.isLoggedIn == true) {
                        // For example, with nextKey 1 and a response of currentPage "1" and
                        // lastPage "3", endReached is false and nextKey becomes 2. A missing
                        // lastPage makes endReached true, and a missing currentPage falls back to
                        // nextKey. The apply call adds to the items list already held by
                        // pagingState and passes that same list to the copy.
                        sendActions(CoinScreenUiActions.GetReminders, CoinScreenUiActions.GetOrders)
                    }
                },
            )

            // Starting is a direct call, while stopping runs in a coroutine on viewModelScope.
            CoinScreenUiActions.StartSocket -> centriPriceSocketManager.start()
            // The stop call is launched and not awaited, so reduceState returns before the socket
            // has stopped.
            CoinScreenUiActions.StopSocket -> viewModelScope.launch {
                centriPriceSocketManager.stop()
            }
        }
    }

    /**
     * Toggles the coin's favourite mark on the server; on success logs it, tells the price lists
     * (CoinUtils) and shows the new mark.
     */
    private fun toggleFavorite(action: CoinScreenUiActions, symbol: String, favorite: Boolean) {
        // The server call takes only the symbol, so the favorite flag decides only the analytics
        // event, the change event type and the mark shown. Only adding logs AddToWishList.
        launchRequest(
            request = toggleCoinFavoriteUseCase(symbol),
            action = action,
            showLoading = false,
            onSuccess = {
                if (favorite) analyticsRepository.logEvent(MetrixEvents.AddToWishList(symbol = symbol.orPlaceholder("-")))
                viewModelScope.launch {
                    // Runs in its own coroutine, so the mark below is updated without waiting for
                    // the price lists to get the event.
                    coinUtils.emitEvent(
                        if (favorite) CoinChangeEvent.AddedToFavorite(symbol) else CoinChangeEvent.RemovedFromFavorite(symbol)
                    )
                }
                updateUiModel(currentState().uiModel?.copy(isFavorite = favorite))
            },
        )
    }
}
