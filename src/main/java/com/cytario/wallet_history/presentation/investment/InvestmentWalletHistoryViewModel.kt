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
     * The initial state already marks paging as loading, so the first fetch starts here without a
     * separate loading step.
     */
    init {
        onUiAction(InvestmentWalletHistoryUiAction.GetOrders)
    }

    override fun reduceState(action: InvestmentWalletHistoryUiAction) {
        when (action) {
            InvestmentWalletHistoryUiAction.GetOrders -> {
                // The selected range holds Persian calendar dates; they are converted to epoch
                // values covering the whole of the first and last day, so transactions on the end
                // date are included.
                val startEpoch = getStartOfDayEpoch(
                    parsePersianDate(uiState.value?.selectedDate?.startDate)
                )
                val endEpoch = getEndOfDayEpoch(
                    parsePersianDate(uiState.value?.selectedDate?.endDate)
                )
                // Every filter change resets pagingState before calling GetOrders, so nextKey is
                // null and the request starts at page 1; otherwise a new filter would continue
                // from the old page number. The full-screen loading flag is passed only for the
                // first page, so later pages keep the list visible while loading.
                execute(
                    flow = investmentTransactionsUseCase.getInvestmentTransactions(
                        type = uiState.value?.selectedTransferType?.typeCode,
                        startDate = startEpoch,
                        endDate = endEpoch,
                        symbol = uiState.value?.selectedCoinSymbol,
                        page = uiState.value?.pagingState?.nextKey ?: 1
                    ),
                    onError = { setState(LooseState.Error(it)) },
                    action = action,
                    isLoading = uiState.value?.pagingState?.isFirstPage() == true,
                    onSuccess = { data, paging -> getInvestments(data, paging) },
                    onFinish = { finish() }
                )
            }

            is InvestmentWalletHistoryUiAction.OnDateSelected -> {
                // A null range means the picker was cleared, which falls back to the default last
                // 90 days rather than an unbounded query.
                setState(
                    StickyState.Success(
                        uiState.value?.copy(
                            selectedDate = action.range ?: createLast90DaysRange(),
                            pagingState = PagingState()
                        )
                    )
                )

                // The reload must come after setState, because GetOrders reads the filters and the
                // page key from the current state.
                onUiAction(InvestmentWalletHistoryUiAction.GetOrders)
            }

            InvestmentWalletHistoryUiAction.OnBackClicked -> {
                setState(LooseState.PopUp(false))
            }

            // The show and dismiss actions change only one visibility flag each. When uiState is
            // null no state is emitted, unlike the filter actions, which wrap a possibly null
            // copy.
            InvestmentWalletHistoryUiAction.ShowCoinPickerSheet -> {
                uiState.value?.copy(
                    showCoinPickerSheet = true
                )?.let { setState(StickyState.Success(it)) }
            }

            InvestmentWalletHistoryUiAction.ShowDatePickerSheet -> {
                uiState.value?.copy(
                    showDatePickerSheet = true
                )?.let { setState(StickyState.Success(it)) }
            }

            InvestmentWalletHistoryUiAction.ShowFilterSheet -> {
                uiState.value?.copy(
                    showFilterSheet = true
                )?.let { setState(StickyState.Success(it)) }
            }

            InvestmentWalletHistoryUiAction.ShowTransactionDetailSheet -> {
                uiState.value?.copy(
                    showTransactionDetailSheet = true
                )?.let { setState(StickyState.Success(it)) }
            }

            // Refresh keeps every filter and only resets paging, so the list reloads from page 1
            // with the same query.
            InvestmentWalletHistoryUiAction.OnRefresh -> {
                setState(StickyState.Success(uiState.value?.copy(pagingState = PagingState())))

                onUiAction(InvestmentWalletHistoryUiAction.GetOrders)
            }

            is InvestmentWalletHistoryUiAction.OnCoinSelected -> {
                setState(
                    StickyState.Success(
                        uiState.value?.copy(
                            selectedCoinSymbol = action.symbol,
                            pagingState = PagingState()
                        )
                    )
                )

                onUiAction(InvestmentWalletHistoryUiAction.GetOrders)
            }

            is InvestmentWalletHistoryUiAction.OnTransferTypeClicked -> {
                setState(
                    StickyState.Success(
                        uiState.value?.copy(
                            selectedTransferType = action.type,
                            pagingState = PagingState()
                        )
                    )
                )

                onUiAction(InvestmentWalletHistoryUiAction.GetOrders)
            }

            InvestmentWalletHistoryUiAction.DismissFilterSheet -> {
                uiState.value?.copy(
                    showFilterSheet = false
                )?.let { setState(StickyState.Success(it)) }
            }

            is InvestmentWalletHistoryUiAction.OnHistoryDetailsClicked -> {
                // This launches the update on viewModelScope, so it runs after the current reduce
                // call instead of inside it. The transaction id and the open-sheet flag are set in
                // one copy so the detail sheet never opens without an id.
                viewModelScope.launch {
                    setState(
                        StickyState.Success(
                            uiState.value?.copy(
                                selectedTransactionId = action.transactionDetails.id,
                                showTransactionDetailSheet = true
                            )
                        )
                    )
                }
            }

            // Restores the same filter defaults as the initial state, except that sheet visibility
            // flags are left as they are.
            InvestmentWalletHistoryUiAction.OnDeclineAllFilters -> {
                setState(
                    StickyState.Success(
                        uiState.value?.copy(
                            selectedDate = createLast90DaysRange(),
                            selectedCoinSymbol = null,
                            pagingState = PagingState(),
                            selectedTransferType = InvestmentTransactionType.All
                        )
                    )
                )
                onUiAction(InvestmentWalletHistoryUiAction.GetOrders)
            }

            InvestmentWalletHistoryUiAction.DismissCoinPickerSheet -> {
                uiState.value?.copy(
                    showCoinPickerSheet = false
                )?.let { setState(StickyState.Success(it)) }
            }

            InvestmentWalletHistoryUiAction.DismissDatePickerSheet -> {
                uiState.value?.copy(
                    showDatePickerSheet = false
                )?.let { setState(StickyState.Success(it)) }
            }

            InvestmentWalletHistoryUiAction.DismissTransactionDetailSheet -> {
                uiState.value?.copy(
                    showTransactionDetailSheet = false
                )?.let { setState(StickyState.Success(it)) }
            }

            InvestmentWalletHistoryUiAction.OnDeclineTransferTypeFilter -> {
                setState(
                    StickyState.Success(
                        uiState.value?.copy(
                            selectedTransferType = InvestmentTransactionType.All,
                            pagingState = PagingState()
                        )
                    )
                )
                onUiAction(InvestmentWalletHistoryUiAction.GetOrders)
            }
        }
    }

    /**
     * Appends one page to the accumulated list and stores the next page number returned with it;
     * null entries from the response are dropped before mapping to UI items. If pagingState is
     * somehow null, it falls back to an empty PagingState instead of keeping stale items.
     */
    private fun getInvestments(data: List<InvestmentTransactionsModel?>, paging: Int) {
        uiState.value?.copy(
            pagingState = uiState.value?.pagingState?.appendPage(
                data = data.filterNotNull().toUi(),
                nextKey = paging
            ) ?: PagingState()
        )?.let {
            setState(
                StickyState.Success(
                    it
                )
            )
        }
    }

    /**
     * Runs after the request completes, whether it succeeded or failed, and clears only the
     * loading flag so the items already loaded stay on screen.
     */
    private fun finish() {
        uiState.value?.copy(pagingState = uiState.value?.pagingState?.copy(isLoading = false))
            ?.let { setState(StickyState.Success(it)) }
    }

}
