/*
 * Drives the market detail screen. On creation it loads the market named by the navigation route,
 * then keeps the model current from socket flows of buy orders, sell orders and market details,
 * and from reminder events. User actions arrive through dispatch and are routed by handleAction,
 * which edits the model, emits one-shot navigation or message states, or runs a use-case request
 * whose result MarketDetailStateReducer turns into a state passed through submit. Socket
 * subscriptions are opened by subscribeToSocketEvents and closed by unsubscribeFromAllEvents, both
 * keyed on the selected market's symbols, so the market should be loaded before subscribing or the
 * symbols fall back to "-".
 */
package com.cytario.market_detail.presentation

import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.domain.utils.RemindersUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.TopLevelDestination
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.core.ui.component.ViewState
import com.cytario.market_detail.presentation.model.LoginDialogType
import com.cytario.pro.markets.domain.usecase.AddMarketToFavoriteUseCase
import com.cytario.pro.markets.domain.usecase.GetMarketDetailsUseCase
import com.cytario.pro.markets.domain.usecase.GetMarketOrderBooksUseCase
import com.cytario.pro.markets.domain.usecase.GetMarketTradesListUseCase
import com.cytario.pro.markets.domain.usecase.RemoveMarketFromFavoritesUseCase
import com.cytario.pro.markets.domain.entity.MarketOrder
import com.cytario.pro.markets.data.remote.networking.model.MarketJson
import com.cytario.services.reminder.domain.usecase.GetRemindersListUseCase
import com.cytario.socket.pro.ProSocketManager
import com.cytario.socket.pro.model.SocketEvent
import com.cytario.util.common.ext.orPlaceholder
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Starts in a sticky Loading state that already wraps an empty MarketDetailUiModel, so the socket
 * handlers and actions can read and copy a model before the first load finishes.
 */
@HiltViewModel
class MarketDetailViewModel @Inject constructor(
    private val getMarketDetailsUseCase: GetMarketDetailsUseCase,
    private val addMarketToFavoriteUseCase: AddMarketToFavoriteUseCase,
    // Mended: the removal took GetMarketDetailsUseCase, which only reloaded the market.
    private val removeMarketDetailsUseCase: RemoveMarketFromFavoritesUseCase,
    private val getMarketOrderBooksUseCase: GetMarketOrderBooksUseCase,
    private val getMarketTradesListUseCase: GetMarketTradesListUseCase,
    private val getRemindersListUseCase: GetRemindersListUseCase,
    private val proSocketManager: ProSocketManager,
    private val userUtil: UserUtil,
    remindersUtil: RemindersUtil,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel<
    MarketDetailUiModel,
    UiState<MarketDetailUiModel>,
    MarketDetailUiAction
>(
    StickyState.Loading(MarketDetailUiModel())
) {

    // Read once from the saved state; its symbols seed the first load and every OnRetry, while
    // OnRefresh reloads by the loaded market's own coin symbols instead.
    private val route = savedStateHandle.toRoute<NavRoutes.MarketDetailRoute>()

    init {
        // Dispatched from init so the fetch starts as soon as the view model exists, before the
        // screen sends any action.
        dispatch(
            MarketDetailUiAction.OnMarketSelected(
                baseCoinSymbol = route.baseCoinSymbol,
                quoteCoinSymbol = route.quoteCoinSymbol
            )
        )

        // Each emission replaces the whole buy list; filterNotNull drops null emissions, so a null
        // never empties the list.
        proSocketManager.buyOrders.filterNotNull().onEach { orders ->
            val state = getCurrentModel()
            // The model's list is cleared and refilled in place rather than copied into a new
            // model, so observers of that list see the new orders without a state change.
            state.buyOrders.clear()
            // Precision is parsed from the market's base-coin decimals held as text, e.g. "8"
            // gives 8, while no selected market or text such as "abc" gives 0.
            val pricePrecision = state.selectedMarket?.baseCoinDecimal?.toIntOrNull() ?: 0
            // The emitted list is cast to MarketOrder elements without a type check, then wrapped
            // as a state list and normalized with the precision above.
            @Suppress("UNCHECKED_CAST") val normalizedOrders = (orders as List<MarketOrder>).toMutableStateList().normalizeOrders(pricePrecision)
            state.buyOrders.addAll(normalizedOrders)
            // Placeholders go after the real orders, so the list reads as the normalized orders
            // followed by placeholderOrders.
            state.buyOrders.addAll(placeholderOrders)
        }.launchIn(viewModelScope)

        // Same flow as the buy side, applied to the sell list with the same precision rule.
        proSocketManager.sellOrders.filterNotNull().onEach { orders ->
            val state = getCurrentModel()
            state.sellOrders.clear()
            val pricePrecision = state.selectedMarket?.baseCoinDecimal?.toIntOrNull() ?: 0
            @Suppress("UNCHECKED_CAST") val normalizedOrders = (orders as List<MarketOrder>).toMutableStateList().normalizeOrders(pricePrecision)
            state.sellOrders.addAll(normalizedOrders)
            state.sellOrders.addAll(placeholderOrders)
            state.sellOrders.dropLast(10)
        }.launchIn(viewModelScope)

        // Socket details are mapped to the domain model and replace selectedMarket in a copy of
        // the current model; the copy is made only when the state holds a model.
        proSocketManager.marketDetails.filterNotNull().onEach { details ->
            updateUiModel(uiState.value.uiModel?.copy(selectedMarket = (details as MarketJson).toDomainModel()))
        }.launchIn(viewModelScope)

        // Any reminder event, whatever it carries, triggers a fresh reminder fetch for the
        // selected market.
        remindersUtil.events.onEach {
            dispatch(MarketDetailUiAction.GetCoinReminder)
        }.launchIn(viewModelScope)
    }

    // Runs one action at a time; several branches leave early through return when there is no
    // model or no selected market, and then nothing changes.
    override fun handleAction(action: MarketDetailUiAction) {
        when (action) {
            is MarketDetailUiAction.OnMarketSelected -> executeRequest(
                request = getMarketDetailsUseCase(action.baseCoinSymbol, action.quoteCoinSymbol),
                action = action,
                onSuccess = { submit(MarketDetailStateReducer(this, 7)(it)); MarketDetailStateReducer(this, 0)(it) },
                onError = { submit(MarketDetailStateReducer(this, 8)(it)) }
            )

            // Guests only get the login dialog tagged Favorites and no request; logged-in users
            // remove or add depending on the market's current favorite flag.
            MarketDetailUiAction.OnToggleFavorite -> {
                val model = uiState.value.uiModel ?: return
                if (!userUtil.isLoggedIn()) {
                    updateUiModel(
                        model.copy(
                            showLoginDialog = true, loginDialogType = LoginDialogType.Favorites
                        )
                    )
                    return
                }
                // Compared with true, so a missing market or a null flag takes the add branch.
                if (model.selectedMarket?.isFavorite == true) {
                    val selectedMarket = uiState.value.uiModel?.selectedMarket ?: return
                    // Favorite requests pass showLoading false and drive only isFavoriteLoading;
                    // on error the flag is cleared and an error message is submitted whose action
                    // is OnToggleFavorite again.
                    executeRequest(
                        request = removeMarketDetailsUseCase.removeMarketFromFavorites(
                            baseCoinSymbol = selectedMarket.baseCoin?.symbol.orPlaceholder("-"),
                            quoteCoinSymbol = selectedMarket.quoteCoin?.symbol.orPlaceholder("-")
                        ),
                        action = action,
                        onLoading = { updateUiModel(getCurrentModel().copy(isFavoriteLoading = true)) },
                        showLoading = false,
                        onComplete = { updateUiModel(getCurrentModel().copy(isFavoriteLoading = false)) },
                        onError = { updateUiModel(getCurrentModel().copy(isFavoriteLoading = false)); submit(LooseState.ShowMessage<MarketDetailUiModel>(isError = true, message = it.message.orEmpty(), action = MarketDetailUiAction.OnToggleFavorite)) },
                        onSuccess = { submit(MarketDetailStateReducer(this, 3)(it)) },
                    )
                } else {
                    // Adding sends the same symbol pair as removing; a missing coin symbol is sent
                    // as "-".
                    val selectedMarket = uiState.value.uiModel?.selectedMarket ?: return
                    executeRequest(
                        request = addMarketToFavoriteUseCase(
                            baseCoinSymbol = selectedMarket.baseCoin?.symbol.orPlaceholder("-"),
                            quoteCoinSymbol = selectedMarket.quoteCoin?.symbol.orPlaceholder("-")
                        ),
                        action = action,
                        onLoading = { updateUiModel(getCurrentModel().copy(isFavoriteLoading = true)) },
                        showLoading = false,
                        onComplete = { updateUiModel(getCurrentModel().copy(isFavoriteLoading = false)) },
                        onError = { updateUiModel(getCurrentModel().copy(isFavoriteLoading = false)); submit(LooseState.ShowMessage<MarketDetailUiModel>(isError = true, message = it.message.orEmpty(), action = MarketDetailUiAction.OnToggleFavorite)) },
                        onSuccess = { submit(MarketDetailStateReducer(this, 2)(it)) },
                    )
                }
            }

            MarketDetailUiAction.UnSubscribeFromAllEvents -> unsubscribeFromAllEvents()
            is MarketDetailUiAction.OnSelectedTab -> updateUiModel(uiState.value.uiModel?.copy(selectedTab = action.tab))
            // Back is a one-shot PopUp state rather than a model change.
            MarketDetailUiAction.OnBackClicked -> {
                emitLooseState(LooseState.PopUp(false))
            }

            is MarketDetailUiAction.OnRetry -> {
                // Mended: a retry dispatched OnMarketSelected with null symbols; it reloads the
                // route's market.
                dispatch(MarketDetailUiAction.OnMarketSelected(
                    baseCoinSymbol = route.baseCoinSymbol,
                    quoteCoinSymbol = route.quoteCoinSymbol
                ))
            }

            // The dialog flag is cleared before navigating, so the dialog is not still showing
            // when the user returns from mobile authentication.
            MarketDetailUiAction.OnLoginClicked -> {
                updateUiModel(
                    uiState.value.uiModel?.copy(
                        showLoginDialog = false
                    )
                )
                emitLooseState(LooseState.Navigation(NavRoutes.AuthenticationNav.Mobile))
            }

            MarketDetailUiAction.OnDismissLoginDialog -> {
                updateUiModel(
                    uiState.value.uiModel?.copy(
                        showLoginDialog = false
                    )
                )
            }

            // Only logged-in users fetch reminders, asking for page "1" filtered by the base coin
            // symbol; with no selected market the elvis return leaves handleAction before any
            // request starts.
            MarketDetailUiAction.GetCoinReminder -> {
                if (userUtil.isLoggedIn()) {
                    // reminderViewState moves to Loading, then back to Content on completion or
                    // error; the error reducer is built from the action rather than from this.
                    executeRequest(
                        request = getRemindersListUseCase.getRemindersList(
                            page = "1",
                            filter = getCurrentModel().selectedMarket?.baseCoinSymbol
                                ?: return
                        ),
                        action = action,
                        onLoading = { updateUiModel(getCurrentModel().copy(reminderViewState = ViewState.Loading)) },
                        showLoading = false,
                        onComplete = { updateUiModel(getCurrentModel().copy(reminderViewState = ViewState.Content)) },
                        onError = { updateUiModel(getCurrentModel().copy(reminderViewState = ViewState.Content)); submit(MarketDetailStateReducer(action, 11)(it)) },
                        onSuccess = { submit(MarketDetailStateReducer(this, 6)(it)) }
                    )
                }
            }

            // Guests get the login dialog tagged Reminder; logged-in users go to the reminder list
            // sheet when hasAlert is set, otherwise to the add/edit reminder screen.
            MarketDetailUiAction.OnReminderClicked -> {
                val model = uiState.value.uiModel ?: return
                val selectedMarket = model.selectedMarket
                if (!userUtil.isLoggedIn()) {
                    updateUiModel(
                        model.copy(
                            showLoginDialog = true, loginDialogType = LoginDialogType.Reminder
                        )
                    )
                    return
                }
                if (model.hasAlert) {
                    // Both coin and quote fall back to "-" when no market is selected.
                    emitLooseState(
                        state = LooseState.Navigation(
                            NavRoutes.Reminders.ReminderListBottomSheetRoute(
                                coinId = selectedMarket?.baseCoinSymbol.orPlaceholder("-"),
                                quote = selectedMarket?.quoteCoinSymbol.orPlaceholder("-")
                            )
                        )
                    )
                } else {
                    uiState.value.uiModel?.apply {
                        // This navigation is emitted from a launched coroutine, while the list
                        // navigation above is emitted directly; the symbols come from the model
                        // re-read by apply.
                        viewModelScope.launch {
                            emitLooseState(
                                state = LooseState.Navigation(
                                    NavRoutes.Reminders.AddEditReminderScreenRoute(
                                        baseSymbol = this@apply.selectedMarket?.baseCoinSymbol.orPlaceholder("-"),
                                        quoteSymbol = this@apply.selectedMarket?.quoteCoinSymbol.orPlaceholder("-"),
                                    )
                                )
                            )
                        }
                    } ?: return
                }
            }

            is MarketDetailUiAction.OnChangedOrderBookDisplayType -> updateUiModel(uiState.value.uiModel?.copy(selectedOrderBookDisplayType = action.orderBookDisplayType))

            is MarketDetailUiAction.OnRefresh -> {
                // With no selected market the refresh does nothing; otherwise it reloads through
                // OnMarketSelected using the loaded coin symbols.
                uiState.value.uiModel?.selectedMarket?.let {
                    dispatch(
                        MarketDetailUiAction.OnMarketSelected(
                            baseCoinSymbol = it.baseCoin?.symbol.orPlaceholder("-"),
                            quoteCoinSymbol = it.quoteCoin?.symbol.orPlaceholder("-")
                        )
                    )
                }
            }

            // Needs a selected market; loading sets viewState to Loading instead of the
            // screen-wide loader, and with no onComplete viewState only changes again through the
            // reducers' states.
            MarketDetailUiAction.GetMarketOrderBookData -> {
                val selectedMarket = uiState.value.uiModel?.selectedMarket ?: return
                executeRequest(
                    request = getMarketOrderBooksUseCase(
                        baseCoinSymbol = selectedMarket.baseCoin?.symbol.orPlaceholder("-"),
                        quoteCoinSymbol = selectedMarket.quoteCoin?.symbol.orPlaceholder("-")
                    ),
                    action = action,
                    onLoading = { updateUiModel(getCurrentModel().copy(viewState = ViewState.Loading)) },
                    showLoading = false,
                    onError = { submit(MarketDetailStateReducer(this, 8)(it)) },
                    onSuccess = { submit(MarketDetailStateReducer(this, 1)(it)) }
                )
            }

            // Same pattern as the order book, but loading and results go to marketTradesViewState.
            MarketDetailUiAction.GetMarketTrades -> {
                val selectedMarket = uiState.value.uiModel?.selectedMarket ?: return
                executeRequest(
                    request = getMarketTradesListUseCase(
                        baseCoinSymbol = selectedMarket.baseCoin?.symbol.orPlaceholder("-"),
                        quoteCoinSymbol = selectedMarket.quoteCoin?.symbol.orPlaceholder("-")
                    ),
                    action = action,
                    onLoading = { updateUiModel(getCurrentModel().copy(marketTradesViewState = ViewState.Loading)) },
                    showLoading = false,
                    onError = { submit(MarketDetailStateReducer(this, 4)(it)) },
                    onSuccess = { submit(MarketDetailStateReducer(this, 5)(it)) }
                )
            }

            is MarketDetailUiAction.OnTradeButtonClicked -> {
                // Opens spot trading as a top-level destination and pops the back stack; missing
                // symbols fall back to "USDT" and "IRT" rather than "-", so a market with no quote
                // coin opens its base coin against "IRT".
                val model = uiState.value.uiModel ?: return
                model.selectedMarket?.let { selectedMarket ->
                    val baseCoinSymbol = selectedMarket.baseCoin?.symbol ?: "USDT"
                    val quoteCoinSymbol = selectedMarket.quoteCoin?.symbol ?: "IRT"

                    emitLooseState(LooseState.NavigateToTopLevel(
                        topLevelDestination = TopLevelDestination.SpotTrade(
                            baseCoin = baseCoinSymbol,
                            quoteCoin = quoteCoinSymbol,
                            side = action.side
                        ),
                        isWithPopBackStack = true
                    ))
                } ?: return
            }
        }
    }

    // Closes the four socket subscriptions when the view model is cleared.
    override fun onCleared() {
        unsubscribeFromAllEvents()
    }

    // getCurrentModel (the base's) is the model of the state; the state always holds one.

    // The reducers' states (a sticky state or a message) go to the screen; null changes nothing.
    @Suppress("UNCHECKED_CAST")
    private fun submit(state: Any?) {
        (state as? UiState<MarketDetailUiModel>)?.let(::setState)
    }


    // Call after the market has loaded; symbols are read when the coroutine runs, and the four
    // subscribe calls run one after another in that single coroutine.
    fun subscribeToSocketEvents() {
        viewModelScope.launch {
            proSocketManager.subscribe(
                SocketEvent.MarketBuyOrdersChanges(
                    baseSymbol = uiState.value.uiModel?.selectedMarket?.baseCoinSymbol.orPlaceholder("-"),
                    quoteSymbol = uiState.value.uiModel?.selectedMarket?.quoteCoinSymbol.orPlaceholder("-")
                )
            )
            proSocketManager.subscribe(
                SocketEvent.MarketSellOrdersChanges(
                    baseSymbol = uiState.value.uiModel?.selectedMarket?.baseCoinSymbol.orPlaceholder("-"),
                    quoteSymbol = uiState.value.uiModel?.selectedMarket?.quoteCoinSymbol.orPlaceholder("-")
                )
            )
            proSocketManager.subscribe(
                SocketEvent.MarketDetailsChanges(
                    baseSymbol = uiState.value.uiModel?.selectedMarket?.baseCoinSymbol.orPlaceholder("-"),
                    quoteSymbol = uiState.value.uiModel?.selectedMarket?.quoteCoinSymbol.orPlaceholder("-")
                )
            )
            proSocketManager.subscribe(
                SocketEvent.MarketTrades(
                    baseSymbol = uiState.value.uiModel?.selectedMarket?.baseCoinSymbol.orPlaceholder("-"),
                    quoteSymbol = uiState.value.uiModel?.selectedMarket?.quoteCoinSymbol.orPlaceholder("-")
                )
            )
        }
    }

    // Mirrors subscribeToSocketEvents with the same four events and the current model's symbols,
    // so a pair subscribed for one market is unsubscribed only while that market is still
    // selected.
    fun unsubscribeFromAllEvents() {
        // When viewModelScope is no longer active, a launch in it would not run, so a new scope is
        // built from its context without the Job, letting the unsubscribe calls still execute
        // after cancellation.
        val scope = if (viewModelScope.isActive) viewModelScope else CoroutineScope(viewModelScope.coroutineContext.minusKey(Job))
        scope.launch {
            proSocketManager.unsubscribe(
                event = SocketEvent.MarketBuyOrdersChanges(
                    baseSymbol = baseSymbol(),
                    quoteSymbol = quoteSymbol()
                )
            )
            proSocketManager.unsubscribe(
                event = SocketEvent.MarketSellOrdersChanges(
                    baseSymbol = baseSymbol(),
                    quoteSymbol = quoteSymbol()
                )
            )
            proSocketManager.unsubscribe(
                event = SocketEvent.MarketDetailsChanges(
                    baseSymbol = baseSymbol(),
                    quoteSymbol = quoteSymbol()
                )
            )
            proSocketManager.unsubscribe(
                event = SocketEvent.MarketTrades(
                    baseSymbol = baseSymbol(),
                    quoteSymbol = quoteSymbol()
                )
            )
        }
    }

    // Both helpers return "-" when no market is selected, matching the fallback used when
    // subscribing.
    private fun baseSymbol() = getCurrentModel().selectedMarket?.baseCoinSymbol.orPlaceholder("-")

    private fun quoteSymbol() = getCurrentModel().selectedMarket?.quoteCoinSymbol.orPlaceholder("-")

}
