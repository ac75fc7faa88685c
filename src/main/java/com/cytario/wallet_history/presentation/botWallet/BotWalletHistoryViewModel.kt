/*
 * Drives a screen listing a bot wallet's transactions, filtered by date range, coin symbol and
 * transfer direction, and loaded page by page. The screen's choices are all kept in the ui model,
 * and GetOrders reads them back from the current state to build each request, so every filter
 * action first writes its change (resetting paging) and only then dispatches GetOrders. Each
 * loaded page is merged into the paging state by withPage. Opening a transaction records its id in
 * the model and also emits it through eventFlow.
 */
package com.cytario.wallet_history.presentation.botWallet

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
import com.cytario.services.pro.assets.domain.entity.botWallet.transaction.BotTransactionSide
import com.cytario.services.pro.assets.domain.usecase.botWallet.GetBotTransactionsUseCase
import com.cytario.wallet_history.presentation.botWallet.model.BotTransferType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.services.pro.assets.domain.entity.botWallet.transaction.BotTransactionOverallDetails
import com.cytario.wallet_history.presentation.component.withPage

/** The model of the state the screen is shown, as the view model's handlers read it. */
private val StateFlow<UiState<BotWalletHistoryUiModel>>.uiModel get() = value.uiModel

/**
 * Starts as a success state with empty paging, the last 90 days, no coin, no selected transaction
 * and transfer type All, so the request made from init uses exactly these defaults.
 */
@HiltViewModel
class BotWalletHistoryViewModel @Inject constructor(
    private val getBotTransactionsUseCase: GetBotTransactionsUseCase
) : BaseViewModel<BotWalletHistoryUiModel, UiState<BotWalletHistoryUiModel>, BotWalletHistoryUiAction>(
    initialState = StickyState.Success(
        uiModel = BotWalletHistoryUiModel(
            pagingState = PagingState(),
            selectedDate = createLast90DaysRange(),
            selectedCoinSymbol = null,
            selectedTransactionId = null,
            selectedTransferType = BotTransferType.All
        )
    )
) {
    /**
     * Created with no replay and no buffer, so an id emitted while nothing collects is dropped,
     * and emit suspends until current collectors take it.
     */
    private val _eventFlow = MutableSharedFlow<String?>()
    val eventFlow: SharedFlow<String?> = _eventFlow.asSharedFlow()

    /**
     * Loads the first page as soon as the view model is created, with no action needed from the
     * screen.
     */
    init {
        dispatch(BotWalletHistoryUiAction.GetOrders)
    }

    /**
     * Filter actions share one pattern: launch, copy the model with a fresh PagingState plus the
     * changed fields, then dispatch GetOrders. Swapping those two steps would send the old page
     * key and filters.
     */
    override fun reduceState(uiAction: BotWalletHistoryUiAction) {
        when (uiAction) {
            BotWalletHistoryUiAction.GetOrders -> {
                // The selected dates are Persian calendar strings; taking start of day for the
                // first and end of day for the last makes both boundary days fully included.
                val fromEpoch = getStartOfDayEpoch(parsePersianDate(uiState.uiModel?.selectedDate?.startDate))
                val toEpoch = getEndOfDayEpoch(parsePersianDate(uiState.uiModel?.selectedDate?.endDate))
                val coinSymbol = uiState.uiModel?.selectedCoinSymbol
                // Only Input and Output narrow the request; All, or a missing model, passes a null
                // side and so sets no direction filter.
                val side = when (uiState.uiModel?.selectedTransferType) {
                    BotTransferType.Input -> BotTransactionSide.Inputs
                    BotTransferType.Output -> BotTransactionSide.Outputs
                    else -> null
                }
                // When there is no next key, for example right after a reset, the request asks for
                // page 1.
                val paging = uiState.uiModel?.pagingState?.nextKey ?: 1

                val pagedFlow = getBotTransactionsUseCase(
                    query = coinSymbol,
                    side = side,
                    startTime = fromEpoch,
                    endTime = toEpoch,
                    page = paging
                )

                // The first page shows the screen's loader, a later one the list's footer; each page's
                // rows are added after those shown and the last page ends the list.
                uiState.uiModel?.pagingState?.takeUnless { it.isFirstPage }?.let { paging ->
                    setState(StickyState.Success(uiState.uiModel?.copy(pagingState = paging.copy(isLoading = true, isError = false))))
                }
                // Only the first page uses load's own loading display; later pages rely on the
                // isLoading flag set just above.
                load(
                    useCase = pagedFlow,
                    action = uiAction,
                    showLoading = uiState.uiModel?.pagingState?.isFirstPage == true,
                ) { result ->
                    @Suppress("UNCHECKED_CAST")
                    val page = result.data as Pagination<BotTransactionOverallDetails>
                    // Nothing is stored if the model is null; otherwise the page's rows and keys
                    // are folded into the current paging state.
                    uiState.uiModel?.let { model -> setState(StickyState.Success(model.copy(pagingState = model.pagingState.withPage(page)))) }
                }
            }

            is BotWalletHistoryUiAction.OnDateSelected -> {
                // An empty range from the picker falls back to the last 90 days instead of leaving
                // the date filter unset.
                viewModelScope.launch {
                    val newState = uiState.uiModel?.copy(
                        pagingState = PagingState(),  // ← Reset paging for new filter
                        selectedDate = uiAction.range ?: createLast90DaysRange()
                    )
                    updateUiModel(newState)
                    dispatch(BotWalletHistoryUiAction.GetOrders)
                }
            }

            // Puts back every filter default from the initial state; only selectedTransactionId
            // keeps its value.
            BotWalletHistoryUiAction.OnDeclineAllFilters -> {
                viewModelScope.launch {
                    setState(
                        StickyState.Success(
                            uiState.uiModel?.copy(
                                pagingState = PagingState(),  // ← Reset paging for new filter
                                selectedDate = createLast90DaysRange(),
                                selectedCoinSymbol = null,
                                selectedTransferType = BotTransferType.All
                            )
                        )
                    )
                    dispatch(BotWalletHistoryUiAction.GetOrders)
                }
            }

            // Only the direction filter goes back to All; the date range and coin stay as they
            // were.
            BotWalletHistoryUiAction.OnDeclineTransferTypeFilter -> {
                viewModelScope.launch {
                    setState(
                        StickyState.Success(
                            uiState.uiModel?.copy(
                                pagingState = PagingState(),  // ← Reset paging for new filter
                                selectedTransferType = BotTransferType.All
                            )
                        )
                    )
                    dispatch(BotWalletHistoryUiAction.GetOrders)
                }
            }

            is BotWalletHistoryUiAction.OnHistoryDetailsClicked -> {
                // A transaction with a null id is ignored: no state change and no event.
                uiAction.transactionDetails.id?.let {
                    viewModelScope.launch {
                        setState(
                            StickyState.Success(
                                uiState.uiModel?.copy(
                                    selectedTransactionId = it,
                                )
                            )
                        )
                        // Emitted after setState, so a collector reacting to the id already finds
                        // it stored in the model.
                        _eventFlow.emit(it)
                    }
                }
            }

            // Keeps every filter and only clears paging, so the reload starts again at page 1 with
            // the screen's loader.
            BotWalletHistoryUiAction.OnRefresh -> {
                viewModelScope.launch {
                    setState(
                        StickyState.Success(
                            uiState.uiModel?.copy(
                                pagingState = PagingState(), // ← Reset paging
                            )
                        )
                    )
                    dispatch(BotWalletHistoryUiAction.GetOrders)
                }
            }

            is BotWalletHistoryUiAction.OnCoinSelected -> {
                // The symbol becomes the query of the next request; list and paging start over.
                viewModelScope.launch {
                    setState(
                        StickyState.Success(
                            uiState.uiModel?.copy(
                                pagingState = PagingState(),  // ← Reset paging for new filter
                                selectedCoinSymbol = uiAction.symbol
                            )
                        )
                    )
                    dispatch(BotWalletHistoryUiAction.GetOrders)
                }
            }

            is BotWalletHistoryUiAction.OnTransferTypeClicked -> {
                // The chosen type is mapped to a transaction side when GetOrders builds the
                // request.
                viewModelScope.launch {
                    setState(
                        StickyState.Success(
                            uiState.uiModel?.copy(
                                pagingState = PagingState(),  // ← Reset paging for new filter
                                selectedTransferType = uiAction.type
                            )
                        )
                    )
                    dispatch(BotWalletHistoryUiAction.GetOrders)
                }
            }

            BotWalletHistoryUiAction.OnBackClicked -> {
                // Back sets a LooseState pop-up with false; no request is made and the model is
                // not copied here.
                setState(LooseState.PopUp(false))
            }
        }
    }
}
