/*
 * Drives a bottom sheet that loads base coins page by page for the route's order type and target
 * coin, filters them by a search query, keeps a recently searched list and hands the picked coin
 * back to the previous screen. The init block sends three actions, and handleAction dispatches
 * them along with actions from the UI. Typed queries are stored in the model and submitted to the
 * debouncer, whose collector resets paging and reloads from page one. collectPagingFlow folds each
 * loaded page into the shared paging state, which every request reads through uiModel.
 */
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
import com.cytario.services.lite.otc.domain.entity.OTCOrderType.Companion.toTypeName
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.util.common.ext.ConversionUtil.parseIntSafe
import androidx.compose.runtime.toMutableStateList
import kotlinx.coroutines.flow.Flow
import com.cytario.core.domain.new_base.entity.BaseDomainModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.launch
import javax.inject.Inject
import kotlin.reflect.typeOf

/**
 * The initial state is a Success holding an empty query, a default paging state and an empty
 * recent list, so the sheet has a model to render before any request finishes.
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
        uiModel = SelectBaseCoinBottomSheetUiModel(
            pagingState = PagingState(),
            query = "",
            recentlySearched = persistentListOf()
        ),
    ) as UiState<SelectBaseCoinBottomSheetUiModel>
) {

    /**
     * OnQueryChanged submits query strings to this debouncer. The collector that reloads the list
     * is only attached when InitDebouncer is handled.
     */
    private val debouncer = Debouncer<String>(viewModelScope)

    /**
     * This is null when the current state carries no model. Every caller uses safe calls, so the
     * request then falls back to an empty query and page 1.
     */
    private val uiModel: SelectBaseCoinBottomSheetUiModel? get() = currentState().uiModel

    /**
     * Collects one page of the list into the paging state: loading while it runs, the page's rows
     * after the rows already loaded, the end reached on the last page, and the next page's key.
     */
    private fun <T : BaseDomainModel> collectPagingFlow(
        apiCall: Flow<DataResult<T>>,
        onRetry: () -> Unit,
        actions: SelectBaseCoinBottomSheetUiActions,
        mainRequest: Boolean,
        pagingState: () -> PagingState<BaseCoin>?,
        onPagingStateChanged: (PagingState<BaseCoin>) -> Unit,
    ) = collectFlow(
        flow = apiCall,
        action = actions,
        showLoading = mainRequest,
        onLoading = { onPagingStateChanged((pagingState() ?: PagingState()).copy(isLoading = true)) },
        onError = { onPagingStateChanged((pagingState() ?: PagingState()).copy(isLoading = false, isError = true)) },
        onSuccess = { result ->
            val page = result.data as? Pagination<*>
            val rows = page?.results?.filterIsInstance<BaseCoin>().orEmpty()
            val state = pagingState() ?: PagingState()
            onPagingStateChanged(
                state.copy(
                    isLoading = false,
                    items = (state.items + rows).toMutableStateList(),
                    isEmpty = state.items.isEmpty() && rows.isEmpty(),
                    isError = false,
                    endReached = page?.lastPage?.let { parseIntSafe(it) } == state.nextKey,
                    nextKey = parseIntSafe(page?.currentPage) + 1
                )
            )
        },
    )
    /**
     * A type map is needed because the route carries OTCOrderType and Coin values. Its orderType
     * and target feed the list request and the choice of analytics event.
     */
    private val route = savedStateHandle.toRoute<NavRoutes.Trade.SelectBaseCoinBottomSheetRoute>(
        typeMap = createNavTypeMap(
            typeOf<OTCOrderType>(),
            typeOf<Coin>(),
        )
    )

    /**
     * Property initializers above run before this block, so route and debouncer already exist. The
     * first page is requested with the main loading indicator, then the query collector is
     * attached, then the recent list is observed.
     */
    init {
        sendAction(SelectBaseCoinBottomSheetUiActions.GetBaseCoinList(true))
        sendAction(SelectBaseCoinBottomSheetUiActions.InitDebouncer)
        sendAction(SelectBaseCoinBottomSheetUiActions.GetRecentlySearchedCoinBaseCoin)
    }

    override fun handleAction(action: SelectBaseCoinBottomSheetUiActions) {
        // For a list request, the page size is 15 and the page is nextKey, or 1 before any load.
        // Example: page 1 returns currentPage "1" and lastPage "3", so nextKey becomes 2 and
        // endReached is false. When page 3 is requested, nextKey is still 3 while it is compared
        // with lastPage "3", so endReached becomes true. onRetry resends the same action object.
        when (val it = action as SelectBaseCoinBottomSheetUiActions) {
            is SelectBaseCoinBottomSheetUiActions.GetBaseCoinList -> collectPagingFlow(
                apiCall = getBaseCoinListUseCase(
                    route.orderType.toTypeName(),
                    null,
                    uiModel?.query.orEmpty(),
                    route.target.symbol.orDash(),
                    15,
                    uiModel?.pagingState?.nextKey ?: 1,
                ),
                onRetry = { sendAction(it) },
                actions = it,
                mainRequest = it.isMainRequest,
                pagingState = { uiModel?.pagingState },
                onPagingStateChanged = { state ->
                    updateUiModel { m ->
                        m.copy(
                            pagingState = state
                        )
                    }
                },
            )

            // Sends a one-off PopUp state with false. Unlike the sticky model, this state is not
            // kept.
            SelectBaseCoinBottomSheetUiActions.CloseSheet -> {
                sendLooseState(LooseState.PopUp(false))
            }

            // Each value the debouncer emits clears the loaded rows and flags and sets nextKey to
            // 1, so the request that follows starts a fresh list for the new query instead of
            // appending to the old one.
            SelectBaseCoinBottomSheetUiActions.InitDebouncer -> {
                debouncer.collect {
                    // Reset paging to the first page before reloading with the new query
                    updateUiModel { m ->
                        m.copy(
                            pagingState = uiModel?.pagingState?.copy(
                                false,
                                SnapshotStateList(),
                                false,
                                false,
                                nextKey = 1
                            ) ?: PagingState()
                        )
                    }
                    // Passing false turns off the main loading display for search reloads. The
                    // paging state still gets isLoading from onLoading.
                    sendAction(SelectBaseCoinBottomSheetUiActions.GetBaseCoinList(false))
                }
            }

            is SelectBaseCoinBottomSheetUiActions.OnQueryChanged -> {
                // The query is stored at once, so the next GetBaseCoinList reads it from uiModel.
                // Reloading waits for the debouncer.
                updateUiModel { m ->
                    m.copy(
                        query = it.query
                    )
                }
                debouncer.submit(it.query)
            }

            is SelectBaseCoinBottomSheetUiActions.OnBaseCoinClicked -> {
                viewModelScope.launch {
                    // Saving and logging only happen when a query is non-blank, meaning the coin
                    // was found by searching. With an empty query, the coin is returned straight
                    // away.
                    if (uiModel?.query.isNonBlankText()) {
                        // A null model or list gives null here rather than false, so nothing is
                        // saved in that case. A symbol already in the list is not saved again.
                        if (uiModel?.recentlySearched?.contains(it.baseCoin.getSymbol().orDash()) == false) {
                            saveRecentlySearchedCoinMarketUseCase(it.baseCoin.getSymbol().orDash())
                        }

                        // Buy orders log OTCSearchCryptoForBuy, and every other order type logs
                        // OTCSearchMarketForSell. A missing symbol or Persian name is logged as a
                        // dash.
                        analyticsRepository.logEvent(
                            if (route.orderType == OTCOrderType.Buy) {
                                WEEvent.OTCSearchCryptoForBuy(
                                    symbol = it.baseCoin.getSymbol().orDash(),
                                    persianName = it.baseCoin.faName.orDash()
                                )
                            } else {
                                WEEvent.OTCSearchMarketForSell(
                                    symbol = it.baseCoin.getSymbol().orDash(),
                                    persianName = it.baseCoin.faName.orDash()
                                )
                            }
                        )
                    }
                    // The result is sent back for every click, searched or not, together with its
                    // runtime type so the receiving screen can decode it.
                    sendLooseState(
                        LooseState.NavigateResultBack<BaseCoin>(
                            result = it.baseCoin,
                            type = typeOf<BaseCoin>()
                        )
                    )
                }
            }

            SelectBaseCoinBottomSheetUiActions.GetRecentlySearchedCoinBaseCoin -> {
                viewModelScope.launch {
                    // This collection stays active for the ViewModel's scope. Each emission
                    // replaces recentlySearched as a whole, and OnBaseCoinClicked checks that list
                    // for duplicates.
                    getRecentlySearchedCoinMarketUseCase().collect {
                        updateUiModel { m ->
                            m.copy(
                                recentlySearched = it.toPersistentList()
                            )
                        }
                    }
                }
            }

            // Only the use case is called here. The list in the model changes only if the flow
            // collected for GetRecentlySearchedCoinBaseCoin emits again.
            SelectBaseCoinBottomSheetUiActions.RemoveAllRecentlySearchedCoinBaseCoin -> {
                viewModelScope.launch {
                    removeAllRecentlySearchedCoinMarketUseCase()
                }
            }
        }
    }

}
