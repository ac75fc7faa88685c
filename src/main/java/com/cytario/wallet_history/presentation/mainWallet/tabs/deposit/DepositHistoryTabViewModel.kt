/*
 * Drives the deposit history tab: it holds the chosen coin, date range and deposit type, plus the
 * paging state, in one UI model inside the base view model's state. Every filter change and
 * refresh first swaps in a Loading state with a fresh PagingState, then dispatches GetOrders.
 * GetOrders reads the current filters and page key, asks the use case for that page, and merges
 * the result into the paging state. This order matters: GetOrders reads whatever state is current
 * when it runs, so the reset must land before the dispatch or the new filters would be appended to
 * the old list.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.deposit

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
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.TransactionTypeModel
import com.cytario.services.pro.assets.domain.usecase.mainWallet.GetTransactionHistoryUseCase
import com.cytario.wallet_history.presentation.component.withPage
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.TransactionOverallDetails

/**
 * Starts in Loading with no coin filter, the last 90 days as the range, every deposit type, and an
 * empty PagingState; the filter-clearing actions below restore these same defaults.
 */
@HiltViewModel
class DepositHistoryTabViewModel @Inject constructor(
    private val transactionHistoryUseCase: GetTransactionHistoryUseCase,
) : BaseViewModel<DepositHistoryTabUiModel, UiState<DepositHistoryTabUiModel>, DepositHistoryTabUiAction>(
    initialState = StickyState.Loading(
        uiModel = DepositHistoryTabUiModel(
            selectedCoinSymbol = null,
            selectedDate = createLast90DaysRange(),
            selectedOrderStatus = DepositTransactionType.All,
            pagingState = PagingState()
        )
    ),
) {

    /**
     * Loads the first page as soon as the view model is built, using the initial state passed to
     * the base constructor.
     */
    init {
        dispatch(DepositHistoryTabUiAction.GetOrders)
    }

    /**
     * A getter with no backing field, so each use calls currentState() again; the load callbacks
     * below therefore read the state as it is when they run, not as it was when the action
     * started.
     */
    private val state: UiState<DepositHistoryTabUiModel> @JvmName("currentStateValue") get() = currentState()

    override fun reduceState(action: DepositHistoryTabUiAction) {
        when (action) {

            DepositHistoryTabUiAction.GetOrders -> {
                // Runs only when a later page is requested, flagging the existing list as loading
                // more and clearing any earlier error. A first page skips this and relies on
                // showLoading below. If there is no UI model, the comparison is null == false,
                // which is false, so nothing is set.
                if (state.uiModel?.pagingState?.isFirstPage == false) {
                    setState(
                        StickyState.Success(
                            state.uiModel?.copy(
                                pagingState = state.uiModel?.pagingState?.copy(
                                    isLoading = true,
                                    isError = false,
                                    endReached = false
                                ) ?: PagingState()
                            )
                        )
                    )
                }

                // The request asks for the deposit group, with the mapped type filter, the start
                // of day of the start date and the end of day of the end date (both parsed as
                // Persian dates), and the chosen coin symbol. Two arguments are passed as null,
                // and the page is nextKey, or 1 when there is none yet.
                val flow = transactionHistoryUseCase.getTransactionHistory(
                    TransactionGroup.DEPOSIT,
                    when (state.uiModel?.selectedOrderStatus) {
                        // "All" sends no type filter, so every deposit type is returned.
                        DepositTransactionType.All -> null
                        DepositTransactionType.DepositFromBank -> TransactionTypeModel.DepositFromBank
                        DepositTransactionType.AutoDeposit -> TransactionTypeModel.AutoDeposit
                        DepositTransactionType.ByDepositID -> TransactionTypeModel.DepositByDepositID
                        DepositTransactionType.CardToCard -> TransactionTypeModel.CardToCardDeposit
                        DepositTransactionType.InviteFriends -> TransactionTypeModel.DepositFromInviteFriends
                        DepositTransactionType.BotTrade -> TransactionTypeModel.DepositFromBitBot
                        DepositTransactionType.CustomerClub -> TransactionTypeModel.DepositFromCustomerClub
                        DepositTransactionType.GiftCard -> TransactionTypeModel.GiftCard
                        DepositTransactionType.Support -> TransactionTypeModel.Support
                        // With no UI model or no selected type, the request also goes out with no
                        // type filter.
                        null -> null
                        // Remaining types have no transaction type filter
                        else -> null
                    },
                    getStartOfDayEpoch(
                        parsePersianDate(state.uiModel?.selectedDate?.startDate)
                    ),
                    getEndOfDayEpoch(
                        parsePersianDate(state.uiModel?.selectedDate?.endDate)
                    ),
                    state.uiModel?.selectedCoinSymbol,
                    null,
                    null,
                    state.uiModel?.pagingState?.nextKey ?: 1
                )
                // The full-screen loading state is shown only for the first page; later pages rely
                // on the paging flags set above. On error the current model is kept, with
                // isLoading turned off and isError turned on, and the failed action is passed into
                // the Error state.
                load(
                    useCase = flow,
                    action = action,
                    showLoading = state.uiModel?.pagingState?.isFirstPage == true,
                    onError = { error ->
                        setState(StickyState.Error(state.uiModel?.let { it.copy(pagingState = it.pagingState.copy(isLoading = false, isError = true)) }, error.message.orEmpty(), null, action))
                    },
                ) { result ->
                    // Each page's rows are added after those shown; the last page ends the list.
                    val page = result.data as Pagination<TransactionOverallDetails>
                    // If the UI model is null by the time the result arrives, the page is dropped
                    // and the state is left unchanged.
                    state.uiModel?.let { model ->
                        setState(StickyState.Success(model.copy(pagingState = model.pagingState.withPage(page))))
                    }
                }
            }

            // Clears only the deposit type filter; the date range and coin stay as the user set
            // them.
            DepositHistoryTabUiAction.OnDeclineFilters -> {
                viewModelScope.launch {
                    setState(
                        StickyState.Loading(
                            uiModel = state.uiModel?.copy(
                                selectedOrderStatus = DepositTransactionType.All,
                                pagingState = PagingState()
                            )
                        )
                    )
                    // Dispatched after the reset so that GetOrders sees the fresh paging state and
                    // starts a new list instead of appending to the old one.
                    dispatch(DepositHistoryTabUiAction.GetOrders)
                }
            }

            // Restores every filter to the initial defaults: all types, the last 90 days, and no
            // coin.
            DepositHistoryTabUiAction.OnDeclineAllFilters -> {
                viewModelScope.launch {
                    setState(
                        StickyState.Loading(
                            uiModel = state.uiModel?.copy(
                                selectedOrderStatus = DepositTransactionType.All,
                                pagingState = PagingState(),
                                selectedDate = createLast90DaysRange(),
                                selectedCoinSymbol = null
                            )
                        )
                    )
                    dispatch(DepositHistoryTabUiAction.GetOrders)
                }
            }

            is DepositHistoryTabUiAction.OnDateSelected -> {
                // A null date falls back to the last 90 days, so the request always has a range.
                viewModelScope.launch {
                    setState(
                        StickyState.Loading(
                            uiModel = state.uiModel?.copy(
                                selectedDate = action.date ?: createLast90DaysRange(),
                                pagingState = PagingState()
                            )
                        )
                    )
                    dispatch(DepositHistoryTabUiAction.GetOrders)
                }
            }

            is DepositHistoryTabUiAction.OnSelectedCoin -> {
                // A null coin sets the symbol to null, which removes the coin filter from the next
                // request.
                viewModelScope.launch {
                    setState(
                        StickyState.Loading(
                            uiModel = state.uiModel?.copy(
                                selectedCoinSymbol = action.coin?.symbol,
                                pagingState = PagingState()
                            )
                        )
                    )
                    dispatch(DepositHistoryTabUiAction.GetOrders)
                }
            }

            is DepositHistoryTabUiAction.OnSelectedOrderStatus -> {
                // Stores the chosen deposit type, which GetOrders maps to a transaction type
                // filter, and restarts paging.
                viewModelScope.launch {
                    setState(
                        StickyState.Loading(
                            uiModel = state.uiModel?.copy(
                                selectedOrderStatus = action.type,
                                pagingState = PagingState()
                            )
                        )
                    )
                    dispatch(DepositHistoryTabUiAction.GetOrders)
                }
            }

            // Keeps every filter and only restarts paging, so the list is reloaded from its first
            // page.
            DepositHistoryTabUiAction.OnRefresh -> {
                viewModelScope.launch {
                    setState(
                        StickyState.Loading(
                            uiModel = state.uiModel?.copy(
                                pagingState = PagingState()
                            )
                        )
                    )
                    dispatch(DepositHistoryTabUiAction.GetOrders)
                }
            }

            is DepositHistoryTabUiAction.OnOrderHistoryClicked -> {}
        }
    }

}
