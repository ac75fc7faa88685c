/*
 * Loads one coin's OTC transaction history page by page, and restarts it from the first page when
 * the date range changes. Every load goes through GetHistories. It marks paging as loading, asks
 * for the page in nextKey within the start and end days of the selected range, then adds the page
 * or sets the error flag. Choosing or clearing a range first swaps in a model with a fresh
 * PagingState, so the GetHistories that follows starts over. The first load is sent from init,
 * with no range.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.otc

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
import com.cytario.services.pro.assets.domain.usecase.mainWallet.GetTransactionHistoryUseCase
import com.cytario.wallet_history.presentation.component.withPage
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class OTCHistoryViewModel @Inject constructor(
    private val transactionHistoryUseCase: GetTransactionHistoryUseCase,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel<OTCHistoryUiModel, UiState<OTCHistoryUiModel>, OTCHistoryUiAction>(
    StickyState.Success(
        OTCHistoryUiModel(
            selectedRange = null,
            pagingState = PagingState()
        )
    )
) {
    /**
     * The coin comes from the CoinAssetDetail route arguments and stays fixed for this view
     * model's life: its symbol, which the history request filters by (the route's coinId is never given).
     */
    private val coinId: String = savedStateHandle.toRoute<NavRoutes.MultiWallet.CoinAssetDetail>().symbol

    /**
     * Read afresh on each access, so the request arguments and the callbacks below see the model
     * current at that moment, not a copy taken when the action began.
     */
    private val state: UiState<OTCHistoryUiModel> @JvmName("currentStateValue") get() = currentState()

    init {
        // Starts the first load as soon as the view model exists, before any date range is picked.
        sendAction(OTCHistoryUiAction.GetHistories)
    }

    override fun reduceState(action: OTCHistoryUiAction) {
        when (action) {
            OTCHistoryUiAction.GetHistories ->{
                updateModel(state.uiModel?.run{
                    // Clears isEmpty and isError as well, so a retry after a failure shows only
                    // loading; if there is no model, run yields null.
                    copy(pagingState = state.uiModel?.pagingState?.copy(isLoading = true, isEmpty = false, isError = false)?: PagingState())
                })
                // A null nextKey asks for page 1, which is the case after a reset; the indicator
                // comes from pagingState.isLoading set above, not from showLoading.
                launchRequest(
                    request = transactionHistoryUseCase.getTransactionHistory(
                        TransactionGroup.OTC,
                        null,
                        getStartOfDayEpoch(parsePersianDate(state.uiModel?.selectedRange?.startDate)),
                        getEndOfDayEpoch(parsePersianDate(state.uiModel?.selectedRange?.endDate)),
                        coinId,
                        null,
                        null,
                        state.uiModel?.pagingState?.nextKey ?: 1
                    ),
                    action =OTCHistoryUiAction.GetHistories,
                    showLoading = false,
                    onSuccess = { result ->
                        // Each page's rows are added after those shown; the last page ends the list.
                        state.uiModel?.let { model ->
                            setState(StickyState.Success(model.copy(pagingState = model.pagingState.withPage(result.data as Pagination<TransactionOverallDetails>))))
                        }
                    },
                    onError = {
                        setState(StickyState.Success(state.uiModel?.run {
                            // Only the flags change, so rows already loaded and nextKey stay, and
                            // a retry asks for the same page again.
                            copy(
                                pagingState = state.uiModel?.pagingState?.copy(isLoading = false,isError = true)?: PagingState()
                            )
                        }))
                    }
                )
            }

            OTCHistoryUiAction.OnCancelDateFilter -> {
                viewModelScope.launch {
                    // The model is replaced before GetHistories is sent, so that load reads no
                    // range and a fresh PagingState; a null model stays null.
                    updateState(StickyState.Loading(state.uiModel?.run { OTCHistoryUiModel(null, PagingState()) }))
                    sendAction(OTCHistoryUiAction.GetHistories)
                }
            }

            is OTCHistoryUiAction.OnHistoryDetailClicked ->{}
            is OTCHistoryUiAction.OnSelectedRange -> {
                viewModelScope.launch {
                    // Same reset as cancelling, but keeping the new range; a null range gives the
                    // same request as OnCancelDateFilter.
                    updateState(
                        StickyState.Loading(
                            if (state.uiModel != null) OTCHistoryUiModel(action.range, PagingState()) else null
                        )
                    )
                    // Sent after the state update, so the request uses the new range's bounds and
                    // starts again from page 1.
                    sendAction(OTCHistoryUiAction.GetHistories)
                }
            }
        }
    }
}
