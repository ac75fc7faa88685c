/*
 * Loads the withdraw transaction history for a wallet tab one page at a time, and reloads it
 * whenever a filter changes. Each filter action writes the new selections and a fresh PagingState
 * into the sticky state, then sends GetOrders. GetOrders reads every query input back from that
 * state, maps the tab's type and status choices to domain values, and fetches through load. A
 * successful page is merged into the paging state. A failure keeps the model but marks its paging
 * state as errored. The state must be written before GetOrders is sent, because selections exist
 * nowhere else.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.withdraw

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
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.TransactionTypeModel
import com.cytario.services.pro.assets.domain.usecase.mainWallet.GetTransactionHistoryUseCase
import com.cytario.wallet_history.presentation.component.withPage
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.TransactionOverallDetails

/**
 * Starts in Loading with the default filters: the last 90 days, all types, all statuses and no
 * coin.
 */
@HiltViewModel
internal class WithdrawHistoryTabViewModel @Inject constructor(
    private val getTransactionHistoryUseCase: GetTransactionHistoryUseCase,
) : BaseViewModel<WithdrawHistoryTabUiModel, UiState<WithdrawHistoryTabUiModel>, WithdrawHistoryTabUiAction>(
    StickyState.Loading(
        WithdrawHistoryTabUiModel(
            selectedCoinSymbol = null,
            selectedDate = createLast90DaysRange(),
            selectedOrderType = WithdrawTransactionType.All,
            selectedOrderStatus = WithdrawStatus.All,
            pagingState = PagingState(),
        )
    )
) {

    init {
        // Triggers the first fetch with the default filters as soon as the view model is created.
        sendAction(WithdrawHistoryTabUiAction.GetOrders)
    }

    override fun reduceState(action: WithdrawHistoryTabUiAction) {
        when (action) {
            WithdrawHistoryTabUiAction.GetOrders -> {
                // Runs only for pages after the first. It keeps the model in Success and flags
                // only the paging state as loading, so rows already shown stay visible. If uiModel
                // is null the comparison is false, so nothing changes here.
                if (currentState().uiModel?.pagingState?.isFirstPage == false) {
                    setState(
                        StickyState.Success(
                            uiModel = currentState().uiModel?.copy(
                                pagingState = currentState().uiModel?.pagingState?.copy(
                                    isLoading = true,
                                    isEmpty = false,
                                    isError = false
                                ) ?: PagingState()
                            )
                        )
                    )
                }

                // Converts the selected Persian date strings into an epoch range that runs from
                // the start of the first day to the end of the last day.
                val startDate =
                    getStartOfDayEpoch(parsePersianDate(currentState().uiModel?.selectedDate?.startDate))
                val endDate =
                    getEndOfDayEpoch(parsePersianDate(currentState().uiModel?.selectedDate?.endDate))
                val coin = currentState().uiModel?.selectedCoinSymbol
                val groupType = TransactionGroup.WITHDRAW
                // Done maps to Successful and InProgress to InProgress. All, or a missing model,
                // maps to null, which sends no status filter.
                val status = when (currentState().uiModel?.selectedOrderStatus) {
                    WithdrawStatus.Done -> TransactionStatus.Successful
                    WithdrawStatus.InProgress -> TransactionStatus.InProgress
                    else -> null
                }

                // Falls back to 1 when the paging state has no next key yet.
                val page = currentState().uiModel?.pagingState?.nextKey ?: 1

                // All, or a missing model, maps to null, which sends no type filter. Each other
                // tab type maps to exactly one domain transaction type.
                val orederType = when(currentState().uiModel?.selectedOrderType){
                    WithdrawTransactionType.Shaba -> TransactionTypeModel.WithdrawToBankAccount
                    WithdrawTransactionType.Crypto -> TransactionTypeModel.WithdrawToBlockchainNetwork
                    WithdrawTransactionType.GiftCard -> TransactionTypeModel.GiftCard
                    WithdrawTransactionType.Internal -> TransactionTypeModel.WithdrawForInternalTransfer
                    else -> null
                }

                // The full-screen loader is shown only for the first page; later pages rely on the
                // isLoading flag set above. On error, the state becomes Error and keeps the
                // current model with isLoading cleared and isError set. The action is passed along
                // with it.
                load(
                    useCase = getTransactionHistoryUseCase.getTransactionHistory(
                        transactionGroup = groupType,
                        transactionType = orederType,
                        startTime = startDate,
                        endTime = endDate,
                        keyword = coin,
                        ioType = null,
                        transactionStatus = status,
                        limit = page
                    ),
                    action = action,
                    showLoading = currentState().uiModel?.pagingState?.isFirstPage == true,
                    onError = { error ->
                        setState(StickyState.Error(currentState().uiModel?.let { it.copy(pagingState = it.pagingState.copy(isLoading = false, isError = true)) }, error.message.orEmpty(), null, action))
                    },
                ) { result ->
                    // Each page's rows are added after those shown; the last page ends the list.
                    val pageResult = result.data as Pagination<TransactionOverallDetails>
                    // If there is no model, the fetched page is discarded.
                    currentState().uiModel?.let { model ->
                        setState(StickyState.Success(model.copy(pagingState = model.pagingState.withPage(pageResult))))
                    }
                }
            }

            is WithdrawHistoryTabUiAction.OnDateSelected -> viewModelScope.launch {
                // A null date resets the range to the last 90 days. Paging is replaced so the next
                // fetch reads the new range and fresh paging.
                setState(
                    StickyState.Loading(
                        currentState().uiModel?.copy(
                            selectedDate = action.date ?: createLast90DaysRange(),
                            pagingState = PagingState()
                        )
                    )
                )
                // Sent after setState, so GetOrders sees the updated date and paging.
                sendAction(WithdrawHistoryTabUiAction.GetOrders)
            }

            WithdrawHistoryTabUiAction.OnDeclineAllFilters -> viewModelScope.launch {
                // Resets every filter to its default: type, status, date range and coin.
                setState(
                    StickyState.Loading(
                        currentState().uiModel?.copy(
                            selectedOrderType = WithdrawTransactionType.All,
                            selectedOrderStatus = WithdrawStatus.All,
                            selectedDate = createLast90DaysRange(),
                            pagingState = PagingState(),
                            selectedCoinSymbol = null
                        )
                    )
                )
                // Fetches again using the defaults just written.
                sendAction(WithdrawHistoryTabUiAction.GetOrders)
            }

            WithdrawHistoryTabUiAction.OnDeclineFilters -> viewModelScope.launch {
                // Clears only the type and status. Unlike OnDeclineAllFilters, it keeps the
                // selected date range and coin.
                setState(
                    StickyState.Loading(
                        currentState().uiModel?.copy(
                            selectedOrderType = WithdrawTransactionType.All,
                            selectedOrderStatus = WithdrawStatus.All,
                            pagingState = PagingState()
                        )
                    )
                )
                // Fetches again with the remaining date and coin filters.
                sendAction(WithdrawHistoryTabUiAction.GetOrders)
            }

            WithdrawHistoryTabUiAction.OnRefresh -> viewModelScope.launch {
                // Keeps every filter and replaces only the paging state, so the list reloads under
                // the same selections.
                setState(
                    StickyState.Loading(
                        currentState().uiModel?.copy(
                            pagingState = PagingState()
                        )
                    )
                )
                // Fetches again with the unchanged filters.
                sendAction(WithdrawHistoryTabUiAction.GetOrders)
            }

            is WithdrawHistoryTabUiAction.OnSelectedCoin -> viewModelScope.launch {
                // A null coin gives a null symbol, so the next fetch sends no keyword.
                setState(
                    StickyState.Loading(
                        currentState().uiModel?.copy(
                            selectedCoinSymbol = action.coin?.symbol,
                            pagingState = PagingState()
                        )
                    )
                )
                // Fetches again, filtered by the new coin symbol.
                sendAction(WithdrawHistoryTabUiAction.GetOrders)
            }

            is WithdrawHistoryTabUiAction.OnSelectedFilters -> viewModelScope.launch {
                // Stores the status and type exactly as chosen. GetOrders later turns All into no
                // filter.
                setState(
                    StickyState.Loading(
                        currentState().uiModel?.copy(
                            selectedOrderStatus = action.status,
                            pagingState = PagingState(),
                            selectedOrderType = action.type
                        )
                    )
                )
                // Fetches again using the new status and type.
                sendAction(WithdrawHistoryTabUiAction.GetOrders)
            }

            is WithdrawHistoryTabUiAction.OnOrderHistoryClicked -> {}
        }
    }
}
