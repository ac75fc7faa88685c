package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.transfer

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
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.filterSheets.TransferTypeFilter
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.IOType
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.TransactionGroup
import com.cytario.services.pro.assets.domain.usecase.mainWallet.GetTransactionHistoryUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class TransferHistoryViewModel @Inject constructor(
    private val transactionHistoryUseCase: GetTransactionHistoryUseCase,
    savedStateHandle: SavedStateHandle
) :
    BaseViewModel<TransferHistoryUiModel, UiState<TransferHistoryUiModel>, TransferHistoryUiAction>(
        StickyState.Success(
            data = TransferHistoryUiModel(
                range = null,
                filter = TransferTypeFilter.All,
                pagingState = PagingState()
            )
        )
    ) {
    /**
     * Reading the route from saved state throws if the screen was not opened with a
     * CoinAssetDetail route.
     */
    private val coinAssetId =
        savedStateHandle.toRoute<NavRoutes.MultiWallet.CoinAssetDetail>().coinAssetId

    override fun reduceState(action: TransferHistoryUiAction) {
        when (action) {
            TransferHistoryUiAction.GetHistories -> {
                // Loading flags are set before the request so the list shows progress while
                // existing items stay visible; isEmpty and isError from a previous page are
                // cleared.
                updateUiModel(
                    uiState.uiModel?.let {
                        it.copy(
                            pagingState = it.pagingState.copy(
                                isLoading = true,
                                isEmpty = false,
                                isError = false
                            )
                        )
                    }
                )

                // With no range selected the null date strings still pass through
                // parsePersianDate, so the request bounds then depend on how those helpers treat
                // null.
                val start =
                    uiState.uiModel?.range?.getStartDate().parsePersianDate().getStartOfDayEpoch()
                val end =
                    uiState.uiModel?.range?.getEndDate().parsePersianDate().getEndOfDayEpoch()


                // Paging starts at 1 when no key is stored; a fresh PagingState from any filter
                // change restarts the count.
                val nextKey = uiState.uiModel?.pagingState?.nextKey ?: 1
                // The All filter, or a missing model, maps to a null ioType, requesting both
                // directions.
                val ioType = when (uiState.uiModel?.filter) {
                    TransferTypeFilter.Incremental -> IOType.Incremental
                    TransferTypeFilter.Decremental -> IOType.Decremental
                    else -> null
                }

                loadPage(
                    fetch = transactionHistoryUseCase.getTransactionHistory(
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
                        StickyState.Success(
                            uiState.uiModel?.let {
                                // On failure only the flags change; items and nextKey stay, so a
                                // retry continues from the failed page.
                                it.copy(
                                    pagingState = it.pagingState.copy(
                                        isLoading = false,
                                        isError = true
                                    )
                                )
                            }
                        )
                    },
                    onSuccess = { result ->
                        val pagination = result.data
                        val data = pagination?.data
                        uiState.uiModel?.let {
                            if (!data.isNullOrEmpty()) {
                                // Pages accumulate in the existing items list in place; copy()
                                // below keeps the same list reference, so every earlier page stays
                                // ahead of the new one.
                                uiState.uiModel?.pagingState?.items?.addAll(
                                    data
                                )
                                // nextKey holds the page just requested; it only advances after a
                                // non-empty page, so an error or empty result leaves the same page
                                // to be re-requested by the next GetHistories.
                                val currentKey = it.pagingState.nextKey
                                StickyState.Success(
                                    it.copy(
                                        pagingState = it.pagingState.copy(
                                            isLoading = false,
                                            isError = false,
                                            isFirstPage = pagination?.totalPages == currentKey.toString(),
                                            nextKey = currentKey + 1
                                        )
                                    )
                                )
                            } else {
                                // An empty or null page sets isEmpty without advancing nextKey;
                                // items already loaded are kept.
                                StickyState.Success(
                                    it.copy(
                                        pagingState = it.pagingState.copy(
                                            isLoading = false,
                                            isEmpty = true,
                                            isError = false
                                        )
                                    )
                                )
                            }

                        } ?: uiState
                    }
                )
            }

            is TransferHistoryUiAction.OnSelectedRange -> viewModelScope.launch {
                // Each filter change clears paging before fetching, so results of different
                // filters never mix in one list.
                updateUiState(
                    StickyState.Loading(uiState.uiModel?.copy(
                        range = action.range,
                        pagingState = PagingState()
                    ))
                )
                // The fetch is sent after the state update, so GetHistories reads the new range
                // and the reset nextKey.
                sendAction(TransferHistoryUiAction.GetHistories)
            }

            is TransferHistoryUiAction.OnSelectedTransferTypeFilter -> viewModelScope.launch {
                updateUiState(
                    StickyState.Loading(uiState.uiModel?.copy(
                        filter = action.type,
                        pagingState = PagingState()
                    ))
                )
                sendAction(TransferHistoryUiAction.GetHistories)
            }

            // Clearing all filters matches the initial state given to the base class.
            TransferHistoryUiAction.OnCancelAllFilters -> viewModelScope.launch {
                updateUiState(
                    StickyState.Loading(uiState.uiModel?.let {
                        // The model is rebuilt from defaults only when one exists; a null model
                        // stays null.
                        TransferHistoryUiModel(
                            range = null,
                            filter = TransferTypeFilter.All,
                            pagingState = PagingState()
                        )
                    })
                )
                sendAction(TransferHistoryUiAction.GetHistories)
            }

            TransferHistoryUiAction.OnCancelDateFilter -> viewModelScope.launch {
                updateUiState(
                    StickyState.Loading(uiState.uiModel?.copy(
                        range = null,
                        pagingState = PagingState()
                    ))
                )
                sendAction(TransferHistoryUiAction.GetHistories)

            }

            TransferHistoryUiAction.OnCancelTransferTypeFilter -> viewModelScope.launch {
                updateUiState(
                    StickyState.Loading(uiState.uiModel?.copy(
                        filter = TransferTypeFilter.All,
                        pagingState = PagingState()
                    ))
                )
                sendAction(TransferHistoryUiAction.GetHistories)

            }

            is TransferHistoryUiAction.OnHistoryDetailClicked -> {}
        }
    }

    /**
     * The first page loads as soon as the view model is created, using the default All filter and
     * no date range.
     */
    init {
        sendAction(TransferHistoryUiAction.GetHistories)
    }
}
