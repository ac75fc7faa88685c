/*
 * Loads and pages the transfer transactions for a wallet history tab, filtered by coin symbol,
 * date range and direction. Every action except GetOrders and OnOrderHistoryClicked updates the
 * filters or resets paging to a fresh PagingState, emits a Loading state holding the new model,
 * and then dispatches GetOrders. GetOrders reads the model held in uiState to build the use-case
 * query, then folds the returned page into the paging state. The model is the only shared state,
 * so it must be updated before GetOrders runs or the query would use the old filters.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.transfer

import androidx.lifecycle.viewModelScope
import com.cytario.core.presentation.newDatePicker.createLast90DaysRange
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.util.ext.getEndOfDayEpoch
import com.cytario.core.ui.util.ext.getStartOfDayEpoch
import com.cytario.core.ui.util.ext.parsePersianDate
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.IOType
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.TransactionGroup
import com.cytario.services.pro.assets.domain.usecase.mainWallet.GetTransactionHistoryUseCase
import com.cytario.wallet_history.presentation.component.withPage
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.TransactionOverallDetails

/**
 * Starts in Loading with no coin, the last 90 days, all directions and an empty PagingState, which
 * is the same model OnDeclineAllFilters rebuilds.
 */
@HiltViewModel
class TransferHistoryTabViewModel @Inject constructor(
    private val getTransactionHistoryUseCase: GetTransactionHistoryUseCase
) : BaseViewModel<TransferHistoryTabUiModel, UiState<TransferHistoryTabUiModel>, TransferHistoryTabUiAction>(
    initialState = StickyState.Loading(
        TransferHistoryTabUiModel(
            selectedCoinSymbol = null,
            selectedDate = createLast90DaysRange(),
            selectedTransferType = TransferType.All,
            pagingState = PagingState()
        )
    )
) {
    init {
        // Loads the first page as soon as the view model is created, with no call needed from the
        // screen.
        dispatch(TransferHistoryTabUiAction.GetOrders)
    }

    /**
     * Filter branches run on viewModelScope and emit the new model before they dispatch GetOrders,
     * so the nested GetOrders reads the updated filters.
     */
    override fun reduceState(action: TransferHistoryTabUiAction) {
        when (action) {
            TransferHistoryTabUiAction.GetOrders -> {
                // Loading a further page: keep the current list visible and mark the paging state as loading
                if (uiState.value.uiModel?.pagingState?.isFirstPage == false) {
                    // The check compares with false, so a null model (where the safe call gives
                    // null) skips this branch. The else fallback to PagingState() is only there to
                    // satisfy the nullable copy.
                    emitState(
                        StickyState.Success(
                            uiState.value.uiModel?.copy(
                                pagingState = uiState.value.uiModel?.pagingState?.copy(
                                    isLoading = true,
                                    isError = false,
                                    endReached = false
                                ) ?: PagingState()
                            )
                        )
                    )
                }
                // Start and end come from parsed Persian date strings taken to start-of-day and
                // end-of-day epochs, so the whole end day is included. The paging state's nextKey
                // is passed as limit and falls back to 1 when the model or key is null. The full
                // loading indicator shows only for a first page. On failure an Error state keeps
                // the model with isLoading false and isError true, so the filters and the rows
                // already loaded stay visible.
                load(
                    useCase = getTransactionHistoryUseCase.getTransactionHistory(
                        transactionGroup = TransactionGroup.TRANSFER,
                        transactionType = null,
                        startTime = getStartOfDayEpoch(parsePersianDate(uiState.value.uiModel?.selectedDate?.startDate)),
                        endTime = getEndOfDayEpoch(parsePersianDate(uiState.value.uiModel?.selectedDate?.endDate)),
                        keyword = uiState.value.uiModel?.selectedCoinSymbol,
                        ioType = when (uiState.value.uiModel?.selectedTransferType) {
                            // A transfer type of All and a missing type both send no ioType
                            // filter. Only Increase and Decrease narrow the query.
                            TransferType.All -> null
                            TransferType.Increase -> IOType.Incremental
                            TransferType.Decrease -> IOType.Decremental
                            null -> null
                        },
                        transactionStatus = null,
                        limit = uiState.value.uiModel?.pagingState?.nextKey ?: 1
                    ),
                    action = action,
                    showLoading = uiState.value.uiModel?.pagingState?.isFirstPage == true,
                    onError = { error ->
                        emitState(StickyState.Error(uiState.value.uiModel?.let { it.copy(pagingState = it.pagingState.copy(isLoading = false, isError = true)) }, error.message.orEmpty(), null, action))
                    },
                ) { result ->
                    // Each page's rows are added after those shown; the last page ends the list.
                    val page = result.data as Pagination<TransactionOverallDetails>
                    // The model is read when the result arrives, not when the request started. If
                    // the model is null, the page is dropped and no state is emitted.
                    uiState.value.uiModel?.let { model ->
                        emitState(StickyState.Success(model.copy(pagingState = model.pagingState.withPage(page))))
                    }
                }
            }

            is TransferHistoryTabUiAction.OnDateSelected -> {
                // A null date falls back to a new last-90-days range. The paging reset makes the
                // following GetOrders load a first page.
                viewModelScope.launch {
                    emitState(
                        StickyState.Loading(
                            uiState.value.uiModel?.let {
                                it.copy(
                                    selectedDate = action.date ?: createLast90DaysRange(),
                                    pagingState = PagingState()
                                )
                            }
                        )
                    )
                    dispatch(TransferHistoryTabUiAction.GetOrders)
                }
            }

            TransferHistoryTabUiAction.OnDeclineAllFilters -> {
                viewModelScope.launch {
                    emitState(
                        StickyState.Loading(
                            uiState.value.uiModel?.let {
                                // Rebuilds the same defaults as the initial state rather than
                                // copying, and does so only when a model exists; otherwise Loading
                                // is emitted with a null model.
                                TransferHistoryTabUiModel(
                                    selectedCoinSymbol = null,
                                    selectedDate = createLast90DaysRange(),
                                    selectedTransferType = TransferType.All,
                                    pagingState = PagingState()
                                )
                            }
                        )
                    )
                    dispatch(TransferHistoryTabUiAction.GetOrders)
                }
            }

            TransferHistoryTabUiAction.OnDeclineStatusFilter -> {
                viewModelScope.launch {
                    emitState(
                        uiState.value.uiModel?.copy(
                            selectedTransferType = TransferType.All,
                            pagingState = PagingState()
                        ).let {
                            StickyState.Loading(
                                it
                            )
                        }
                    )
                    dispatch(TransferHistoryTabUiAction.GetOrders)
                }
            }

            is TransferHistoryTabUiAction.OnOrderHistoryClicked -> {

            }

            // Keeps every filter and only clears paging, so the list reloads from its first page.
            TransferHistoryTabUiAction.OnRefresh -> {
                viewModelScope.launch {
                    emitState(
                        uiState.value.uiModel?.copy(
                            pagingState = PagingState()
                        ).let {
                            StickyState.Loading(
                                it
                            )
                        }
                    )
                    dispatch(TransferHistoryTabUiAction.GetOrders)
                }
            }

            is TransferHistoryTabUiAction.OnSelectedCoin -> {
                // A null coin clears the symbol, and the following query then sends no keyword.
                viewModelScope.launch {
                    emitState(
                        uiState.value.uiModel?.copy(
                            selectedCoinSymbol = action.coin?.symbol,
                            pagingState = PagingState()
                        ).let {

                            StickyState.Loading(
                                it
                            )
                        }
                    )
                    dispatch(TransferHistoryTabUiAction.GetOrders)

                }

            }

            is TransferHistoryTabUiAction.OnSelectedTransferType -> {
                // The chosen type replaces the current one as is. GetOrders maps it to an ioType
                // when it builds the query.
                viewModelScope.launch {
                    emitState(
                        uiState.value.uiModel?.copy(
                            selectedTransferType = action.type,
                            pagingState = PagingState()
                        ).let { StickyState.Loading(it) }
                    )
                    dispatch(TransferHistoryTabUiAction.GetOrders)

                }
            }
        }
    }

}
