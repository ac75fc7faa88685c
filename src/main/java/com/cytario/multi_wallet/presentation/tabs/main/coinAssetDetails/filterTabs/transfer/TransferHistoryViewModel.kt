/*
 * Loads one coin's transfer history page by page and keeps the active date range, direction filter
 * and paging flags in the shared UI model. Every action goes through reduceState. GetHistories
 * reads the current model to build the request, calls the use case, and merges each result into
 * the paging state. Each filter action first resets paging and sets a Loading state, then sends
 * GetHistories so the list is fetched again under the new filters. The init block sends
 * GetHistories once, so the first page is requested when the view model is created.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.transfer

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
import com.cytario.wallet_history.presentation.component.withPage
import com.cytario.wallet_history.presentation.mainWallet.tabs.transfer.TransferType
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.IOType
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.TransactionGroup
import com.cytario.services.pro.assets.domain.usecase.mainWallet.GetTransactionHistoryUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Starts as Success with no range, the All filter and an empty PagingState, so the first fetch is
 * shown through the paging flags and not a full-screen loading state.
 */
@HiltViewModel
class TransferHistoryViewModel @Inject constructor(
    private val transactionHistoryUseCase: GetTransactionHistoryUseCase,
    savedStateHandle: SavedStateHandle
) :
    BaseViewModel<TransferHistoryUiModel, UiState<TransferHistoryUiModel>, TransferHistoryUiAction>(
        StickyState.Success(
            TransferHistoryUiModel(
                range = null,
                filter = TransferType.All,
                pagingState = PagingState()
            )
        )
    ) {
    /**
     * Reading the route from saved state throws if the screen was not opened with a
     * CoinAssetDetail route. The history request filters by the coin's symbol (the route's
     * coinAssetId is never given).
     */
    private val coinAssetId =
        savedStateHandle.toRoute<NavRoutes.MultiWallet.CoinAssetDetail>().symbol

    override fun reduceState(action: TransferHistoryUiAction) {
        when (action) {
            TransferHistoryUiAction.GetHistories -> {
                // Marks paging as loading and clears any earlier empty or error flag before the
                // request. If the model is null, null is passed on unchanged.
                updateModel(
                    uiState.value.uiModel?.let {
                        it.copy(
                            pagingState = it.pagingState.copy(
                                isLoading = true,
                                isEmpty = false,
                                isError = false
                            )
                        )
                    }
                )

                // The start uses the start of its day and the end uses the end of its day, so a
                // range from one date to the same date covers that whole day.
                val start =
                    getStartOfDayEpoch(parsePersianDate(uiState.value.uiModel?.range?.startDate))
                val end =
                    getEndOfDayEpoch(parsePersianDate(uiState.value.uiModel?.range?.endDate))


                // When no key is stored, page 1 is requested.
                val nextKey = uiState.value.uiModel?.pagingState?.nextKey ?: 1
                // Increase maps to Incremental and Decrease to Decremental. All, or a missing
                // model, sends a null ioType, so the request names no direction.
                val ioType = when (uiState.value.uiModel?.filter) {
                    TransferType.Increase -> IOType.Incremental
                    TransferType.Decrease -> IOType.Decremental
                    else -> null
                }

                // showLoading is false because the pagingState flags set above already show
                // progress. The request is for the TRANSFER group, filtered by the route's symbol,
                // at page nextKey.
                load(
                    useCase = transactionHistoryUseCase.getTransactionHistory(
                        TransactionGroup.TRANSFER,
                        null,
                        start,
                        end,
                        coinAssetId,
                        ioType,
                        null,
                        nextKey
                    ),
                    action = action,
                    showLoading = false,
                    onError = {
                        setState(StickyState.Success(
                            uiState.value.uiModel?.let {
                                // The state stays Success with isError set, so rows that are
                                // already loaded remain visible and only the paging flags change.
                                it.copy(
                                    pagingState = it.pagingState.copy(
                                        isLoading = false,
                                        isError = true
                                    )
                                )
                            }
                        ))
                    },
                    onSuccess = { result ->
                        // Each page's rows are added after those shown; the last page ends the list.
                        uiState.value.uiModel?.let {
                            // withPage merges the new page into the existing paging state.
                            setState(StickyState.Success(it.copy(pagingState = it.pagingState.withPage(result.data as Pagination<TransactionOverallDetails>))))
                        }
                    }
                )
            }

            is TransferHistoryUiAction.OnSelectedRange -> viewModelScope.launch {
                // A fresh PagingState drops the old rows and page key, so the new range starts
                // again at page 1 and does not append to results from the previous range.
                setState(
                    StickyState.Loading(uiState.value.uiModel?.copy(
                        range = action.range,
                        pagingState = PagingState()
                    ))
                )
                // GetHistories reads the model set just above, so it must come after setState.
                sendAction(TransferHistoryUiAction.GetHistories)
            }

            is TransferHistoryUiAction.OnSelectedTransferTypeFilter -> viewModelScope.launch {
                // Same reset as for a range change, applied to the direction filter.
                setState(
                    StickyState.Loading(uiState.value.uiModel?.copy(
                        filter = action.type,
                        pagingState = PagingState()
                    ))
                )
                sendAction(TransferHistoryUiAction.GetHistories)
            }

            TransferHistoryUiAction.OnCancelAllFilters -> viewModelScope.launch {
                setState(
                    StickyState.Loading(uiState.value.uiModel?.let {
                        // Rebuilds the initial model, but only when a model exists. A null model
                        // stays null.
                        TransferHistoryUiModel(
                            range = null,
                            filter = TransferType.All,
                            pagingState = PagingState()
                        )
                    })
                )
                sendAction(TransferHistoryUiAction.GetHistories)
            }

            // Clears only the range and keeps the direction filter.
            TransferHistoryUiAction.OnCancelDateFilter -> viewModelScope.launch {
                setState(
                    StickyState.Loading(uiState.value.uiModel?.copy(
                        range = null,
                        pagingState = PagingState()
                    ))
                )
                sendAction(TransferHistoryUiAction.GetHistories)

            }

            // Resets only the direction to All and keeps the date range.
            TransferHistoryUiAction.OnCancelTransferTypeFilter -> viewModelScope.launch {
                setState(
                    StickyState.Loading(uiState.value.uiModel?.copy(
                        filter = TransferType.All,
                        pagingState = PagingState()
                    ))
                )
                sendAction(TransferHistoryUiAction.GetHistories)

            }

            is TransferHistoryUiAction.OnHistoryDetailClicked -> {}
        }
    }

    /**
     * Requests the first page as soon as the view model is created.
     */
    init {
        sendAction(TransferHistoryUiAction.GetHistories)
    }
}
