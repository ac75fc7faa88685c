/*
 * Loads the deposit transaction history of one coin page by page and keeps the filter state that
 * the screen shows. The filter actions replace the type filter or date range, reset paging,
 * publish a Loading state that still carries the updated model, and then dispatch GetHistories.
 * GetHistories marks the paging state as loading, builds a request from the current type, range,
 * coin symbol and next page key, and merges the returned page into the paging state or flags an
 * error. The UI model is the state every branch reads and writes, so each branch must update it
 * before it dispatches the next load.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.deposit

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
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.TransactionGroup
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.TransactionTypeModel
import com.cytario.services.pro.assets.domain.usecase.mainWallet.GetTransactionHistoryUseCase
import com.cytario.wallet_history.presentation.component.withPage
import com.cytario.wallet_history.presentation.mainWallet.tabs.deposit.DepositTransactionType

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * The initial state is a Success holding an unfiltered model with an empty paging state, so the
 * screen has a model to read before the first page arrives.
 */
@HiltViewModel
class DepositHistoryViewModel @Inject constructor(
    private val getTransactionHistoryUseCase: GetTransactionHistoryUseCase,
    savedStateHandle: SavedStateHandle
) : BaseViewModel<DepositHistoryUiModel, UiState<DepositHistoryUiModel>, DepositHistoryUiAction>(
    initialState = StickyState.Success(
        DepositHistoryUiModel(
            filter = DepositTransactionType.All,
            pagingState = PagingState(),
            selectedRange = null,
            hasFilter = false
        )
    )
) {

    /**
     * The coin comes from the navigation route arguments and is fixed for the life of this view
     * model: its symbol, which the history request filters by (the route's coinId is never given).
     */
    private val coinId: String =
        savedStateHandle.toRoute<NavRoutes.MultiWallet.CoinAssetDetail>().symbol

    init {
        // The first fetch starts as soon as the view model is built; if the paging state's next
        // key is null, the request asks for page 1.
        dispatch(DepositHistoryUiAction.GetHistories)
    }

    /**
     * Every branch except the detail click, which does nothing here, ends in a GetHistories load,
     * either directly or through a dispatch after the model has been updated.
     */
    override fun reduceState(action: DepositHistoryUiAction) {
        when (action) {
            is DepositHistoryUiAction.OnSelectedFilter -> {
                // A fresh PagingState drops the rows already loaded and the page key, so the newly
                // chosen type is fetched from its first page instead of being appended to rows of
                // the old type.
                viewModelScope.launch {
                    setState(
                        StickyState.Loading(
                            currentState().uiModel?.copy(
                                pagingState = PagingState(),
                                filter = action.transactionType,
                                hasFilter = true
                            )
                        )
                    )
                    // This dispatch comes after setState because GetHistories reads the filter
                    // through currentState(); dispatching first would load with the old filter.
                    dispatch(DepositHistoryUiAction.GetHistories)
                }
            }

            // Clears both the date range and the type filter, and resets hasFilter.
            DepositHistoryUiAction.OnCancelAllFilters -> {
                viewModelScope.launch {
                    setState(
                        StickyState.Loading(
                            currentState().uiModel?.copy(
                                selectedRange = null,
                                pagingState = PagingState(),
                                filter = DepositTransactionType.All,
                                hasFilter = false
                            )
                        )
                    )
                    dispatch(DepositHistoryUiAction.GetHistories)
                }
            }

            // Only the date range and paging are reset here; the type filter and hasFilter keep
            // their values.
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

            // hasFilter becomes false here even while a date range is still selected, because only
            // this flag and the type are reset.
            DepositHistoryUiAction.OnCancelTransactionTypeFilter -> {
                viewModelScope.launch {
                    setState(
                        StickyState.Loading(
                            currentState().uiModel?.copy(
                                pagingState = PagingState(),
                                filter = DepositTransactionType.All,
                                hasFilter = false
                            )
                        )
                    )
                    dispatch(DepositHistoryUiAction.GetHistories)
                }
            }

            is DepositHistoryUiAction.OnHistoryDetailClicked -> {}

            is DepositHistoryUiAction.OnSelectedRange -> {
                // hasFilter is not touched when a range is picked, so choosing only a date range
                // leaves the flag as it was.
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

                // Only the flags change and the existing rows and next key are kept, so a later
                // page is added to what is shown. The fallback PagingState() is used only when the
                // model itself is null.
                updateModel(
                    currentState().uiModel?.copy(
                        pagingState = currentState().uiModel?.pagingState?.copy(
                            isLoading = true,
                            isEmpty = false,
                            isError = false
                        ) ?: PagingState()
                    )
                )

                // The request asks for the DEPOSIT group, with the mapped type or null for All,
                // the selected range's start and end dates turned into start-of-day and end-of-day
                // epochs, the coin symbol and the page key. showLoading is false because the
                // paging flags set above carry the loading indicator. On error the state returns
                // to Success with isLoading false and isError true, and the loaded rows are kept.
                // For example, with GiftCard selected, no range and a null next key, the request
                // is for gift card deposits of this coin from page 1.
                load(
                    useCase = getTransactionHistoryUseCase.getTransactionHistory(
                        TransactionGroup.DEPOSIT,
                        // Each deposit type maps to its transaction type; All sends no type filter
                        when (currentState().uiModel?.filter) {
                            DepositTransactionType.BlockchainNetwork -> TransactionTypeModel.DepositFromBlockchainNetwork
                            DepositTransactionType.CustomerClub -> TransactionTypeModel.DepositFromCustomerClub
                            DepositTransactionType.BotTrade -> TransactionTypeModel.DepositFromBitBot
                            DepositTransactionType.InternalTransfer -> TransactionTypeModel.DepositByInternalTransfer
                            DepositTransactionType.GiftCard -> TransactionTypeModel.GiftCard
                            DepositTransactionType.DepositFromBank -> TransactionTypeModel.DepositFromBank
                            DepositTransactionType.AutoDeposit -> TransactionTypeModel.AutoDeposit
                            DepositTransactionType.ByDepositID -> TransactionTypeModel.DepositByDepositID
                            DepositTransactionType.CardToCard -> TransactionTypeModel.CardToCardDeposit
                            DepositTransactionType.InviteFriends -> TransactionTypeModel.DepositFromInviteFriends
                            DepositTransactionType.Support -> TransactionTypeModel.Support
                            else -> null
                        },
                        getStartOfDayEpoch(
                            parsePersianDate(
                                currentState().uiModel?.selectedRange?.startDate
                            )
                        ),
                        getEndOfDayEpoch(
                            parsePersianDate(
                                currentState().uiModel?.selectedRange?.endDate
                            )
                        ),
                        coinId,
                        null,
                        null,
                        currentState().uiModel?.pagingState?.nextKey
                            ?: 1
                    ),
                    action = action,
                    showLoading = false,
                    onError = {
                        setState(StickyState.Success(
                            currentState().uiModel?.copy(
                                pagingState = currentState().uiModel?.pagingState?.copy(
                                    isLoading = false,
                                    isError = true
                                ) ?: PagingState()
                            )
                        ))
                    },
                ) { result ->
                    // Each page's rows are added after those shown; the last page ends the list.
                    currentState().uiModel?.let { uiModel ->
                        setState(StickyState.Success(uiModel.copy(pagingState = uiModel.pagingState.withPage(result.data as Pagination<TransactionOverallDetails>))))
                    }
                }
            }
        }
    }
}
