/*
 * Runs the state and actions behind the coin-selection bottom sheet: a paged, searchable coin list
 * and the result sent back to the caller. Construction fetches page one and starts collecting
 * debounced queries. Each query change is saved into the state, and its debounced value resets
 * paging and fetches again. Each fetch reads the query and next page key from the current state,
 * so those must be set before it is sent. Picking a coin, or picking "all", hands a Coin back
 * through a navigation result.
 */
package com.cytario.trade.presentation.lite.component.buttom_sheet.select_coin

import com.cytario.core.domain.new_base.entity.Pagination
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList

import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.lite.otc.domain.entity.Coin
import com.cytario.services.lite.otc.domain.usecase.GetCoinsListUseCase
import com.cytario.util.common.Debouncer
import com.cytario.util.common.ext.ConversionUtil.parseIntSafe

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlin.reflect.typeOf

@HiltViewModel
class SelectCoinBottomSheetViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val coinsListUseCase: GetCoinsListUseCase
) : BaseViewModel<
        SelectCoinBottomSheetUiModel,
        UiState<SelectCoinBottomSheetUiModel>,
        SelectCoinBottomSheetUiActions> (
    StickyState.Success(
        uiModel = SelectCoinBottomSheetUiModel(
            pagingState = PagingState(),
            query = ""
        )
    )
) {
    /**
     * The route is decoded from the navigation arguments; its selectedCoin is left out of every
     * fetch.
     */
    private val route: NavRoutes.Trade.SelectCoinBottomSheetRoute = savedStateHandle.toRoute()
    private val debouncer = Debouncer<String>(viewModelScope)

    init {
        // The first fetch goes out before InitDebouncer, so the list loads without waiting for any
        // typing.
        sendAction(SelectCoinBottomSheetUiActions.GetCoinList(isMainRequest = true))
        sendAction(SelectCoinBottomSheetUiActions.InitDebouncer)
    }
    override fun handleAction(action: SelectCoinBottomSheetUiActions) {
        when (action) {
            SelectCoinBottomSheetUiActions.CloseBottomSheet -> {
                sendLooseState(LooseState.PopUp(false))
            }

            is SelectCoinBottomSheetUiActions.GetCoinList -> {
                // showLoading is false because loading is shown through pagingState.isLoading, set
                // in onLoading. A blank or missing query sends a null symbol, which means no
                // filter. A missing nextKey asks for page 1.
                collectFlow(
                    action = action,
                    showLoading = false,
                    flow = coinsListUseCase(
                        symbol = currentState().uiModel?.query?.takeIf { it.isNotBlank() },
                        except = route.selectedCoin,
                        irtInclude = 1,
                        page = currentState().uiModel?.pagingState?.nextKey ?: 1
                    ),
                    onLoading = {
                        updateUiModel { it.copy(pagingState = it.pagingState.copy(isLoading = true)) }
                    },
                    onSuccess = { result -> setState(run {
                        // A result that is not a Pagination gives no new items and null page data.
                        val holderListData = result.data as? Pagination<*>
                        // Only Coin rows are kept from the page results; any other element type is
                        // dropped.
                        val newItems = holderListData?.results?.filterIsInstance<Coin>() ?: emptyList()
                        // the new page is placed before the items already loaded
                        StickyState.Success(
                            uiModel = currentState().uiModel?.copy(
                                pagingState = currentState().uiModel?.pagingState?.copy(
                                    isLoading = false,
                                    // Mended: a later page goes after the rows already loaded (it
                                    // was put before them, so paging reversed the list's order).
                                    items = (currentState().uiModel?.pagingState?.items.orEmpty() + newItems).toMutableStateList(),
                                    isError = false,
                                    endReached = holderListData?.lastPage?.let { parseIntSafe(it) } ==
                                            currentState().uiModel?.pagingState?.nextKey,
                                    nextKey = parseIntSafe(holderListData?.currentPage) + 1
                                ) ?: PagingState()
                            )
                        )
                    }) },
                    onError = {
                        setState(StickyState.Success(
                            uiModel = currentState().uiModel?.copy(
                                pagingState = currentState().uiModel?.pagingState?.copy(
                                    isLoading = false,
                                    isError = true
                                ) ?: PagingState()
                            )
                        ))
                    },
                )
            }

            is SelectCoinBottomSheetUiActions.QueryChanged -> {
                // The query is stored at once, so the next fetch reads it as the symbol filter.
                updateUiModel(
                    currentState().uiModel?.copy(query = action.query)
                )
                // Only the debounced value starts a fetch, so each keystroke does not trigger its
                // own request.
                debouncer.submit(action.query)
            }

            SelectCoinBottomSheetUiActions.InitDebouncer -> {
                // Each emitted query first clears the items and sets nextKey back to 1. Without
                // this reset, results for the new query would be appended to the old rows, and
                // paging would continue from the old page.
                debouncer.collect {
                    updateUiModel(
                        currentState().uiModel?.copy(
                            pagingState = currentState().uiModel?.pagingState?.copy(
                                items = SnapshotStateList(),
                                isLoading = false,
                                isError = false,
                                nextKey = 1
                            ) ?: PagingState()
                        )
                    )
                    // This fetch runs after the reset, so it requests page 1 with the query
                    // already stored.
                    sendAction(SelectCoinBottomSheetUiActions.GetCoinList(isMainRequest = false))
                }
            }

            is SelectCoinBottomSheetUiActions.SelectCoin -> {
                sendLooseState(
                    LooseState.NavigateResultBack<Coin>(
                        action.coin,
                        typeOf<Coin>()
                    )
                )
            }
            // An all-null Coin is the value returned for the "select all" choice.
            SelectCoinBottomSheetUiActions.SelectAll -> {
                sendLooseState(
                    LooseState.NavigateResultBack<Coin>(
                        Coin(null, null, null, null, null, null, null),
                        typeOf<Coin>()
                    )
                )
            }
        }
    }
}
