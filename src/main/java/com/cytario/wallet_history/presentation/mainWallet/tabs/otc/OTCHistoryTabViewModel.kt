/*
 * Holds the state of the OTC history tab: a date range that defaults to the last 90 days, an
 * optional coin symbol, an order status filter and a paging state. It loads pages from
 * GetTransactionHistoryUseCase. Every filter action sets a Loading state with a new default
 * PagingState and then dispatches GetOrders again, so paging restarts under the new filters.
 * GetOrders reads the current filters, asks for the page in nextKey and merges the result through
 * withPage. On failure it moves to an Error state that keeps the model, with isError set.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.otc

import androidx.lifecycle.viewModelScope
import com.cytario.core.presentation.newDatePicker.createLast90DaysRange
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
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.TransactionOverallDetails

@HiltViewModel
class OTCHistoryTabViewModel @Inject constructor(
    val getTransactionHistoryUseCase: GetTransactionHistoryUseCase,
) : BaseViewModel<OTCHistoryTabUiModel, UiState<OTCHistoryTabUiModel>, OTCHistoryTabUiAction>(
    initialState = StickyState.Loading(
        OTCHistoryTabUiModel(
            pagingState = PagingState(),
            selectedDate = createLast90DaysRange(),
            selectedOrderStatus = OTCOrderStatus.All,
            selectedCoinSymbol = null
        )
    )
) {

    /**
     * Loading starts as soon as the view model is created, using the initial filters from the
     * constructor.
     */
    init {
        dispatch(OTCHistoryTabUiAction.GetOrders)
    }

    /**
     * GetOrders is the only branch that calls the use case. The filter branches change the model
     * and then route back into it through dispatch.
     */
    override fun reduceState(action: OTCHistoryTabUiAction) {
        when (action) {
            OTCHistoryTabUiAction.GetOrders -> {
                currentState().uiModel?.let { model ->
                    if (!model.pagingState.isFirstPage) {
                        // If the paging state cannot be reached through the nullable chain, the
                        // copy falls back to a default PagingState.
                        setState(
                            StickyState.Success(
                                currentState().uiModel?.copy(
                                    pagingState = currentState().uiModel?.pagingState?.copy(
                                        isLoading = true,
                                        isEmpty = false,
                                        isError = false
                                    )
                                        ?: PagingState()
                                )
                            )
                        )
                    }
                }

                // The selected range's start and end strings are parsed with parsePersianDate.
                // They become epoch values at the start of the first day and the end of the last
                // day, so both boundary days are covered.
                val startDateMillis = getStartOfDayEpoch(parsePersianDate(currentState().uiModel?.selectedDate?.startDate))
                val endDateMillis = getEndOfDayEpoch(parsePersianDate(currentState().uiModel?.selectedDate?.endDate))
                val coinSymbol = currentState().uiModel?.selectedCoinSymbol
                // If there is no nextKey, the request falls back to page 1.
                val page = currentState().uiModel?.pagingState?.nextKey ?: 1

                // All and a missing model both map to null, so no status is sent. Success and
                // Pending are the only statuses mapped to a value.
                val status: TransactionStatus? = when (currentState().uiModel?.selectedOrderStatus) {
                    OTCOrderStatus.Success -> TransactionStatus.Successful
                    OTCOrderStatus.Pending -> TransactionStatus.InProgress
                    else -> null
                }

                // The arguments are positional, so their order must match the use case's parameter
                // list. The two null slots are sent empty for this tab.
                val flow = getTransactionHistoryUseCase.getTransactionHistory(
                    TransactionGroup.OTC,
                    null,
                    startDateMillis,
                    endDateMillis,
                    coinSymbol,
                    null,
                    status,
                    page
                )

                // The full loading state is shown only for the first page. On error the model is
                // kept with isLoading cleared and isError set, and the failed action goes into the
                // Error state alongside the error message, or an empty string if there is none.
                load(
                    useCase = flow,
                    action = action,
                    showLoading = currentState().uiModel?.pagingState?.isFirstPage == true,
                    onError = { error ->
                        setState(StickyState.Error(currentState().uiModel?.let { it.copy(pagingState = it.pagingState.copy(isLoading = false, isError = true)) }, error.message.orEmpty(), null, action))
                    },
                ) { result ->
                    // Each page's rows are added after those shown; the last page ends the list.
                    val pageResult = result.data as Pagination<TransactionOverallDetails>
                    // If the model is null when the result arrives, the page is dropped without
                    // changing state.
                    currentState().uiModel?.let { model ->
                        setState(StickyState.Success(model.copy(pagingState = model.pagingState.withPage(pageResult))))
                    }
                }
            }

            is OTCHistoryTabUiAction.OnDateSelected -> {
                viewModelScope.launch {
                    // Paging is reset before GetOrders is dispatched, so the reload reads the new
                    // range and starts from the default PagingState. A null date falls back to the
                    // last 90 days.
                    setState(
                        StickyState.Loading(
                            currentState().uiModel?.copy(
                                selectedDate =action.date?:createLast90DaysRange(),
                                pagingState = PagingState()
                            )
                        )
                    )
                    dispatch(OTCHistoryTabUiAction.GetOrders)
                }
            }

            // Clears status, coin and date together, unlike OnDeclineFilters, which resets only
            // the status.
            OTCHistoryTabUiAction.OnDeclineAllFilters -> {
                viewModelScope.launch {
                    setState(
                        StickyState.Loading(
                            currentState().uiModel?.copy(
                                selectedOrderStatus = OTCOrderStatus.All,
                                selectedCoinSymbol = null,
                                selectedDate = createLast90DaysRange(),
                                pagingState = PagingState()
                            )
                        )
                    )
                    dispatch(OTCHistoryTabUiAction.GetOrders)
                }
            }

            // Only the order status goes back to All; the coin and date filters stay as they were.
            OTCHistoryTabUiAction.OnDeclineFilters -> {
                viewModelScope.launch {
                    setState(
                        StickyState.Loading(
                            currentState().uiModel?.copy(
                                selectedOrderStatus = OTCOrderStatus.All,
                                pagingState = PagingState()
                            )
                        )
                    )
                    dispatch(OTCHistoryTabUiAction.GetOrders)
                }
            }

            is OTCHistoryTabUiAction.OnOrderHistoryClicked -> {
                // No state change for this action
            }

            // Refresh keeps every filter and resets only the paging.
            OTCHistoryTabUiAction.OnRefresh -> {
                viewModelScope.launch {
                    setState(
                        StickyState.Loading(
                            currentState().uiModel?.copy(
                                pagingState = PagingState()
                            )
                        )
                    )
                    dispatch(OTCHistoryTabUiAction.GetOrders)
                }
            }

            is OTCHistoryTabUiAction.OnSelectedCoin -> {
                // A null coin sets the symbol to null, which removes the coin filter from the next
                // request.
                viewModelScope.launch {
                    setState(
                        StickyState.Loading(
                            currentState().uiModel?.copy(
                                selectedCoinSymbol = action.coin?.symbol,
                                pagingState = PagingState()
                            )
                        )
                    )
                    dispatch(OTCHistoryTabUiAction.GetOrders)
                }
            }

            is OTCHistoryTabUiAction.OnSelectedOrderStatus -> {
                // The new status only takes effect through the mapping in GetOrders, which turns
                // it into a TransactionStatus or null.
                viewModelScope.launch {
                    setState(
                        StickyState.Loading(
                            currentState().uiModel?.copy(
                                selectedOrderStatus = action.status,
                                pagingState = PagingState()
                            )
                        )
                    )
                    dispatch(OTCHistoryTabUiAction.GetOrders)
                }
            }

        }
    }

}
