/*
 * Drives the spot transaction history tab. It keeps the selected coin, date range, status filter
 * and paging state in one UI model, and fetches pages of spot transactions that match them. Each
 * filter change or refresh clears the paging state, publishes Loading with the new model, and then
 * sends GetOrders. GetOrders reads every filter back from the current state and turns the date
 * range into day-bounded epochs. It then asks the use case for the next page and merges the result
 * into the paging state through withPage.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.spot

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

/**
 * The screen starts in Loading with no coin filter, the last 90 days, the All status and an empty
 * PagingState. These are the same defaults that OnDeclineAllFilters restores.
 */
@HiltViewModel
class SpotHistoryTabViewModel @Inject constructor(
    private val getTransactionHistoryUseCase: GetTransactionHistoryUseCase,
) : BaseViewModel<SpotHistoryTabUiModel, UiState<SpotHistoryTabUiModel>, SpotHistoryTabUiAction>(
    StickyState.Loading(
        SpotHistoryTabUiModel(
            selectedCoinSymbol = null,
            selectedDate = createLast90DaysRange(),
            selectedOrderStatus = SpotStatus.All,
            pagingState = PagingState()
        )
    )
) {

    init {
        // Requests the first page as soon as the view model is created, using the defaults passed
        // to the base class.
        sendAction(SpotHistoryTabUiAction.GetOrders)
    }

    override fun reduceState(action: SpotHistoryTabUiAction) {
        when (action) {

            // Keeps all filters and drops only the paging progress, so the list is fetched again
            // from the start.
            SpotHistoryTabUiAction.OnRefresh -> {
                viewModelScope.launch {
                    val newUiModel = currentState().uiModel?.copy(
                        pagingState = PagingState()
                    )
                    // The new model must be set before GetOrders is sent, because GetOrders reads
                    // its filters and page key from currentState() rather than from the action.
                    setState(StickyState.Loading(newUiModel))
                    sendAction(SpotHistoryTabUiAction.GetOrders)
                }
            }

            is SpotHistoryTabUiAction.OnSelectedCoin -> {
                viewModelScope.launch {
                    val newUiModel = currentState().uiModel?.copy(
                        selectedCoinSymbol = action.coin?.symbol,
                        pagingState = PagingState()
                    )
                    setState(StickyState.Loading(newUiModel))
                    sendAction(SpotHistoryTabUiAction.GetOrders)
                }
            }

            is SpotHistoryTabUiAction.OnSelectedStatus -> {
                viewModelScope.launch {
                    val newUiModel = currentState().uiModel?.copy(
                        selectedOrderStatus = action.status,
                        pagingState = PagingState()
                    )
                    setState(StickyState.Loading(newUiModel))
                    sendAction(SpotHistoryTabUiAction.GetOrders)
                }
            }

            is SpotHistoryTabUiAction.OnDateSelected -> {
                viewModelScope.launch {
                    val newUiModel = currentState().uiModel?.copy(
                        selectedDate = action.date ?: createLast90DaysRange(),
                        pagingState = PagingState()
                    )
                    setState(StickyState.Loading(newUiModel))
                    sendAction(SpotHistoryTabUiAction.GetOrders)
                }
            }

            // Restores all three filters to the initial defaults in one state change, so only one
            // request follows.
            SpotHistoryTabUiAction.OnDeclineAllFilters -> {
                viewModelScope.launch {
                    val newUiModel = currentState().uiModel?.copy(
                        pagingState = PagingState(),
                        selectedDate = createLast90DaysRange(),
                        selectedOrderStatus = SpotStatus.All,
                        selectedCoinSymbol = null,
                    )
                    setState(StickyState.Loading(newUiModel))
                    sendAction(SpotHistoryTabUiAction.GetOrders)
                }
            }

            // Clears only the status filter and leaves the coin and date filters as they are.
            SpotHistoryTabUiAction.OnDeclineStatusFilter -> {
                viewModelScope.launch {
                    val newUiModel = currentState().uiModel?.copy(
                        selectedOrderStatus = SpotStatus.All,
                        pagingState = PagingState()
                    )
                    setState(StickyState.Loading(newUiModel))
                    sendAction(SpotHistoryTabUiAction.GetOrders)
                }
            }


            SpotHistoryTabUiAction.GetOrders -> {
                // When loading a further page, keep the list and mark the paging state as loading
                if (currentState().uiModel?.pagingState?.isFirstPage == false) {
                    // If there is no UI model, the copy yields null. A missing paging state is
                    // replaced by a fresh PagingState.
                    val uiModel = currentState().uiModel?.copy(
                        pagingState = currentState().uiModel?.pagingState?.copy(
                            isLoading = true,
                            isEmpty = false,
                            isError = false
                        ) ?: PagingState()
                    )
                    setState(StickyState.Success(uiModel))
                }

                // The start is taken at the start of its day and the end at the end of its day. A
                // range from day A to day B therefore covers all of day B, not just its first
                // instant.
                val startTimestamp = getStartOfDayEpoch(parsePersianDate(currentState().uiModel?.selectedDate?.startDate))

                val endTimestamp = getEndOfDayEpoch(parsePersianDate(currentState().uiModel?.selectedDate?.endDate))

                // The page key is the paging state's nextKey, or 1 when it has none.
                val flow = getTransactionHistoryUseCase.getTransactionHistory(
                    TransactionGroup.SPOT,
                    null,
                    startTimestamp,
                    endTimestamp,
                    currentState().uiModel?.selectedCoinSymbol,
                    null,
                    when (currentState().uiModel?.selectedOrderStatus) {
                        // Completed maps to Successful and Pending to InProgress. All, or a
                        // missing model, sends null as the status.
                        SpotStatus.Completed -> TransactionStatus.Successful
                        SpotStatus.Pending -> TransactionStatus.InProgress
                        else -> null
                    },
                    currentState().uiModel?.pagingState?.nextKey ?: 1
                )
                // The full-screen loading state is shown only for the first page. Later pages keep
                // the list visible with the paging flags set above. On error, the model is kept,
                // its paging state is flagged isError with isLoading false, and the failed action
                // is passed into the Error state.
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
                    // If the model is null when the page arrives, the result is discarded and the
                    // state is left unchanged.
                    currentState().uiModel?.let { model ->
                        setState(StickyState.Success(model.copy(pagingState = model.pagingState.withPage(pageResult))))
                    }
                }
            }

            is SpotHistoryTabUiAction.OnOrderHistoryClicked -> {
            }
        }
    }
}
