package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.withdraw

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.util.ext.getEndOfDayEpoch
import com.cytario.core.ui.util.ext.getStartOfDayEpoch
import com.cytario.core.ui.util.ext.parsePersianDate
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.TransactionGroup
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.TransactionStatus
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.TransactionTypeModel
import com.cytario.services.pro.assets.domain.usecase.mainWallet.GetTransactionHistoryUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class WithdrawHistoryViewModel @Inject constructor(
    private val useCase: GetTransactionHistoryUseCase,
    savedStateHandle: SavedStateHandle
) : BaseViewModel<WithdrawHistoryUiModel, UiState<WithdrawHistoryUiModel>, WithdrawHistoryUiAction>(
    initialState = StickyState.Success(
        WithdrawHistoryUiModel(
            filter1 = WithdrawTransactionType.All,
            filter2 = WithdrawStatus.All,
            selectedRange = null,
            pagingState = PagingState()
        )
    )

) {
    /**
     * The coin id comes from the CoinAssetDetail route arguments and is fixed for the life of this
     * view model.
     */
    private val coinId: String = savedStateHandle.toRoute<NavRoutes.MultiWallet.CoinAssetDetail>().coinId

    init {
        // The first page loads as soon as the view model is created, using the initial All filters
        // and no date range.
        onAction(WithdrawHistoryUiAction.GetHistories)
    }

    override fun reduceState(action: UiAction) {
        // Every action sent to this view model must be a WithdrawHistoryUiAction; any other
        // UiAction fails this cast with a ClassCastException.
        when (val withdrawAction = action as WithdrawHistoryUiAction) {
            is WithdrawHistoryUiAction.GetHistories -> {
                // Marks a page load as in progress and clears earlier error or refresh flags; if
                // uiModel is null the copy is null too, and the fallback PagingState is never
                // applied.
                updateUiModel(
                    uiModel?.copy(
                        pagingState = uiModel?.pagingState?.copy(isLoadMore = true, isError = false, isRefreshing = false)
                            ?: PagingState()
                    )
                )
                // The query is built from uiModel as it stands right now, so filters, date range
                // and page must be written to state before GetHistories is dispatched, or the
                // request uses the old values.
                collectFlowResource(
                    flow =
                        useCase.getTransactionHistory(
                            group = TransactionGroup.WITHDRAW,
                            type =
                                when (uiModel?.filter1) {
                                    // All sends a null type, leaving the type out of the query;
                                    // any unmatched or null filter does the same.
                                    WithdrawTransactionType.All -> null
                                    WithdrawTransactionType.WithdrawToBlockchainNetwork -> TransactionTypeModel.WithdrawToBlockchainNetwork
                                    WithdrawTransactionType.WithdrawForInternalTransfer -> TransactionTypeModel.WithdrawForInternalTransfer
                                    WithdrawTransactionType.GiftCard -> TransactionTypeModel.GiftCard
                                    else -> null
                                },
                            createdAtStart = getStartOfDayEpoch(
                                uiModel?.selectedRange?.startDate.parsePersianDate()
                            ),
                            createdAtEnd = getEndOfDayEpoch(
                                uiModel?.selectedRange?.endDate.parsePersianDate()
                            ),
                            coinId = coinId,
                            null,
                            status =
                                when (uiModel?.filter2) {
                                    // Pending is mapped to the InProgress status; All and null
                                    // send no status filter.
                                    WithdrawStatus.Successful -> TransactionStatus.Successful
                                    WithdrawStatus.Pending -> TransactionStatus.InProgress
                                    else -> null
                                },
                            page = uiModel?.pagingState?.nextKey ?: 1
                        ),
                    onAction = withdrawAction,
                    showLoading = false,
                    handleSuccessResult = WithdrawHistoryResultHandler(this)::handleGetHistoriesSuccessResult,
                    handleErrorResult = WithdrawHistoryResultHandler(this)::handleGetHistoriesErrorResult
                )
            }

            is WithdrawHistoryUiAction.OnSelectedRange -> {
                viewModelScope.launch {
                    // Each filter change replaces pagingState with a fresh PagingState so the next
                    // request starts from page 1 instead of appending to results fetched under the
                    // old filter.
                    val newState = uiModel?.copy(
                        selectedRange = withdrawAction.range,
                        pagingState = PagingState()
                    )
                    // The new model is wrapped in Loading so the screen shows the reset state, and
                    // GetHistories then reads these values through uiModel.
                    setState(StickyState.Loading(newState))
                    onAction(
                        WithdrawHistoryUiAction.GetHistories
                    )
                }
            }

            is WithdrawHistoryUiAction.OnCancelDateFilter -> {
                viewModelScope.launch {
                    // Clearing only the date range keeps both type and status filters as they are.
                    val newState = uiModel?.copy(
                        selectedRange = null,
                        pagingState = PagingState()
                    )
                    setState(StickyState.Loading(newState))
                    onAction(
                        WithdrawHistoryUiAction.GetHistories
                    )
                }
            }

            is WithdrawHistoryUiAction.OnSelectedFilters -> {
                viewModelScope.launch {
                    val newState = uiModel?.copy(
                        filter1 = withdrawAction.transactionType,
                        filter2 = withdrawAction.status,
                        pagingState = PagingState()
                    )
                    setState(StickyState.Loading(newState))
                    onAction(
                        WithdrawHistoryUiAction.GetHistories
                    )
                }
            }

            is WithdrawHistoryUiAction.OnCancelFilters -> {
                viewModelScope.launch {
                    // Resets type and status to All but keeps any selected date range;
                    // OnCancelAllFilters clears the range as well.
                    val newState = uiModel?.copy(
                        filter1 = WithdrawTransactionType.All,
                        filter2 = WithdrawStatus.All,
                        pagingState = PagingState()
                    )
                    setState(StickyState.Loading(newState))
                    onAction(
                        WithdrawHistoryUiAction.GetHistories
                    )
                }
            }

            is WithdrawHistoryUiAction.OnCancelAllFilters -> {
                viewModelScope.launch {
                    val newState = uiModel?.copy(
                        filter1 = WithdrawTransactionType.All,
                        filter2 = WithdrawStatus.All,
                        selectedRange = null,
                        pagingState = PagingState()
                    )
                    setState(StickyState.Loading(newState))
                    onAction(
                        WithdrawHistoryUiAction.GetHistories)
                }
            }

            is WithdrawHistoryUiAction.OnRefresh -> {
                viewModelScope.launch {
                    // A refresh keeps every filter and only drops paging, so the list reloads from
                    // page 1 with the same query.
                    val newState = uiModel?.copy(pagingState = PagingState())
                    setState(StickyState.Loading(newState))
                    onAction(
                        WithdrawHistoryUiAction.GetHistories)
                }
            }

            is WithdrawHistoryUiAction.OnHistoryDetailClicked -> {}
        }
    }
}
