/*
 * Holds the state of the dual investment coin list and turns screen actions into state changes,
 * paged loads and navigation. Search text changes reach getCoins through the uiState observer set
 * up in init. getCoins reads and writes the paging state inside the shared ui model and collects
 * the use case result into it. Bottom sheet flags are plain booleans flipped on the current model,
 * and navigation is emitted as LooseState values for the screen to act on. Branches that edit the
 * model do nothing when the current state has no ui model.
 */
package com.cytario.dual_investment.presentation.conslist

import androidx.lifecycle.viewModelScope
import com.cytario.analytics.data.repository.AnalyticsRepositoryImpl
import com.cytario.analytics.domain.model.WEEvent
import com.cytario.core.domain.model.WalletType
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.TopLevelDestination
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.ui.model.PagingState
import com.cytario.services.dual_investment.domain.entity.Coin
import com.cytario.services.dual_investment.domain.usecase.GetCoinsUseCase
import com.cytario.util.common.ext.orPlaceholder
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class CoinsListViewModel @Inject constructor(
    private val getCoinsUseCase: GetCoinsUseCase,
    private val analyticsRepository: AnalyticsRepositoryImpl,
    private val userUtil: UserUtil,
) : BaseViewModel<CoinsListModel, UiState<CoinsListModel>, CoinsListUiAction>(
    initialState = StickyState.Success(
        uiModel = CoinsListModel()
    )
) {

    /**
     * The null check keeps a state without a ui model from loading. Because debounce sits after
     * the first onEach, the empty-query branch runs without delay, while only the last query of a
     * burst reaches the second branch. Typing "bt" then "btc" within a second loads once, for
     * "btc". Typing "b" and clearing it within a second loads only for the empty query.
     */
    init {
        // A cleared query reloads at once; a typed query reloads after a pause in typing.
        uiState.map { uiState ->
            uiState.uiModel?.searchQuery
        }.distinctUntilChanged().onEach { query ->
            if (query != null && query.isEmpty()) {
                getCoins(isRefresh = true)
            }
        }.debounce(1_000).onEach { query ->
            if (query != null && query.isNotEmpty()) {
                getCoins(isRefresh = true)
            }
        }.launchIn(viewModelScope)

        // The flag is cleared right after the video sheet is opened, so the sheet is not opened
        // automatically again while the flag stays cleared.
        if (userUtil.sharedPref.shouldShowDualInvestmentIntroduction()) {
            val uiModel = currentState().uiModel ?: CoinsListModel()
            updateState(StickyState.Success(uiModel.copy(showVideoSheet = true)))
            userUtil.sharedPref.clearDualInvestmentIntroduction()
        }
    }

    override fun handleAction(action: CoinsListUiAction) {
        when (action) {
            CoinsListUiAction.Back -> updateState(LooseState.PopUp(false))
            is CoinsListUiAction.GetCoins -> getCoins(action.isRefresh)
            CoinsListUiAction.Refresh -> getCoins(isRefresh = true)
            is CoinsListUiAction.NavigateToTerms -> {
                // The event is logged before navigation is emitted, with "-" given as the
                // placeholder for either APR value.
                val eventData = action.coin.run {
                    WEEvent.DualInvestmentPageCoinName(
                        symbol = symbol,
                        profitMax = maxApr.orPlaceholder("-"),
                        profitMin = minApr.orPlaceholder("-")
                    )
                }
                analyticsRepository.logEvent(eventData)
                updateState(
                    LooseState.Navigation(
                        route = NavRoutes.DualInvestment.TermsAndAprs(action.coin)
                    )
                )
            }

            is CoinsListUiAction.UpdateSearchQuery -> currentState().uiModel
                ?.let {
                    // Only the model changes here; the search observer in init sees the new query
                    // and starts the reload.
                    updateUiModel(it.copy(searchQuery = action.query))
                }

            // Pops the back stack so returning from the wallet does not land back on this list. The
            // wallet is a top-level route of the main controller, not of the dual investment's own.
            CoinsListUiAction.NavigateToWallet -> updateState(
                LooseState.NavigateToTopLevel(
                    topLevelDestination = TopLevelDestination.Wallet(WalletType.Investment),
                    isWithPopBackStack = true, isMain = true
                )
            )

            CoinsListUiAction.ClearSearch -> currentState().uiModel?.let {
                updateUiModel(it.copy(searchQuery = ""))
                getCoins(isRefresh = true)
            }

            CoinsListUiAction.ShowFAQBottomSheet -> currentState().uiModel
                ?.let {
                    updateUiModel(it.copy(showFAQSheet = true))
                }

            CoinsListUiAction.DismissFAQBottomSheet -> currentState().uiModel
                ?.let {
                    updateUiModel(it.copy(showFAQSheet = false))
                }

            CoinsListUiAction.ShowVideoBottomSheet -> currentState().uiModel
                ?.let {
                    updateUiModel(it.copy(showVideoSheet = true))
                }
            CoinsListUiAction.DismissVideoBottomSheet -> currentState().uiModel
                ?.let {
                    updateUiModel(it.copy(showVideoSheet = false))
                }

            CoinsListUiAction.DismissSupportBottomSheet -> currentState().uiModel
                ?.let {
                    updateUiModel(it.copy(showSupportSheet = false))
                }

            CoinsListUiAction.ShowSupportBottomSheet -> currentState().uiModel
                ?.let {
                    updateUiModel(it.copy(showSupportSheet = true))
                }

            // A user who is not logged in is sent to mobile authentication instead of tickets.
            CoinsListUiAction.NavigateToTickets -> {
                if (!userUtil.isLoggedIn()) {
                    updateState(
                        LooseState.Navigation(
                            route = NavRoutes.AuthenticationNav.Mobile,
                        )
                    )
                } else {
                    updateState(
                        LooseState.Navigation(NavRoutes.Profile.TicketNavigationRoute)
                    )
                }
            }

            CoinsListUiAction.NavigateToOnlineChat -> {
                updateState(
                    LooseState.Navigation(NavRoutes.SupportChat)
                )
            }
        }
    }

    /**
     * A refresh always restarts at page 1 and runs even while another load is in flight. A
     * next-page request reuses pagingState.nextKey and is dropped when the list has ended or is
     * already loading. The return leaves getCoins itself, because let is inline.
     */
    fun getCoins(isRefresh: Boolean) {
        currentState().uiModel
            ?.let { uiModel ->
                val pagingState = uiModel.coinsListPagingState
                val nextPageKey = if (isRefresh) 1 else pagingState.nextKey
                if (!isRefresh && (pagingState.endReached || pagingState.isLoading)) return
                // Setting isLoading before collecting makes the guard above drop repeated
                // next-page calls. A failed load only resets the flags, so items already shown are
                // kept.
                updateUiModel(uiModel.copy(coinsListPagingState = pagingState.copy(isLoading = true, isError = false)))
                // The query is read again from current state, so a request uses the latest search
                // text. Loading is left to the paging state rather than a full-screen indicator,
                // and a retry replays the same refresh flag.
                collectFlow(
                    getCoinsUseCase(currentState().uiModel?.searchQuery, nextPageKey),
                    action = CoinsListUiAction.GetCoins(isRefresh),
                    showLoading = false,
                    onError = {
                        currentState().uiModel?.let { current ->
                            updateUiModel(current.copy(coinsListPagingState = current.coinsListPagingState.copy(isLoading = false, isError = true)))
                        }
                    },
                    onSuccess = { result ->
                        val page = result.data as? Pagination<Coin>
                        val coins = page?.results.orEmpty()
                        currentState().uiModel?.let { current ->
                            val items = if (isRefresh) SnapshotStateList<Coin>() else current.coinsListPagingState.items
                            // A refresh starts from a new empty list, so earlier pages are
                            // dropped. A next page is appended to the existing SnapshotStateList
                            // in place. A result whose data is not a Pagination gives no coins.
                            items.addAll(coins)
                            // The count uses the server's totalData and falls back to the number
                            // of loaded items. The list ends when a page is empty or nextPageKey
                            // is at least lastPage. If lastPage is missing or not a number, the
                            // fallback equals nextPageKey, so the list ends. Example: loading page
                            // 2 with lastPage "3" continues with nextKey 3, and loading page 3
                            // then ends the list.
                            updateUiModel(
                                current.copy(
                                    coinsCount = page?.totalData ?: items.size,
                                    coinsListPagingState = PagingState(
                                        items = items,
                                        isEmpty = items.isEmpty(),
                                        endReached = coins.isEmpty() || nextPageKey >= (page?.lastPage?.toIntOrNull() ?: nextPageKey),
                                        nextKey = nextPageKey + 1,
                                    )
                                )
                            )
                        }
                    },
                )
            }
    }
}
