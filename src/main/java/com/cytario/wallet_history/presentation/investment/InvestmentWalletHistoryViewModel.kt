/*
 * Drives the investment transaction history screen by keeping one UI model and turning each action
 * into a new state. The model holds the filters (date range, coin symbol, transaction type), the
 * paging state and a visibility flag for each sheet. Changing a filter or refreshing puts a fresh
 * PagingState in place and then dispatches GetOrders. GetOrders reads the current filters, turns
 * the date range into start and end epochs and requests the page named by nextKey. The received
 * page is merged into pagingState by getInvestments, and finish clears the loading flag once the
 * load completes.
 */
package com.cytario.wallet_history.presentation.investment

import androidx.lifecycle.viewModelScope
import com.cytario.core.presentation.newDatePicker.createLast90DaysRange
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.util.ext.getEndOfDayEpoch
import com.cytario.core.ui.util.ext.getStartOfDayEpoch
import com.cytario.core.ui.util.ext.parsePersianDate
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.pro.assets.domain.usecase.investmentWallet.GetInvestmentTransactionsUseCase
import com.cytario.wallet_history.presentation.investment.util.InvestmentTransactionType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.services.pro.assets.domain.entity.investment.InvestmentTransaction
import com.cytario.wallet_history.presentation.component.withPage

/** The model of the state the screen is shown, as the view model's handlers read it. */
private val StateFlow<UiState<InvestmentWalletHistoryUiModel>>.uiModel get() = value.uiModel

/**
 * Starts as a success state whose paging is already loading, so the first frame shows loading
 * before any response. The defaults are the last 90 days, transaction type All, no coin and every
 * sheet closed; OnDeclineAllFilters returns the filters to these same values.
 */
@HiltViewModel
class InvestmentWalletHistoryViewModel @Inject constructor(
    private val investmentTransactionsUseCase: GetInvestmentTransactionsUseCase
) : BaseViewModel<InvestmentWalletHistoryUiModel, UiState<InvestmentWalletHistoryUiModel>, InvestmentWalletHistoryUiAction>(
    StickyState.Success(
        InvestmentWalletHistoryUiModel(
            pagingState = PagingState(
                isLoading = true
            ),
            selectedDate = createLast90DaysRange(),
            selectedCoinSymbol = null,
            selectedTransactionId = null,
            showFilterSheet = false,
            showDatePickerSheet = false,
            showCoinPickerSheet = false,
            showTransactionDetailSheet = false,
            selectedTransferType = InvestmentTransactionType.All
        )
    )
) {

    /**
     * Loads the first page as soon as the view model is created, using the default filters set in
     * the constructor.
     */
    init {
        dispatch(InvestmentWalletHistoryUiAction.GetOrders)
    }

    /**
     * The sheet branches set state only when a model exists, so a null model leaves the state
     * unchanged. The filter branches always set state first and then dispatch GetOrders, because
     * GetOrders reads the filters and paging from the current state.
     */
    override fun reduceState(action: InvestmentWalletHistoryUiAction) {
        when (action) {
            InvestmentWalletHistoryUiAction.GetOrders -> {
                // The start day is taken to its start-of-day epoch and the end day to its
                // end-of-day epoch. A range that starts and ends on the same day therefore still
                // covers that whole day.
                val startEpoch = getStartOfDayEpoch(
                    parsePersianDate(uiState.uiModel?.selectedDate?.startDate)
                )
                val endEpoch = getEndOfDayEpoch(
                    parsePersianDate(uiState.uiModel?.selectedDate?.endDate)
                )
                // Every filter change resets pagingState before calling GetOrders, so nextKey is
                // null and the request starts at page 1; otherwise a new filter would continue
                // from the old page number. The full-screen loading flag is passed only for the
                // first page, so later pages keep the list visible while loading.
                // The page after those shown shows the list's footer while it loads.
                uiState.uiModel?.pagingState?.takeUnless { it.isFirstPage }?.let { paging ->
                    setState(StickyState.Success(uiState.uiModel?.copy(pagingState = paging.copy(isLoading = true, isError = false))))
                }
                // The selected type's typeCode is sent as status, and a null coin symbol is passed
                // through unchanged. onSuccess casts the response data to a Pagination of
                // transactions before merging it, and onComplete calls finish to clear the loading
                // flag.
                load(
                    useCase = investmentTransactionsUseCase(
                        status = uiState.uiModel?.selectedTransferType?.typeCode,
                        startTime = startEpoch,
                        endTime = endEpoch,
                        symbol = uiState.uiModel?.selectedCoinSymbol,
                        pageNumber = uiState.uiModel?.pagingState?.nextKey ?: 1
                    ),
                    action = action,
                    showLoading = uiState.uiModel?.pagingState?.isFirstPage == true,
                    onSuccess = { result ->
                        @Suppress("UNCHECKED_CAST")
                        getInvestments(result.data as Pagination<InvestmentTransaction>)
                    },
                    onComplete = { finish() }
                )
            }

            is InvestmentWalletHistoryUiAction.OnDateSelected -> {
                // A null range falls back to the 90-day default, so clearing the date choice
                // restores the initial window rather than removing the date limit.
                setState(
                    StickyState.Success(
                        uiState.uiModel?.copy(
                            selectedDate = action.range ?: createLast90DaysRange(),
                            pagingState = PagingState()
                        )
                    )
                )

                // Runs after the state above is set, so the request sees the new range and starts
                // from the first page.
                dispatch(InvestmentWalletHistoryUiAction.GetOrders)
            }

            InvestmentWalletHistoryUiAction.OnBackClicked -> {
                // Replaces the success state with a PopUp(false) loose state instead of changing
                // the model.
                setState(LooseState.PopUp(false))
            }

            // Showing a sheet only flips its flag; no data is loaded and the filters are
            // untouched.
            InvestmentWalletHistoryUiAction.ShowCoinPickerSheet -> {
                uiState.uiModel?.copy(
                    showCoinPickerSheet = true
                )?.let { setState(StickyState.Success(it)) }
            }

            InvestmentWalletHistoryUiAction.ShowDatePickerSheet -> {
                uiState.uiModel?.copy(
                    showDatePickerSheet = true
                )?.let { setState(StickyState.Success(it)) }
            }

            InvestmentWalletHistoryUiAction.ShowFilterSheet -> {
                uiState.uiModel?.copy(
                    showFilterSheet = true
                )?.let { setState(StickyState.Success(it)) }
            }

            InvestmentWalletHistoryUiAction.ShowTransactionDetailSheet -> {
                uiState.uiModel?.copy(
                    showTransactionDetailSheet = true
                )?.let { setState(StickyState.Success(it)) }
            }

            // Keeps every filter and discards the loaded paging, so the reload starts again from
            // the first page.
            InvestmentWalletHistoryUiAction.OnRefresh -> {
                setState(StickyState.Success(uiState.uiModel?.copy(pagingState = PagingState())))

                dispatch(InvestmentWalletHistoryUiAction.GetOrders)
            }

            is InvestmentWalletHistoryUiAction.OnCoinSelected -> {
                // The symbol is stored as given and sent as the symbol parameter on the next
                // request.
                setState(
                    StickyState.Success(
                        uiState.uiModel?.copy(
                            selectedCoinSymbol = action.symbol,
                            pagingState = PagingState()
                        )
                    )
                )

                dispatch(InvestmentWalletHistoryUiAction.GetOrders)
            }

            is InvestmentWalletHistoryUiAction.OnTransferTypeClicked -> {
                // The new type's typeCode becomes the status sent by GetOrders.
                setState(
                    StickyState.Success(
                        uiState.uiModel?.copy(
                            selectedTransferType = action.type,
                            pagingState = PagingState()
                        )
                    )
                )

                dispatch(InvestmentWalletHistoryUiAction.GetOrders)
            }

            // Closing the filter sheet keeps every selected filter; only the visibility flag
            // changes.
            InvestmentWalletHistoryUiAction.DismissFilterSheet -> {
                uiState.uiModel?.copy(
                    showFilterSheet = false
                )?.let { setState(StickyState.Success(it)) }
            }

            is InvestmentWalletHistoryUiAction.OnHistoryDetailsClicked -> {
                // The transaction id and the open flag are set in one state update, so the detail
                // sheet opens with the id of the tapped transaction.
                viewModelScope.launch {
                    setState(
                        StickyState.Success(
                            uiState.uiModel?.copy(
                                selectedTransactionId = action.transactionDetails.id,
                                showTransactionDetailSheet = true
                            )
                        )
                    )
                }
            }

            // Date, coin and type go back to their initial defaults together, and then a single
            // reload is made. The sheet flags are left as they are.
            InvestmentWalletHistoryUiAction.OnDeclineAllFilters -> {
                setState(
                    StickyState.Success(
                        uiState.uiModel?.copy(
                            selectedDate = createLast90DaysRange(),
                            selectedCoinSymbol = null,
                            pagingState = PagingState(),
                            selectedTransferType = InvestmentTransactionType.All
                        )
                    )
                )
                dispatch(InvestmentWalletHistoryUiAction.GetOrders)
            }

            InvestmentWalletHistoryUiAction.DismissCoinPickerSheet -> {
                uiState.uiModel?.copy(
                    showCoinPickerSheet = false
                )?.let { setState(StickyState.Success(it)) }
            }

            InvestmentWalletHistoryUiAction.DismissDatePickerSheet -> {
                uiState.uiModel?.copy(
                    showDatePickerSheet = false
                )?.let { setState(StickyState.Success(it)) }
            }

            InvestmentWalletHistoryUiAction.DismissTransactionDetailSheet -> {
                uiState.uiModel?.copy(
                    showTransactionDetailSheet = false
                )?.let { setState(StickyState.Success(it)) }
            }

            // Resets only the type to All, keeping the date range and coin, then reloads from the
            // first page.
            InvestmentWalletHistoryUiAction.OnDeclineTransferTypeFilter -> {
                setState(
                    StickyState.Success(
                        uiState.uiModel?.copy(
                            selectedTransferType = InvestmentTransactionType.All,
                            pagingState = PagingState()
                        )
                    )
                )
                dispatch(InvestmentWalletHistoryUiAction.GetOrders)
            }
        }
    }

    /**
     * Merges the received page into the current paging state through withPage. If the model has no
     * paging state, a fresh PagingState is used instead. The whole model is then set as a success
     * state.
     */
    private fun getInvestments(page: Pagination<InvestmentTransaction>) {
        uiState.uiModel?.copy(
            pagingState = uiState.uiModel?.pagingState?.withPage(page) ?: PagingState()
        )?.let {
            setState(
                StickyState.Success(
                    it
                )
            )
        }
    }

    /**
     * Clears only isLoading, leaving the loaded items, the filters and the sheet flags as they
     * are; it does nothing when there is no model.
     */
    private fun finish() {
        uiState.uiModel?.let { it.copy(pagingState = it.pagingState.copy(isLoading = false)) }
            ?.let { setState(StickyState.Success(it)) }
    }

}
