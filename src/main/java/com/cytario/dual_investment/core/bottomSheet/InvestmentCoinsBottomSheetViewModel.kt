/*
 * Backs the coin-picker bottom sheet by keeping one InvestmentCoinsBottomSheetModel inside a
 * StickyState.Success, paging coins from GetInvestmentCoinsUseCase by search query. The init flow
 * watches the query in state and starts reloads. handleAction stores query edits, refreshes,
 * fetches the next page, or closes the sheet with LooseState.PopUp. A picked coin goes to the host
 * callback set through setOnCoinSelected before the sheet closes. loadCoins fetches page 1 or
 * nextKey and writes the merged list back through updateListEnd.
 */
package com.cytario.dual_investment.core.bottomSheet

import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.viewModelScope
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.dual_investment.domain.entity.Coin
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.services.dual_investment.domain.usecase.GetInvestmentCoinsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * The sheet starts as a success holding an empty PagingState, so rows appear only after loadCoins
 * writes a page.
 */
@HiltViewModel
class InvestmentCoinsBottomSheetViewModel @Inject constructor(
    private val coinsUseCase: GetInvestmentCoinsUseCase,
) : BaseViewModel<InvestmentCoinsBottomSheetModel, UiState<InvestmentCoinsBottomSheetModel>, InvestmentCoinsBottomSheetAction>(
    initialState = StickyState.Success(
        InvestmentCoinsBottomSheetModel(0, PagingState<Coin>(), "", true, ViewState.Content),
    )
) {

    /**
     * This stays null until setOnCoinSelected runs; a pick made before then still closes the sheet
     * but reaches no host.
     */
    internal var onItemClicked: ((item: Coin) -> Unit)? = null


    init {

        // distinctUntilChanged passes only real query changes, so paging updates that copy the
        // model never trigger a reload. debounce waits for 1000 ms with no new query, so typing b
        // then bt within a second gives one load, for bt. A null query, which means the model is
        // missing, loads nothing.
        stateFlow
            .map { (it.uiModel as InvestmentCoinsBottomSheetModel?)?.searchQuery }
            .distinctUntilChanged()
            .onEach { query ->
                // an emptied query reloads immediately, typed text only after the debounce
                if (query?.isEmpty() == true) {
                    loadCoins(true)
                }
            }
            .debounce(1.seconds.inWholeMilliseconds)
            .onEach { query ->
                if (query?.isNotEmpty() == true) loadCoins(true)
            }
            .launchIn(viewModelScope)
    }

    override fun handleAction(action: InvestmentCoinsBottomSheetAction) {
        when (action) {

            is InvestmentCoinsBottomSheetAction.GetCoins -> loadCoins(false)

            is InvestmentCoinsBottomSheetAction.OnRefresh -> loadCoins(true)

            is InvestmentCoinsBottomSheetAction.UpdateSearchQuery -> {
                // Only the query is stored here; the init flow sees the change and starts the
                // reload.
                val bottomSheetModel = currentState().uiModel as InvestmentCoinsBottomSheetModel?
                bottomSheetModel?.let {
                    setState(
                        StickyState.Success(
                            it.copy(
                                searchQuery = action.query,
                            ),
                        ),
                    )
                }
            }

            is InvestmentCoinsBottomSheetAction.ClearSearch -> {
                // Clearing reloads page 1 at once instead of waiting on the query flow.
                val model = (currentState().uiModel as InvestmentCoinsBottomSheetModel?)
                model?.let {
                    setState(StickyState.Success(it.copy(searchQuery = "")))
                    loadCoins(true)
                }
            }

            is InvestmentCoinsBottomSheetAction.OnItemClicked -> {
                // A null coin skips the callback, but the sheet still closes.
                action.coin?.let { onItemClicked?.invoke(it) }
                setState(
                    LooseState.PopUp(
                        needRefresh = false,
                    ),
                )
            }

            is InvestmentCoinsBottomSheetAction.DismissBottomSheet -> {
                setState(
                    LooseState.PopUp(
                        needRefresh = false,
                    ),
                )
            }

        }
    }

    /** The host's callback for a picked coin (the sheet sets it as it opens). */
    fun setOnCoinSelected(onCoinSelected: (item: Coin) -> Unit) {
        onItemClicked = onCoinSelected
    }

    /**
     * A refresh asks for page 1 and rebuilds the list; otherwise it asks for nextKey and appends.
     * With nextKey 3, page 3 is fetched and success sets nextKey to 4, while an empty page marks
     * the end. Results are written onto the latest model, so a query typed meanwhile is kept.
     * Nothing happens when the state holds no model.
     */
    fun loadCoins(isRefresh: Boolean) {
        val model = currentState().uiModel as InvestmentCoinsBottomSheetModel? ?: return
        var coinsList = model.coinsListPagingState
        val safePage = if (isRefresh) 1 else coinsList.nextKey

        // The query is read when the call starts, so a later edit does not change this request.
        val searchQuery = (currentState().uiModel as InvestmentCoinsBottomSheetModel?)?.searchQuery
        // The loading indicator shows only for page 1; later pages append without it.
        // Mended from another base's collectWithHandlers to launchFlow: a page's coins are added
        // (a refresh replaces them), an error ends the list, and the model keeps the list.
        launchFlow(
            flow = coinsUseCase(searchQuery, safePage),
            showLoading = safePage == 1,
            action = if (isRefresh)
                InvestmentCoinsBottomSheetAction.OnRefresh
            else
                InvestmentCoinsBottomSheetAction.GetCoins,
            onSuccess = { response ->
                @Suppress("UNCHECKED_CAST")
                val result = (response.data as Pagination<Coin>?)?.results.orEmpty()
                coinsList = coinsList.updateListEnd(
                    isInitHasData = isRefresh,
                    newItems = result,
                    endOfPaginationReached = result.isEmpty(),
                    nextKey = safePage + 1,
                )
                setState(StickyState.Success((currentState().uiModel ?: model).copy(coinsListPagingState = coinsList)))
            },
            onError = {
                coinsList = coinsList.updateListEnd(
                    isInitHasData = isRefresh,
                    endOfPaginationReached = true,
                )
                setState(StickyState.Success((currentState().uiModel ?: model).copy(coinsListPagingState = coinsList)))
            },
        )
    }


}

/** The list with a page's [newItems] added after those shown ([isInitHasData]: in their place). */
private fun PagingState<Coin>.updateListEnd(
    isInitHasData: Boolean,
    newItems: List<Coin> = emptyList(),
    endOfPaginationReached: Boolean,
    nextKey: Int = this.nextKey,
): PagingState<Coin> {
    // With items [A, B] and page [C], an append gives [A, B, C] and a refresh gives [C]. A refresh
    // with no items, as on error, empties the list and sets isEmpty. isLoading is always cleared.
    val all = if (isInitHasData) newItems else items + newItems
    return copy(
        items = all.toMutableStateList(),
        isEmpty = all.isEmpty(),
        endReached = endOfPaginationReached,
        nextKey = nextKey,
        isLoading = false,
    )
}
