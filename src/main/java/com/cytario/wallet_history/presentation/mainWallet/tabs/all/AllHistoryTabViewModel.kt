/*
 * Holds the state of the all-transactions history tab and loads its pages. Each filter, refresh or
 * reset action builds a new model with a fresh PagingState, sets it as Loading and then dispatches
 * GetOrders. GetOrders reads the coin, the date range and the next page key from the current state
 * and calls the use case. It then merges the returned page into the paging state, or marks it as
 * errored.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.all

import androidx.lifecycle.viewModelScope
import com.cytario.core.presentation.newDatePicker.createLast90DaysRange
import com.cytario.core.ui.model.PagingState
import com.cytario.wallet_history.presentation.component.withPage
import com.cytario.core.ui.util.ext.getEndOfDayEpoch
import com.cytario.core.ui.util.ext.getStartOfDayEpoch
import com.cytario.core.ui.util.ext.parsePersianDate
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.TransactionGroup
import com.cytario.services.pro.assets.domain.usecase.mainWallet.GetTransactionHistoryUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.TransactionOverallDetails

@HiltViewModel
internal class AllHistoryTabViewModel @Inject constructor(
    private val transactionHistoryUseCase: GetTransactionHistoryUseCase
) : BaseViewModel<AllHistoryTabUiModel, UiState<AllHistoryTabUiModel>, AllHistoryTabUiAction>(
    StickyState.Loading(
        AllHistoryTabUiModel(
            selectedCoinSymbol = null,
            selectedDate = createLast90DaysRange(),
            pagingState = PagingState()
        )
    )
) {

    init {
        // The first page is requested as soon as the view model exists, using the 90-day default
        // range and no coin.
        dispatch(AllHistoryTabUiAction.GetOrders)
    }

    override fun reduceState(action: AllHistoryTabUiAction) {
        when (action) {
            is AllHistoryTabUiAction.OnSelectedCoin -> {
                viewModelScope.launch {
                    // let is called without a safe call, so when there is no current model,
                    // Loading is given null.
                    uiState.value?.uiModel?.copy(
                        pagingState = PagingState(),
                        selectedCoinSymbol = action.coin?.symbol
                    ).let {
                        // Replacing the paging state drops the previous page key, so the next
                        // request starts again from the first page.
                        updateState(StickyState.Loading(it))
                    }
                    // GetOrders is dispatched only after updateState, because it builds its
                    // request from uiState.value and must see the new filters.
                    dispatch(AllHistoryTabUiAction.GetOrders)
                }
            }

            is AllHistoryTabUiAction.OnDateSelected -> {
                viewModelScope.launch {
                    uiState.value?.uiModel?.copy(
                        pagingState = PagingState(),
                        selectedDate = (action.date ?: createLast90DaysRange())
                    ).let {
                        updateState(StickyState.Loading(it))
                    }
                    dispatch(AllHistoryTabUiAction.GetOrders)
                }
            }

            // Keeps both filters as they are and only restarts paging, the same as OnRefresh.
            AllHistoryTabUiAction.OnDeclineFilters -> {
                viewModelScope.launch {
                    uiState.value?.uiModel?.copy(
                        pagingState = PagingState()
                    ).let {
                        updateState(StickyState.Loading(it))
                    }
                    dispatch(AllHistoryTabUiAction.GetOrders)
                }
            }

            AllHistoryTabUiAction.OnDeclineAllFilters -> {
                viewModelScope.launch {
                    // Uses the same defaults as the initial state, so the tab returns to its
                    // starting query.
                    uiState.value?.uiModel?.copy(
                        selectedCoinSymbol = null,
                        selectedDate = createLast90DaysRange(),
                        pagingState = PagingState()
                    ).let {
                        updateState(StickyState.Loading(it))
                    }
                    dispatch(AllHistoryTabUiAction.GetOrders)
                }
            }

            AllHistoryTabUiAction.OnRefresh -> {
                viewModelScope.launch {
                    uiState.value?.uiModel?.copy(
                        pagingState = PagingState()
                    ).let {
                        updateState(StickyState.Loading(it))
                    }
                    dispatch(AllHistoryTabUiAction.GetOrders)
                }
            }

            AllHistoryTabUiAction.GetOrders -> {
                // Loading a further page: keep the current content and only flag the paging state as loading
                if (uiState.value?.uiModel?.pagingState?.isFirstPage == false) {
                    updateState(
                        StickyState.Success(
                            uiState.value?.uiModel?.copy(
                                pagingState = uiState.value?.uiModel?.pagingState?.copy(
                                    isEmpty = false,
                                    isError = false,
                                    isLoading = true
                                ) ?: PagingState()
                            )
                        )
                    )
                }
                // The Persian date strings are parsed and widened to the start of the first day
                // and the end of the last day, so both boundary days are fully included.
                load(
                    useCase = transactionHistoryUseCase.getTransactionHistory(
                        TransactionGroup.ALL,
                        null,
                        getStartOfDayEpoch(parsePersianDate(uiState.value?.uiModel?.selectedDate?.startDate)),
                        getEndOfDayEpoch(parsePersianDate(uiState.value?.uiModel?.selectedDate?.endDate)),
                        uiState.value?.uiModel?.selectedCoinSymbol,
                        null,
                        null,
                        uiState.value?.uiModel?.pagingState?.nextKey ?: 1,
                    ),
                    onError = { error ->
                        // On error the current items are kept and only the loading and error flags change.
                        updateState(StickyState.Error(uiState.value?.uiModel?.let { it.copy(pagingState = it.pagingState.copy(isLoading = false, isError = true)) }, error.message.orEmpty(), null, action))
                    },
                    action = action,
                    showLoading = uiState.value?.uiModel?.pagingState?.isFirstPage == true
                ) { result ->
                    // Each page's rows are added after those shown; the last page ends the list.
                    val page = result.data as Pagination<TransactionOverallDetails>
                    // If the model became null, the result is dropped without a state update.
                    uiState.value?.uiModel?.let { model ->
                        updateState(StickyState.Success(model.copy(pagingState = model.pagingState.withPage(page))))
                    }
                }
            }

            is AllHistoryTabUiAction.OnOrderHistoryClicked -> {

            }
        }
    }
}
