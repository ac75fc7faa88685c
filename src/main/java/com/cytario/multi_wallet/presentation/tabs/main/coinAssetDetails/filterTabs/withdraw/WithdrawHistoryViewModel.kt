/*
 * Drives a paged, filterable list of withdrawal transactions for a single coin. The state holds a
 * transaction-type filter, a status filter, an optional Persian date range and paging state. Each
 * filter, range, cancel or refresh action resets paging, publishes a Loading state carrying the
 * new model, and then dispatches GetHistories. GetHistories turns the current model into request
 * arguments and asks the use case for the next page, handing each result to
 * WithdrawHistoryResultHandler. The order matters because GetHistories reads the model back from
 * state instead of taking it as a parameter.
 */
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
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.TransactionGroup
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.TransactionStatus
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.TransactionTypeModel
import com.cytario.services.pro.assets.domain.usecase.mainWallet.GetTransactionHistoryUseCase
import com.cytario.wallet_history.presentation.mainWallet.tabs.withdraw.WithdrawStatus
import com.cytario.wallet_history.presentation.mainWallet.tabs.withdraw.WithdrawTransactionType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Starts as a Success state with no type or status filter, no date range and empty paging, so the
 * first load requests every withdrawal for the coin.
 */
@HiltViewModel
internal class WithdrawHistoryViewModel @Inject constructor(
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
     * The coin comes from the CoinAssetDetail route arguments and is fixed for the life of this
     * view model: its symbol, which the history request filters by (the route's coinId is never given).
     */
    private val coinId: String = savedStateHandle.toRoute<NavRoutes.MultiWallet.CoinAssetDetail>().symbol

    /**
     * Reads the current state on every access, so each read in reduceState sees what setState or
     * updateModel last stored, and it is null when that state carries no model.
     */
    private val uiModel: WithdrawHistoryUiModel? get() = currentState().uiModel

    init {
        // Loads the first page as soon as the view model is created, using the default filters
        // from initialState.
        onAction(WithdrawHistoryUiAction.GetHistories)
    }

    /**
     * Only GetHistories builds a request; every other action rebuilds the model and then routes
     * back into GetHistories.
     */
    override fun reduceState(action: WithdrawHistoryUiAction) {
        when (val withdrawAction = action) {
            is WithdrawHistoryUiAction.GetHistories -> {
                // Marks a page load as in progress and clears an earlier error; if uiModel is
                // null the copy is null too, and the fallback PagingState is never applied.
                updateModel(
                    uiModel?.copy(
                        pagingState = uiModel?.pagingState?.copy(isLoading = true, isError = false, isEmpty = false)
                            ?: PagingState()
                    )
                )
                // The request is built after the updateModel call above, so it reads the model
                // that already has isLoading set. When paging has no nextKey it asks for page 1.
                load(
                    useCase =
                        useCase.getTransactionHistory(
                            TransactionGroup.WITHDRAW,
                                when (uiModel?.filter1) {
                                    // All, and a null model through the else branch, put no type
                                    // filter on the request.
                                    WithdrawTransactionType.All -> null
                                    WithdrawTransactionType.Crypto -> TransactionTypeModel.WithdrawToBlockchainNetwork
                                    WithdrawTransactionType.Internal -> TransactionTypeModel.WithdrawForInternalTransfer
                                    WithdrawTransactionType.GiftCard -> TransactionTypeModel.GiftCard
                                    WithdrawTransactionType.Shaba -> TransactionTypeModel.WithdrawToBankAccount
                                    else -> null
                                },
                            getStartOfDayEpoch(
                                parsePersianDate(uiModel?.selectedRange?.startDate)
                            ),
                            getEndOfDayEpoch(
                                parsePersianDate(uiModel?.selectedRange?.endDate)
                            ),
                            coinId,
                            null,
                                when (uiModel?.filter2) {
                                    // In progress is mapped to the InProgress status; All and null
                                    // send no status filter.
                                    WithdrawStatus.Done -> TransactionStatus.Successful
                                    WithdrawStatus.InProgress -> TransactionStatus.InProgress
                                    else -> null
                                },
                            uiModel?.pagingState?.nextKey ?: 1
                        ),
                    action = withdrawAction,
                    showLoading = false,
                    onError = { setState(WithdrawHistoryResultHandler(this, 0)(it)) },
                    onSuccess = { setState(WithdrawHistoryResultHandler(this, 1)(it)) },
                )
            }

            is WithdrawHistoryUiAction.OnSelectedRange -> {
                // The reset and the reload run in a coroutine on viewModelScope, so both are
                // cancelled together with the view model.
                viewModelScope.launch {
                    // Replacing pagingState with a fresh PagingState drops nextKey, so the reload
                    // starts again at page 1 under the new range. If uiModel is null, newState is
                    // null as well.
                    val newState = uiModel?.copy(
                        selectedRange = withdrawAction.range,
                        pagingState = PagingState()
                    )
                    // This must be stored before onAction, because GetHistories takes
                    // selectedRange from uiModel. If it came later, the request would still use
                    // the old dates.
                    setState(StickyState.Loading(newState))
                    onAction(
                        WithdrawHistoryUiAction.GetHistories
                    )
                }
            }

            is WithdrawHistoryUiAction.OnCancelDateFilter -> {
                viewModelScope.launch {
                    // Clears only the date range and keeps both filters, so removing the dates
                    // still loads the list with the chosen type and status.
                    val newState = uiModel?.copy(
                        selectedRange = null,
                        pagingState = PagingState()
                    )
                    // Stores the model without a range first, so getStartOfDayEpoch and
                    // getEndOfDayEpoch in GetHistories receive parsed null dates.
                    setState(StickyState.Loading(newState))
                    onAction(
                        WithdrawHistoryUiAction.GetHistories
                    )
                }
            }

            is WithdrawHistoryUiAction.OnSelectedFilters -> {
                viewModelScope.launch {
                    // Both filters are replaced together from the action, while the date range is
                    // kept.
                    val newState = uiModel?.copy(
                        filter1 = withdrawAction.transactionType,
                        filter2 = withdrawAction.status,
                        pagingState = PagingState()
                    )
                    // The new filters must be in state before GetHistories maps filter1 and
                    // filter2 into the request.
                    setState(StickyState.Loading(newState))
                    onAction(
                        WithdrawHistoryUiAction.GetHistories
                    )
                }
            }

            is WithdrawHistoryUiAction.OnCancelFilters -> {
                viewModelScope.launch {
                    // Resets both filters to All and keeps the date range, unlike
                    // OnCancelAllFilters below.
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
                    // Resets the filters, the range and paging, which is the same model as
                    // initialState, but it is published as Loading.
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
                    // Keeps the filters and the range and resets only paging, so a refresh reloads
                    // from page 1 with the same criteria.
                    val newState = uiModel?.copy(pagingState = PagingState())
                    // Stored before the reload so GetHistories sees no nextKey and asks for the
                    // first page again.
                    setState(StickyState.Loading(newState))
                    onAction(
                        WithdrawHistoryUiAction.GetHistories)
                }
            }

            is WithdrawHistoryUiAction.OnHistoryDetailClicked -> {}
        }
    }
}
