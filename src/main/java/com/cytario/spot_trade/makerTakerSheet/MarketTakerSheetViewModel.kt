/*
 * Drives a market actions sheet by keeping one MarketTakerSheetUiModel as sticky state and
 * replacing it with copies as reduceState handles each action. Loading the user's level starts
 * once at construction. Favorite and reminder actions first check the stored login flag and
 * navigate to mobile authentication when it is false. Each request goes through collectFlow, whose
 * loading, success and error callbacks switch the matching ViewState field of the model. A
 * successful reminder-list fetch also emits true on events.
 */
package com.cytario.spot_trade.makerTakerSheet

import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.model.Coin
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.pro.markets.domain.usecase.AddMarketToFavoriteUseCase
import com.cytario.pro.markets.domain.usecase.RemoveMarketFromFavoritesUseCase
import com.cytario.services.pro.user.domain.entity.ProUserInfo
import com.cytario.services.pro.user.domain.entity.ProUserLevel
import com.cytario.services.pro.user.domain.usecase.GetLocalUserConfigUseCase
import com.cytario.services.reminder.domain.usecase.GetRemindersListUseCase
import com.cytario.spot_trade.core.MarketTakerItemType
import com.cytario.spot_trade.core.ProTradeDisplayType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * State starts as a success holding placeholder coins, logged out, not favorite and with fees
 * loading; SetValuesToUiModel has to supply the real coins and login flag before favorite or
 * reminder actions can use them.
 */
@HiltViewModel
class MarketTakerSheetViewModel @Inject constructor(
    private val getLocalUserConfigUseCase: GetLocalUserConfigUseCase,
    private val addMarketToFavoriteUseCase: AddMarketToFavoriteUseCase,
    private val removeMarketFromFavoritesUseCase: RemoveMarketFromFavoritesUseCase,
    private val getRemindersListUseCase: GetRemindersListUseCase,
) : BaseViewModel<MarketTakerSheetUiModel, UiState<MarketTakerSheetUiModel>, MarketTakerSheetUiAction>(
    initialState = StickyState.Success(
        MarketTakerSheetUiModel(
            baseCoin = Coin(),
            quoteCoin = Coin(),
            userIsLogin = false,
            isFavorite = false,
            feeViewState = ViewState.Loading,
            addToFavoriteViewState = ViewState.Content,
            addReminderViewState = ViewState.Content,
            proUserLevelData = null,
            displayDesign = ProTradeDisplayType.Horizontal
        )
    )
) {
    // region fields ------------------------------------------------------------------------------
    private val mutableEvents = MutableSharedFlow<Boolean>()
    /**
     * Read-only view of mutableEvents; the shared flow is built with no replay, so a value emitted
     * while nothing is collecting is dropped.
     */
    internal val events: SharedFlow<Boolean> = mutableEvents.asSharedFlow()
    // endregion

    // region init ------------------------------------------------------------------------------
    init {
        // Queued at construction so the fee section, which starts as Loading, is filled without
        // any call from the screen.
        sendAction(MarketTakerSheetUiAction.GetUserLevelData)
    }
    // endregion

    override fun reduceState(action: MarketTakerSheetUiAction) = when (action) {
        is MarketTakerSheetUiAction.SetValuesToUiModel -> updateUiModel(
            currentUiState().uiModel?.copy(
                baseCoin = action.baseCoin,
                quoteCoin = action.quoteCoin,
                userIsLogin = action.userIsLogin,
                isFavorite = action.isFavorite
            )
        )

        // Reads the locally stored user config. On success the data is cast to ProUserInfo and
        // only its level is kept, so a null payload still ends in Content with no level data; an
        // error marks the fee section Failed. The trailing let makes this branch yield Unit like
        // the others.
        MarketTakerSheetUiAction.GetUserLevelData -> collectFlow(
            flow = getLocalUserConfigUseCase.getData(),
            action = action,
            showLoading = false,
            onLoading = { updateUiModel(currentUiState().uiModel?.copy(feeViewState = ViewState.Loading)) },
            onSuccess = { getLevelDataContent(data = (it.data as ProUserInfo?)?.level) },
            onError = { updateUiModel(currentUiState().uiModel?.copy(feeViewState = ViewState.Failed)) }
        ).let { }

        is MarketTakerSheetUiAction.OnClickMarketTakerItem -> when (action.marketTakerItemType) {
            // Opens the bots screen with no login check, unlike the favorite and reminder items.
            MarketTakerItemType.Bots -> sendLooseState(LooseState.Navigation(route = NavRoutes.Bots.BotsMainNav(null)))
            // Add and remove share updateFavorite and differ only in the direction flag.
            MarketTakerItemType.AddToFavorites -> updateFavorite(addToFavorite = true)
            MarketTakerItemType.RemoveFromFavorites -> updateFavorite(addToFavorite = false)
            MarketTakerItemType.CreateReminder -> {
                // A missing model counts as logged out, so the user is sent to authentication
                // instead of fetching reminders.
                val userIsLogin = currentUiState().uiModel?.userIsLogin == true
                if (!userIsLogin) {
                    sendLooseState(LooseState.Navigation(route = NavRoutes.AuthenticationNav.Mobile))
                } else {
                    val baseSymbolCoin = currentUiState().uiModel?.baseCoin?.symbol ?: ""
                    // Requests the first page of reminders filtered by the base coin symbol.
                    // Success emits true on events in a separate coroutine, since emit can suspend
                    // until collectors take the value, then resets the reminder entry to Content;
                    // an error also resets it to Content, so either outcome clears Loading.
                    collectFlow(
                        flow = getRemindersListUseCase.getRemindersList(filter = baseSymbolCoin, page = "1"),
                        action = action,
                        showLoading = false,
                        onLoading = { updateUiModel(currentUiState().uiModel?.copy(addReminderViewState = ViewState.Loading)) },
                        onSuccess = {
                            viewModelScope.launch { mutableEvents.emit(true) }
                            onAddPriceAlertContent()
                        },
                        onError = { updateUiModel(currentUiState().uiModel?.copy(addReminderViewState = ViewState.Content)) }
                    ).let { }
                }
            }

            // These three item types are accepted but change no state here.
            MarketTakerItemType.GuidVideo -> {}
            MarketTakerItemType.Deposit -> {}
            MarketTakerItemType.StepByStepGuide -> {}
        }
    }

    // region private functions -------------------------------------------------------------------
    private fun getLevelDataContent(data: ProUserLevel?) {
        // Marks fees as loaded with whatever level arrived, null included.
        updateUiModel(
            currentUiState().uiModel?.copy(
                feeViewState = ViewState.Content,
                proUserLevelData = data,
            )
        )
    }

    /**
     * Uses the same login gate as CreateReminder, then calls the add or remove use case with the
     * base and quote symbols and tracks progress in addToFavoriteViewState. Example: a remove
     * gives oldFavoriteValue true, so success sets isFavorite to false; an error leaves isFavorite
     * unchanged and only returns the state to Content.
     */
    private fun updateFavorite(addToFavorite: Boolean) {
        val userIsLogin = currentUiState().uiModel?.userIsLogin == true
        if (!userIsLogin) {
            sendLooseState(LooseState.Navigation(route = NavRoutes.AuthenticationNav.Mobile))
        } else {
            val baseSymbolCoin = currentUiState().uiModel?.baseCoin?.symbol ?: ""
            val quoteSymbolCoin = currentUiState().uiModel?.quoteCoin?.symbol ?: ""
            // Set before the request starts from the requested action, so a success sets
            // isFavorite to true after an add and to false after a remove.
            val oldFavoriteValue = !addToFavorite
            val updateFavoriteFlow = if (addToFavorite) {
                addMarketToFavoriteUseCase(baseCoinSymbol = baseSymbolCoin, quoteCoinSymbol = quoteSymbolCoin)
            } else {
                removeMarketFromFavoritesUseCase.removeMarketFromFavorites(baseCoinSymbol = baseSymbolCoin, quoteCoinSymbol = quoteSymbolCoin)
            }
            collectFlow(
                flow = updateFavoriteFlow,
                action = MarketTakerSheetUiAction.OnClickMarketTakerItem(marketTakerItemType = MarketTakerItemType.AddToFavorites),
                showLoading = false,
                onLoading = { updateUiModel(currentUiState().uiModel?.copy(addToFavoriteViewState = ViewState.Loading)) },
                onSuccess = { updateUiModel(currentUiState().uiModel?.copy(addToFavoriteViewState = ViewState.Content, isFavorite = !oldFavoriteValue)) },
                onError = { updateUiModel(currentUiState().uiModel?.copy(addToFavoriteViewState = ViewState.Content)) }
            )
        }
    }

    /**
     * Ends the reminder loading state after a successful reminder fetch.
     */
    private fun onAddPriceAlertContent() {
        updateUiModel(currentUiState().uiModel?.copy(addReminderViewState = ViewState.Content))
    }
    // endregion
}
