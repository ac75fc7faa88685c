package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.otc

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
import com.cytario.services.pro.assets.domain.usecase.mainWallet.GetTransactionHistoryUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class OTCHistoryViewModel @Inject constructor(
    private val transactionHistoryUseCase: GetTransactionHistoryUseCase,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel<OTCHistoryUiModel, UiState<OTCHistoryUiModel>, OTCHistoryUiAction>(
    StickyState.Success(
        data = OTCHistoryUiModel(
            selectedRange = null,
            pagingState = PagingState()
        )
    )
) {
    /**
     * The coin comes from the CoinAssetDetail route arguments and stays fixed for this view
     * model's life.
     */
    private val coinId: String = savedStateHandle.toRoute<NavRoutes.MultiWallet.CoinAssetDetail>().coinId

    init {
        sendAction(OTCHistoryUiAction.GetHistories)
    }

    override fun reduceState(action: OTCHistoryUiAction) {
        when (action) {
            OTCHistoryUiAction.GetHistories ->{
                updateUiModel(state.uiModel?.run{
                    // Flags are reset before the request so an earlier empty or error result is
                    // not shown while loading.
                    copy(pagingState = state.uiModel?.pagingState?.copy(isLoading = true, isEmpty = false, isError = false)?: PagingState())
                })
                launchRequest(
                    request = transactionHistoryUseCase.getTransactionHistory(
                        transactionGroup = TransactionGroup.OTC,
                        startDate = getStartOfDayEpoch(state.uiModel?.selectedRange?.startDate.parsePersianDate()),
                        endDate = getEndOfDayEpoch(state.uiModel?.selectedRange?.endDate.parsePersianDate()),
                        coinId = coinId,
                        page = state.uiModel?.pagingState?.nextKey ?: 1
                    ),
                    action =OTCHistoryUiAction.GetHistories,
                    showLoading = false,
                    onSuccess = { result ->
                        val pagination = result.data
                        val transactions = pagination?.items
                        val model = state.uiModel
                        if (model != null) {
                            val pagingState = model.pagingState
                            if (!transactions.isNullOrEmpty()) {
                                // Items are appended in place to the current list, so the copied
                                // paging state below shares the same growing list.
                                state.uiModel?.pagingState?.items?.addAll(transactions)
                                // nextKey is the page just requested, so it is compared with
                                // lastPage and then advanced by one.
                                val page = pagingState.nextKey
                                StickyState.Success(
                                    model.copy(
                                        pagingState = pagingState.copy(
                                            isLoading = false,
                                            isError = false,
                                            // the page just loaded is the server's last one
                                            isLastPage = pagination?.lastPage == page.toString(),
                                            nextKey = page + 1
                                        )
                                    )
                                )
                            } else {
                                // An empty page marks the list empty without advancing nextKey, so
                                // a later GetHistories requests the same page again.
                                StickyState.Success(
                                    model.copy(
                                        pagingState = pagingState.copy(
                                            isLoading = false,
                                            isEmpty = true,
                                            isError = false
                                        )
                                    )
                                )
                            }
                        } else {
                            // With no ui model the state is returned unchanged.
                            state
                        }
                    },
                    onFailure = {
                        StickyState.Success(state.uiModel?.run {
                            // On failure the items and nextKey are kept, so retrying GetHistories
                            // resumes from the same page.
                            copy(
                                pagingState = state.uiModel?.pagingState?.copy(isLoading = false,isError = true)?: PagingState()
                            )
                        })
                    }
                )
            }

            // Clearing the filter drops the range and starts a fresh PagingState, so loading
            // restarts at page 1.
            OTCHistoryUiAction.OnCancelDateFilter -> {
                viewModelScope.launch {
                    // The state is replaced before GetHistories is sent, so the request reads the
                    // cleared range and page.
                    updateState(StickyState.Loading(state.uiModel?.run { OTCHistoryUiModel(null, PagingState()) }))
                    sendAction(OTCHistoryUiAction.GetHistories)
                }
            }

            is OTCHistoryUiAction.OnHistoryDetailClicked ->{}
            is OTCHistoryUiAction.OnSelectedRange -> {
                // Picking a range discards loaded pages and restarts paging from page 1 under the
                // new range.
                viewModelScope.launch {
                    updateState(
                        StickyState.Loading(
                            data = if (state.uiModel != null) OTCHistoryUiModel(action.range, PagingState()) else null
                        )
                    )
                    // Sent after updateState so GetHistories reads the new range and the reset
                    // nextKey.
                    sendAction(OTCHistoryUiAction.GetHistories)
                }
            }
        }
    }
}
