package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.deposit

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
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.TransactionTypeModel
import com.cytario.services.pro.assets.domain.usecase.mainWallet.GetTransactionHistoryUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class DepositHistoryViewModel @Inject constructor(
    private val getTransactionHistoryUseCase: GetTransactionHistoryUseCase,
    savedStateHandle: SavedStateHandle
) : BaseViewModel<DepositHistoryUiModel, UiState<DepositHistoryUiModel>, DepositHistoryUiAction>(
    initialState = StickyState.Success(
        DepositHistoryUiModel(
            filter = TransactionType.All,
            pagingState = PagingState(),
            selectedRange = null,
            hasFilter = false
        )
    )
) {

    /**
     * Coin id comes from the navigation route arguments and is fixed for the life of this view
     * model.
     */
    private val coinId: String =
        savedStateHandle.toRoute<NavRoutes.MultiWallet.CoinAssetDetail>().coinId

    init {
        // Loads the first page as soon as the view model is created, using the All filter and no
        // date range from the initial state.
        dispatch(DepositHistoryUiAction.GetHistories)
    }

    override fun reduceState(action: DepositHistoryUiAction) {
        when (action) {
            is DepositHistoryUiAction.OnSelectedFilter -> {
                viewModelScope.launch {
                    // State is moved to Loading with the new filter and reset paging before
                    // GetHistories is dispatched, since GetHistories reads the filter and page
                    // from the current state.
                    setState(
                        StickyState.Loading(
                            currentState().uiModel?.copy(
                                pagingState = PagingState(),
                                filter = action.transactionType,
                                hasFilter = true
                            )
                        )
                    )
                    dispatch(DepositHistoryUiAction.GetHistories)
                }
            }

            // Clears both the date range and the type filter, but hasFilter is left as it was.
            DepositHistoryUiAction.OnCancelAllFilters -> {
                viewModelScope.launch {
                    setState(
                        StickyState.Loading(
                            currentState().uiModel?.copy(
                                selectedRange = null,
                                pagingState = PagingState(),
                                filter = TransactionType.All
                            )
                        )
                    )
                    dispatch(DepositHistoryUiAction.GetHistories)
                }
            }

            // Only the date range is cleared; the transaction type filter and hasFilter stay as
            // they were.
            DepositHistoryUiAction.OnCancelDateFilter -> {
                viewModelScope.launch {
                    setState(
                        StickyState.Loading(
                            currentState().uiModel?.copy(
                                selectedRange = null,
                                pagingState = PagingState()
                            )
                        )
                    )
                    dispatch(DepositHistoryUiAction.GetHistories)
                }
            }

            // Resetting the type filter also clears hasFilter, while the date range is kept.
            DepositHistoryUiAction.OnCancelTransactionTypeFilter -> {
                viewModelScope.launch {
                    setState(
                        StickyState.Loading(
                            currentState().uiModel?.copy(
                                pagingState = PagingState(),
                                filter = TransactionType.All,
                                hasFilter = false
                            )
                        )
                    )
                    dispatch(DepositHistoryUiAction.GetHistories)
                }
            }

            is DepositHistoryUiAction.OnHistoryDetailClicked -> {}

            is DepositHistoryUiAction.OnSelectedRange -> {
                // A new range keeps the current type filter; paging restarts so items from the old
                // range are dropped.
                viewModelScope.launch {
                    setState(
                        StickyState.Loading(
                            currentState().uiModel?.copy(
                                selectedRange = action.range,
                                pagingState = PagingState()
                            )
                        )
                    )
                    dispatch(DepositHistoryUiAction.GetHistories)
                }
            }

            DepositHistoryUiAction.GetHistories -> {

                // Marks loading and clears empty and error flags before the request, keeping
                // existing items visible; if there is no ui model, a default PagingState is used.
                setUiModelByState(
                    currentState().uiModel?.copy(
                        pagingState = currentState().uiModel?.pagingState?.copy(
                            loading = true,
                            empty = false,
                            error = false
                        ) ?: PagingState()
                    )
                )

                // Page defaults to 1 when there is no paging state or nextKey; every filter change
                // resets paging to a fresh PagingState so the query restarts from its first page
                // with the new filter.
                loadData(
                    dataSource = getTransactionHistoryUseCase.getTransactionHistory(
                        group = TransactionGroup.DEPOSIT,
                        // Filter entries after the first map to a deposit type; any other value sends no type filter
                        when (currentState().uiModel?.filter?.ordinal) {
                            // Mapping goes by the enum's ordinal, so reordering or inserting
                            // TransactionType entries silently changes which deposit type is
                            // requested; ordinal 0 and any later entry fall to null and request
                            // all deposit types.
                            1 -> TransactionTypeModel.DepositFromBlockchainNetwork
                            2 -> TransactionTypeModel.DepositFromTordaTro
                            3 -> TransactionTypeModel.DepositFromBitBot
                            4 -> TransactionTypeModel.DepositByInternalTransfer
                            5 -> TransactionTypeModel.GiftCard
                            else -> null
                        },
                        dateFrom = getStartOfDayEpoch(
                            parsePersianDate(
                                currentState().uiModel?.selectedRange?.startDate
                            )
                        ),
                        dateTo = getEndOfDayEpoch(
                            parsePersianDate(
                                currentState().uiModel?.selectedRange?.endDate
                            )
                        ),
                        coinIds = coinId,
                        null,
                        null,
                        page = currentState().uiModel?.pagingState?.nextKey
                            ?: 1
                    ),
                    action = action,
                    onSuccess = { result ->

                        val pagination = result.data
                        val items = pagination?.results

                        val uiModel = currentState().uiModel
                        if (uiModel != null) {
                            val pagingState = uiModel.pagingState
                            if (items != null && !items.isEmpty()) {

                                // Appends to the list object held in the current paging state
                                // before the copy below, so the new Success state shares that same
                                // list; page results accumulate in place rather than through a
                                // fresh list.
                                currentState().uiModel?.pagingState?.items?.addAll(items)

                                val pageNumber = pagingState.nextKey

                                StickyState.Success(
                                    uiModel.copy(
                                        pagingState = pagingState.copy(
                                            loading = false,
                                            error = false,
                                            isReached = pagination?.lastPage == pageNumber.toString(),
                                            nextKey = pageNumber + 1
                                        )
                                    )
                                )

                            } else {

                                // An empty or missing result on any page sets empty, including a
                                // later page after earlier items were loaded; nextKey is left
                                // unchanged so a retry asks for the same page.
                                StickyState.Success(
                                    uiModel.copy(
                                        pagingState = pagingState.copy(
                                            loading = false,
                                            empty = true,
                                            error = false
                                        )
                                    )
                                )
                            }
                        } else {
                            // With no ui model there is nothing to merge into, so the current
                            // state is returned unchanged.
                            currentState()
                        }
                    },
                    onError = {
                        StickyState.Success(
                            currentState().uiModel?.copy(
                                pagingState = currentState().uiModel?.pagingState?.copy(
                                    loading = false,
                                    error = true
                                ) ?: PagingState()
                            )
                        )
                    },
                    showProgress = false
                )
            }
        }
    }
}
