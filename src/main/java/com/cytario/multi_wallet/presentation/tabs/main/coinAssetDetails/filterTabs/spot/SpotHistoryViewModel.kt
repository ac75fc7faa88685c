/*
 * Loads a coin's spot history for the asset detail screen and keeps it, along with the chosen
 * status and date range, in one SpotHistoryUiModel held as sticky state. Every action goes through
 * reduceState. GetHistories fetches the next page with the current filters and merges it into the
 * paging state. Each filter action rewrites the model through reload, which resets paging and then
 * dispatches GetHistories again. The first page is requested as soon as the view model is created.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.spot

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.navigation.NavRoutes
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.TransactionOverallDetails
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.util.ext.getEndOfDayEpoch
import com.cytario.core.ui.util.ext.getStartOfDayEpoch
import com.cytario.core.ui.util.ext.parsePersianDate
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.TransactionGroup
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.TransactionStatus
import com.cytario.services.pro.assets.domain.usecase.mainWallet.GetTransactionHistoryUseCase
import com.cytario.wallet_history.presentation.component.withPage
import com.cytario.wallet_history.presentation.mainWallet.tabs.spot.SpotStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The spot history tab of a coin's asset detail: the coin's spot balance changes, newest first and
 * paged, filtered by status and date range (no range: all dates). Each filter change restarts the
 * list from its first page.
 */
@HiltViewModel
class SpotHistoryViewModel @Inject constructor(
    private val transactionHistoryUseCase: GetTransactionHistoryUseCase,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel<SpotHistoryUiModel, UiState<SpotHistoryUiModel>, SpotHistoryUiAction>(
    StickyState.Success(SpotHistoryUiModel(selectedRange = null, pagingState = PagingState(), filter = SpotStatus.All))
) {
    /** The coin's symbol, which the history request filters by. */
    private val coinSymbol: String = savedStateHandle.toRoute<NavRoutes.MultiWallet.CoinAssetDetail>().symbol

    /**
     * Loads the first page on creation, using the initial state's empty range and All status.
     */
    init {
        dispatch(SpotHistoryUiAction.GetHistories)
    }

    override fun reduceState(action: SpotHistoryUiAction) {
        when (action) {
            SpotHistoryUiAction.GetHistories -> {
                val model = currentState().uiModel
                // Marks a load as running and clears any earlier empty and error flags before the
                // request, so the list shows loading instead of a stale outcome. The paging state
                // carries this, which is why showLoading is false below.
                updateModel(model?.copy(pagingState = model.pagingState.copy(isLoading = true, isEmpty = false, isError = false)))
                // The request takes the spot group, the range's start and end turned into
                // start-of-day and end-of-day epochs, the coin symbol, the mapped status and the
                // page. The page is the paging state's next key, or 1 when it has none. On error
                // only the loading flag drops and the error flag is set, so items already loaded
                // stay in place.
                load(
                    useCase = transactionHistoryUseCase.getTransactionHistory(
                        TransactionGroup.SPOT,
                        null,
                        getStartOfDayEpoch(parsePersianDate(model?.selectedRange?.startDate)),
                        getEndOfDayEpoch(parsePersianDate(model?.selectedRange?.endDate)),
                        coinSymbol,
                        null,
                        when (model?.filter) {
                            // Completed asks for successful transactions and Pending for
                            // in-progress ones; All, or a missing model, passes null.
                            SpotStatus.Completed -> TransactionStatus.Successful
                            SpotStatus.Pending -> TransactionStatus.InProgress
                            else -> null
                        },
                        model?.pagingState?.nextKey ?: 1
                    ),
                    action = action,
                    showLoading = false,
                    onError = {
                        currentState().uiModel?.let { setState(StickyState.Success(it.copy(pagingState = it.pagingState.copy(isLoading = false, isError = true)))) }
                    },
                ) { result ->
                    currentState().uiModel?.let { setState(StickyState.Success(it.copy(pagingState = it.pagingState.withPage(result.data as Pagination<TransactionOverallDetails>)))) }
                }
            }

            is SpotHistoryUiAction.OnSelectedStatusFilter -> reload { it.copy(filter = action.status) }
            is SpotHistoryUiAction.OnSelectedRange -> reload { it.copy(selectedRange = action.range) }
            // Clearing a filter also goes through reload, so the list starts again from a fresh
            // paging state.
            SpotHistoryUiAction.OnCancelStatusFilter -> reload { it.copy(filter = SpotStatus.All) }
            SpotHistoryUiAction.OnCancelDateFilter -> reload { it.copy(selectedRange = null) }
            // Clears both filters in a single model change, so only one request follows.
            SpotHistoryUiAction.OnCancelAllFilters -> reload { it.copy(filter = SpotStatus.All, selectedRange = null) }
            is SpotHistoryUiAction.OnHistoryDetailClicked -> {}
        }
    }

    /** Sets the changed filters with a fresh list, then asks for its first page. */
    private fun reload(change: (SpotHistoryUiModel) -> SpotHistoryUiModel) {
        viewModelScope.launch {
            // Order matters here: the state with the new filters and a fresh PagingState is set
            // before GetHistories is dispatched, because GetHistories reads currentState() for its
            // filters and next key. Dispatching first would load with the old filters and the old
            // page. For example, picking Pending while page 3 is shown requests with InProgress
            // and the fresh paging state's key, so page 1 when that key is empty.
            setState(StickyState.Loading(currentState().uiModel?.let { change(it).copy(pagingState = PagingState()) }))
            dispatch(SpotHistoryUiAction.GetHistories)
        }
    }
}
