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
internal class CoinsListViewModel @Inject constructor(
    private val getCoinsUseCase: GetCoinsUseCase,
    private val analyticsRepository: AnalyticsRepositoryImpl,
    private val userUtil: UserUtil,
) : BaseViewModel<CoinsListModel, UiState<CoinsListModel>, CoinsListUiAction>(
    initialState = StickyState.Success(
        uiModel = CoinsListModel()
    )
) {

    /**
     * Only changes to the search query matter here; other model updates map to the same value and
     * are filtered out by distinctUntilChanged.
     */
    init {
        // A cleared query reloads at once; a typed query reloads after a pause in typing.
        state.map { uiState ->
            uiState.uiModelOrNull<CoinsListModel>()?.searchQuery
        }.distinctUntilChanged().onEach { query ->
            if (query != null && query.isEmpty()) {
                // An empty query skips the debounce so clearing the field reloads the first page
                // right away.
                getCoins(isRefresh = true)
            }
        }.debounce(1_000).onEach { query ->
            if (query != null && query.isNotEmpty()) {
                // Fires only after a second with no further query change, so each keystroke does
                // not start a request.
                getCoins(isRefresh = true)
            }
        }.launchIn(viewModelScope)

        // The video sheet opens automatically once; the visited call marks it so later launches
        // skip this.
        if (userUtil.sharedPref.isDailLInvestmentVideoLaunch()) {
            // Falls back to a fresh model if the current state carries none, so the flag is never
            // lost.
            val uiModel = state.value.uiModelOrNull<CoinsListModel>() ?: CoinsListModel()
            updateState(StickyState.Success(uiModel.copy(showVideoSheet = true)))
            userUtil.sharedPref.isDialInvestmentVideoVisited()
        }
    }

    /**
     * Sheet flags and the query change only when the state holds a model; otherwise the action is
     * ignored.
     */
    override fun handleAction(action: CoinsListUiAction) {
        when (action) {
            CoinsListUiAction.Back -> updateState(LooseState.PopUp(false))
            is CoinsListUiAction.GetCoins -> getCoins(action.isRefresh)
            is CoinsListUiAction.NavigateToTerms -> {
                // Missing APR bounds are logged as "-" so the event always carries both fields.
                val eventData = action.coin.run {
                    WEEvent.DraraLinPageCoinName(
                        coinName = symbol,
                        max = maxApr.orPlaceholder("-"),
                        min = minApr.orPlaceholder("-")
                    )
                }
                // The event is logged before navigation so it is recorded even if the screen
                // leaves.
                analyticsRepository.logEvent(eventData)
                updateState(
                    LooseState.Navigation(
                        route = NavRoutes.DraraLin.TermsAndAprs(action.coin)
                    )
                )
            }

            is CoinsListUiAction.UpdateSearchQuery -> state.value.uiModelOrNull<CoinsListModel>()
                ?.let {
                    updateState(uiModel = it.copy(searchQuery = action.query))
                }

            // Pops the back stack so returning from the wallet does not land back on this list.
            CoinsListUiAction.NavigateToWallet -> updateState(
                LooseState.NavigateToTopLevel(
                    screen = TopLevelDestination.Wallet(WalletType.Investment),
                    isWithPopBackStack = true
                )
            )

            // Clearing sets the query to empty, which also triggers the immediate reload in the
            // query observer, so the list can be requested twice.
            CoinsListUiAction.ClearSearch -> state.value.uiModelOrNull<CoinsListModel>()?.let {
                updateState(uiModel = it.copy(searchQuery = ""))
                getCoins(isRefresh = true)
            }

            CoinsListUiAction.ShowFAQBottomSheet -> state.value.uiModelOrNull<CoinsListModel>()
                ?.let {
                    updateState(uiModel = it.copy(showFAQSheet = true))
                }

            CoinsListUiAction.DismissFAQBottomSheet -> state.value.uiModelOrNull<CoinsListModel>()
                ?.let {
                    updateState(uiModel = it.copy(showFAQSheet = false))
                }

            CoinsListUiAction.ShowVideoBottomSheet -> state.value.uiModelOrNull<CoinsListModel>()
                ?.let {
                    updateState(uiModel = it.copy(showVideoSheet = true))
                }
            CoinsListUiAction.DismissVideoBottomSheet -> state.value.uiModelOrNull<CoinsListModel>()
                ?.let {
                    updateState(uiModel = it.copy(showVideoSheet = false))
                }

            CoinsListUiAction.DismissSupportBottomSheet -> state.value.uiModelOrNull<CoinsListModel>()
                ?.let {
                    updateState(uiModel = it.copy(showSupportSheet = false))
                }

            CoinsListUiAction.ShowSupportBottomSheet -> state.value.uiModelOrNull<CoinsListModel>()
                ?.let {
                    updateState(uiModel = it.copy(showSupportSheet = true))
                }

            CoinsListUiAction.NavigateToTickets -> {
                // Tickets need a signed-in user; guests are sent to mobile sign-in instead.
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

    fun getCoins(isRefresh: Boolean) {
        state.value.uiModelOrNull<CoinsListModel>()
            ?.let { uiModel ->
                var pagingState = uiModel.coinsListPagingState
                // A refresh always restarts at page 1; otherwise the stored next key continues
                // from the last loaded page.
                val nextPageKey = if (isRefresh) 1 else pagingState.nextKey
                // The query is read again from current state, so a request uses the latest search
                // text, which may be null.
                val request = this.state.value.uiModelOrNull<CoinsListModel>()?.searchQuery
                    .let { query -> getCoinsUseCase(query, page = nextPageKey) }
                // Loading is left to the paging state rather than a full-screen indicator, and a
                // retry replays the same refresh flag.
                request.handleContentResponse(
                    onSuccess = {
                        pagingState = pagingState.onLoadResult(
                            isRefresh = isRefresh,
                            newItems = it,
                        )
                    },
                    action = CoinsListUiAction.GetCoins(isRefresh),
                    showLoading = false,
                    dispatchState = { coinsListMutableData ->
                        coinsListMutableData.copy(coinsListPagingState = pagingState).toMutableState()
                    },
                    mapPagingState = {
                        pagingState = pagingState.onLoadResult(
                            isRefresh = isRefresh,
                            newItems = it,
                            nextKey = nextPageKey
                        )
                        pagingState
                    },
                )
            }
    }
}
