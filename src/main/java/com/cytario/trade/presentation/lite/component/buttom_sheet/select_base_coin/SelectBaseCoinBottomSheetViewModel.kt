package com.cytario.trade.presentation.lite.component.buttom_sheet.select_base_coin

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.cytario.analytics.data.repository.AnalyticsRepositoryImpl
import com.cytario.analytics.domain.model.WEEvent
import com.cytario.core.domain.model.BaseCoin
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.createNavTypeMap
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.lite.otc.domain.entity.Coin
import com.cytario.services.lite.otc.domain.entity.OTCOrderType
import com.cytario.services.lite.otc.domain.usecase.GetBaseCoinListUseCase
import com.cytario.services.lite.otc.domain.usecase.GetRecentlySearchedCoinMarketUseCase
import com.cytario.services.lite.otc.domain.usecase.RemoveAllRecentlySearchedCoinMarketUseCase
import com.cytario.services.lite.otc.domain.usecase.SaveRecentlySearchedCoinMarketUseCase
import com.cytario.util.common.Debouncer
import com.cytario.util.common.ext.isNonBlankText
import com.cytario.util.common.ext.orDash
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.launch
import javax.inject.Inject
import kotlin.reflect.typeOf

/**
 * Backs the bottom sheet for picking a base coin. It loads a paged list filtered by the typed
 * query, the order type and the target coin, and it keeps a list of recent searches.
 */
@HiltViewModel
internal class SelectBaseCoinBottomSheetViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val analyticsRepository: AnalyticsRepositoryImpl,
    private val getBaseCoinListUseCase: GetBaseCoinListUseCase,
    private val getRecentlySearchedCoinMarketUseCase: GetRecentlySearchedCoinMarketUseCase,
    private val saveRecentlySearchedCoinMarketUseCase: SaveRecentlySearchedCoinMarketUseCase,
    private val removeAllRecentlySearchedCoinMarketUseCase: RemoveAllRecentlySearchedCoinMarketUseCase,
) : BaseViewModel<
        SelectBaseCoinBottomSheetUiModel,
        UiState<SelectBaseCoinBottomSheetUiModel>,
        SelectBaseCoinBottomSheetUiActions>(
    initialState = StickyState.Success(
        base = SelectBaseCoinBottomSheetUiModel(
            pagingState = PagingState(),
            query = "",
            recentlySearched = persistentListOf()
        ),
    ) as UiState<SelectBaseCoinBottomSheetUiModel>
) {

    private val debouncer = Debouncer<String>(viewModelScope)
    /**
     * The type map lets the route hold the custom OTCOrderType and Coin arguments. Without it,
     * decoding the route from saved state fails for these fields.
     */
    private val route = savedStateHandle.toRoute<NavRoutes.Trade.SelectBaseCoinBottomSheetRoute>(
        typeMap = createNavTypeMap(
            typeOf<OTCOrderType>(),
            typeOf<Coin>(),
        )
    )

    /**
     * The first page loads as the main request. The debouncer then starts collecting before any
     * query can arrive. The recent-searches flow is observed for the whole life of the ViewModel.
     */
    init {
        sendAction(SelectBaseCoinBottomSheetUiActions.GetBaseCoinList(true))
        sendAction(SelectBaseCoinBottomSheetUiActions.InitDebouncer)
        sendAction(SelectBaseCoinBottomSheetUiActions.GetRecentlySearchedCoinBaseCoin)
    }

    override fun reduceState(action: UiAction) {
        // Every action sent here must be a SelectBaseCoinBottomSheetUiActions. Any other UiAction
        // throws ClassCastException.
        when (val it = action as SelectBaseCoinBottomSheetUiActions) {
            is SelectBaseCoinBottomSheetUiActions.GetBaseCoinList -> collectPagingFlow(
                apiCall = getBaseCoinListUseCase(
                    OTCOrderType.toRequestValue(route.orderType).orDash("-"),
                    null,
                    uiModel?.query.orEmpty(),
                    route.target.symbol.orDash("-"),
                    15,
                    uiModel?.pagingState?.nextKey ?: 1,
                ),
                onRetry = { sendAction(it) },
                actions = it,
                mainRequest = it.isMainRequest,
                pagingState = { uiModel?.pagingState },
                onPagingStateChanged = { state ->
                    updateUiModel {
                        copy(
                            pagingState = state
                        )
                    }
                },
            )

            SelectBaseCoinBottomSheetUiActions.CloseSheet -> {
                sendLooseState(LooseState.PopUp(false))
            }

            SelectBaseCoinBottomSheetUiActions.InitDebouncer -> {
                // Each debounced query starts over from page 1 with an empty list. Without the
                // reset, the new query would append to the old results or request a later page.
                // This reload is not the main request.
                debouncer.collect {
                    // Reset paging to the first page before reloading with the new query
                    updateUiModel {
                        copy(
                            pagingState = uiModel?.pagingState?.copy(
                                false,
                                SnapshotStateList(),
                                false,
                                false,
                                nextKey = 1
                            ) ?: PagingState()
                        )
                    }
                    sendAction(SelectBaseCoinBottomSheetUiActions.GetBaseCoinList(false))
                }
            }

            is SelectBaseCoinBottomSheetUiActions.OnQueryChanged -> {
                // The query is stored at once so the field shows each keystroke. The network call
                // waits for the debouncer, so fast typing makes only one request.
                updateUiModel {
                    copy(
                        query = it.query
                    )
                }
                debouncer.submit(it.query)
            }

            is SelectBaseCoinBottomSheetUiActions.OnBaseCoinClicked -> {
                viewModelScope.launch {
                    // Saving to recent searches and tracking analytics happen only when a query
                    // was typed. Navigating back with the coin always happens.
                    if (uiModel?.query.isNonBlankText()) {
                        // A null model or list gives null here rather than false, so nothing is
                        // saved in that case. A query already in the list is not saved again.
                        if (uiModel?.recentlySearched?.contains(uiModel?.query) == false) {
                            saveRecentlySearchedCoinMarketUseCase(it.baseCoin.symbol.orDash("-"))
                        }

                        analyticsRepository.track(
                            if (route.orderType == OTCOrderType.Buy) {
                                WEEvent.OTCSearchCryptoForBuy(
                                    sessionTime = it.baseCoin.symbol.orDash("-"),
                                    sessionSeries = it.baseCoin.faName.orDash("-")
                                )
                            } else {
                                WEEvent.OTCSearchMarketForSell(
                                    sessionTime = it.baseCoin.symbol.orDash("-"),
                                    sessionSeries = it.baseCoin.faName.orDash("-")
                                )
                            }
                        )
                    }
                    sendLooseState(
                        LooseState.NavigateResultBack(
                            result_args = it.baseCoin,
                            typeMap = typeOf<BaseCoin>()
                        )
                    )
                }
            }

            SelectBaseCoinBottomSheetUiActions.GetRecentlySearchedCoinBaseCoin -> {
                viewModelScope.launch {
                    // The flow keeps emitting, so saves and removals show up in the list without a
                    // manual reload.
                    getRecentlySearchedCoinMarketUseCase().collect {
                        updateUiModel {
                            copy(
                                recentlySearched = it.toPersistentList()
                            )
                        }
                    }
                }
            }

            SelectBaseCoinBottomSheetUiActions.RemoveAllRecentlySearchedCoinBaseCoin -> {
                viewModelScope.launch {
                    // Only storage is cleared here. The UI list empties when the flow collected
                    // above emits again.
                    removeAllRecentlySearchedCoinMarketUseCase()
                }
            }
        }
    }

}
