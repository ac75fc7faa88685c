/*
 * Keeps the margin transfers screen state: chosen coin, date range, direction filter, paged
 * transfer list and detail sheet. Start-up, Refresh and each filter change set the paging state
 * and then dispatch GetTransferHistory, which turns the current model into a request, fetches the
 * page at nextKey and on success appends its rows and moves nextKey on until the last page. Other
 * actions only emit navigation events or open and close the detail sheet. Each handler updates the
 * model first and only then sends the action that reads it.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.transfers

import androidx.compose.runtime.toMutableStateList
import com.cytario.core.domain.model.TransactionSide
import com.cytario.core.domain.model.wallet.CryptoWithdrawDepositArg
import com.cytario.core.domain.utils.DepositWithdrawUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.presentation.newDatePicker.createLast90DaysRange
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.util.ext.getStartOfDayEpoch
import com.cytario.core.ui.util.ext.getEndOfDayEpoch
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.coroutines.flow.Flow
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.services.pro.assets.domain.entity.margin.TransferTransaction
import com.cytario.core.ui.util.ext.parsePersianDate
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.pro.assets.domain.entity.margin.TransferType
import com.cytario.services.pro.assets.domain.usecase.marginWallet.GetTransferTransactionsUseCase
import com.cytario.wallet_history.presentation.marginWallet.model.TransfersHistoryFilterType
import com.dokar.sheets.BottomSheetValue
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Starts in a Success state with no coin, the last 90 days, type All, an empty paging state and
 * the detail sheet collapsed.
 */
@HiltViewModel
class MarginTransfersHistoryViewModel @Inject constructor(
     val getTransferTransactionsUseCase: GetTransferTransactionsUseCase,
     val depositWithdrawUtil: DepositWithdrawUtil,
) :
    BaseViewModel<MarginTransfersHistoryUiModel, UiState<MarginTransfersHistoryUiModel>, MarginTransfersHistoryUiAction>(
        StickyState.Success(
            MarginTransfersHistoryUiModel(
                selectedCoin = null,
                selectedDate = createLast90DaysRange(),
                selectedTransfersFilterType = TransfersHistoryFilterType.All,
                transferPagingState = PagingState(),
                selectedTransferToShowDetail = null,
                transferDetailsSheetState = BottomSheetValue.Collapsed,
            )
        )
    ) {

    // The state, event and request helpers the handlers below call, over the current BaseViewModel.
    private fun getCurrentUiState() = currentState()
    /**
     * updateCurrentUiState, stickyStatePage and stickyStatePageOrNull all forward to setUiModel,
     * so handlers using any of these names update the model the same way.
     */
    private fun <T> updateCurrentUiState(transform: MarginTransfersHistoryUiModel.() -> MarginTransfersHistoryUiModel) = setUiModel(transform)
    private fun stickyStatePage(transform: MarginTransfersHistoryUiModel.() -> MarginTransfersHistoryUiModel) = setUiModel(transform)
    private fun stickyStatePageOrNull(transform: MarginTransfersHistoryUiModel.() -> MarginTransfersHistoryUiModel) = setUiModel(transform)
    /**
     * Navigation requests in onAction go out through here as loose states.
     */
    private fun sendEvent(state: LooseState<MarginTransfersHistoryUiModel>) = emitLooseState(state)
    // The first page shows the screen's loader, a later one the list's footer.
    private fun <T : BaseDomainModel> launch(
        flow: Flow<DataResult<T>>,
        action: MarginTransfersHistoryUiAction,
        onLoading: () -> Unit,
        onError: () -> Unit,
        onSuccessResult: (DataResult.Success<T>) -> UiState<MarginTransfersHistoryUiModel>?,
    ) = collectFlow(flow, action, showLoading = currentState().uiModel?.transferPagingState?.isFirstPage == true,
        onLoading = onLoading, onError = { onError() }, onSuccess = { success -> onSuccessResult(success)?.let(::setState) })

    /**
     * Loads the first page on creation, using the default filters from the initial state.
     */
    init {
        sendAction(MarginTransfersHistoryUiAction.GetTransferHistory)
    }

    /**
     * Every action that changes what is listed updates the model first and then sends
     * GetTransferHistory, which reads that model to build its request.
     */
    override fun onAction(action: MarginTransfersHistoryUiAction) {
        when (action) {
            MarginTransfersHistoryUiAction.GetTransferHistory -> {
                // range holds the whole UI model here; when it is null no fetch starts.
                val range = getCurrentUiState().uiModel ?: return
                // A missing coin or symbol sends coin as null.
                val coin = range.selectedCoin?.symbol
                // The start is the start of the first selected day and the end the end of the last
                // (mended: the end went through getStartOfDayEpoch too, which left out the last day,
                // so the default range ending today never listed today's transfers).
                val startTime = getStartOfDayEpoch(parsePersianDate(range.selectedDate.startDate))
                val endTime   = getEndOfDayEpoch(parsePersianDate(range.selectedDate.endDate))
                // The page asked for is nextKey, which a reset PagingState() puts back at its
                // initial value and each non-empty success moves on by one.
                val page = range.transferPagingState.nextKey

                // All maps to a null transferType; the two directions map to their TransferType
                // namesakes.
                val type = when (range.selectedTransfersFilterType) {
                    TransfersHistoryFilterType.All -> null
                    TransfersHistoryFilterType.FromMain -> TransferType.FromMain
                    TransfersHistoryFilterType.ToMain -> TransferType.ToMain
                }

                launch(
                    flow = getTransferTransactionsUseCase.invoke(
                        coin      = coin,
                        startTime = startTime,
                        endTime   = endTime,
                        page      = page,
                        transferType      = type,
                    ),
                    action = action,
                    onLoading = {
                        stickyStatePageOrNull {
                            // A new load clears earlier error and empty flags while it runs.
                            copy(
                                transferPagingState = transferPagingState.copy(
                                    isLoading = true,
                                    isError = false,
                                    isEmpty = false,
                                )
                            )
                        }
                    },
                    onError = {
                        stickyStatePageOrNull {
                            // On failure only the flags change to error; the rows already loaded
                            // and nextKey stay, so another GetTransferHistory asks for the same
                            // page.
                            copy(
                                transferPagingState = transferPagingState.copy(
                                    isLoading = false,
                                    isEmpty = false,
                                    isError = true
                                )
                            )
                        }
                    }, onSuccessResult = { success ->
                        val uiModel = getCurrentUiState().uiModel
                        if (uiModel == null) {
                            // If the model is gone by now, null is returned and no state is set.
                            null
                        } else {
                            val paging = uiModel.transferPagingState
                            // The result is cast unchecked to a page of TransferTransaction; a
                            // null page counts as no results.
                            @Suppress("UNCHECKED_CAST")
                            val page = success.data as Pagination<TransferTransaction>?
                            val results = page?.results
                            val nextKey = paging.nextKey
                            // The last page is recognised when lastPage equals nextKey as text:
                            // with nextKey 3 and lastPage "3" it is last, with lastPage "5" it is
                            // not; a null page is never last.
                            val isLast = page?.lastPage == nextKey.toString()
                            // New rows are appended in place to the items list of the current
                            // paging state, before the new state object is built.
                            paging.items.addAll(results?.toMutableStateList() ?: emptyList())

                            if (!results.isNullOrEmpty()) {
                                // The paging state is read again from the current model, with a
                                // fresh PagingState() if that is gone. nextKey moves on by one
                                // unless this was the last page: 2 becomes 3 when lastPage is "5",
                                // while 3 stays 3 and endReached turns true when lastPage is "3".
                                val state = getCurrentUiState().uiModel?.transferPagingState?.copy(
                                    isLoading = false,
                                    isEmpty = false,
                                    isError = false,
                                    endReached = isLast,
                                    nextKey = if (!isLast) nextKey + 1 else nextKey,
                                ) ?: PagingState()
                                // The result keeps the model read at the start of this callback
                                // and swaps in only the new paging state.
                                StickyState.Success(uiModel.copy(transferPagingState = state))
                            } else {
                                // An empty page also records whether it was the last one; isError
                                // is left as it was.
                                val state = getCurrentUiState().uiModel?.transferPagingState?.copy(
                                    isEmpty = true,
                                    isLoading = false,
                                    endReached = isLast,
                                ) ?: PagingState()
                                // An empty page marks the state Empty and ends the loading but
                                // leaves nextKey unchanged.
                                StickyState.Empty(uiModel.copy(transferPagingState = state))
                            }
                        }
                    })


            }

            is MarginTransfersHistoryUiAction.OnDateSelected -> {
                // A null range falls back to the last 90 days; the fresh PagingState() drops
                // loaded rows so the new range is listed from the start.
                updateCurrentUiState<MarginTransfersHistoryUiModel> {
                    copy(
                        selectedDate = action.selectedRange ?: createLast90DaysRange(),
                        transferPagingState = PagingState()
                    )
                }
                // The fetch reads the date from the model, so it is sent after the update.
                sendAction(MarginTransfersHistoryUiAction.GetTransferHistory)
            }

            is MarginTransfersHistoryUiAction.OnSelectedCoin -> {
                // Choosing a coin, or null to clear it, also resets paging before refetching.
                updateCurrentUiState<MarginTransfersHistoryUiModel> {
                    copy(
                        selectedCoin = action.coin,
                        transferPagingState = PagingState()
                    )
                }

                sendAction(MarginTransfersHistoryUiAction.GetTransferHistory)

            }

            is MarginTransfersHistoryUiAction.OnSelectedFilterType -> {
                // Same pattern for the direction filter.
                updateCurrentUiState<MarginTransfersHistoryUiModel> {
                    copy(
                        selectedTransfersFilterType = action.filterType,
                        transferPagingState = PagingState()
                    )
                }
                sendAction(MarginTransfersHistoryUiAction.GetTransferHistory)


            }

            // Refresh keeps every filter and only drops loaded rows and paging progress before
            // fetching again.
            MarginTransfersHistoryUiAction.Refresh -> {
                updateCurrentUiState<MarginTransfersHistoryUiModel> {
                    copy(
                        transferPagingState = PagingState(),
                    )
                }
                sendAction(MarginTransfersHistoryUiAction.GetTransferHistory)


            }

            // Clears only the direction filter; the chosen coin and date range stay.
            MarginTransfersHistoryUiAction.OnDeclineFilters -> {
                stickyStatePage {
                    copy(
                        selectedTransfersFilterType = TransfersHistoryFilterType.All,
                        transferPagingState = PagingState(),
                    )
                }
                sendAction(MarginTransfersHistoryUiAction.GetTransferHistory)


            }

            // Puts all three filters back to the initial state's defaults and restarts paging.
            MarginTransfersHistoryUiAction.OnAllDeclineFilters -> {
                stickyStatePage {
                    copy(
                        selectedTransfersFilterType = TransfersHistoryFilterType.All,
                        selectedDate = createLast90DaysRange(),
                        selectedCoin = null,
                        transferPagingState = PagingState(),

                    )
                }

                sendAction(MarginTransfersHistoryUiAction.GetTransferHistory)


            }


            is MarginTransfersHistoryUiAction.OnDepositIRTClicked -> {
                sendEvent(
                    LooseState.Navigation(
                        // The deposit hub opens on its Toman side (fiatOnly of another version).
                        NavRoutes.Wallet.DepositScreenRoute()
                    )
                )
            }

            is MarginTransfersHistoryUiAction.NavigateToNetworkChooser -> {
                // Passes the coin's symbol, faName and appIcon on to the network chooser route.
                sendEvent(
                    LooseState.Navigation(
                        NavRoutes.Wallet.NetworkChooserBottomSheetRoute(
                            symbol = action.symbol,
                            faName = action.faName,
                            appIcon = action.appIcon,
                        )
                    )
                )
            }

            is MarginTransfersHistoryUiAction.OnNetworkSelected -> {
                // Without networks nothing is stored and no navigation happens.
                action.networks?.let {
                    CryptoWithdrawDepositArg(action.networks.copy(networks = action.networks.networks), action.network)
                }?.also {
                    // The argument is stored in depositWithdrawUtil before the navigation event is
                    // sent.
                    depositWithdrawUtil.setCryptoWithdrawDepositArg(it)
                    sendEvent(LooseState.Navigation(NavRoutes.Wallet.DepositCryptoRoute))
                }
            }

            // Collapsing keeps selectedTransferToShowDetail, so the last shown transfer stays in
            // the model.
            MarginTransfersHistoryUiAction.DismissTransferTransactionDetailSheet -> {
                updateCurrentUiState<MarginTransfersHistoryUiModel> {
                    this.copy(
                        transferDetailsSheetState = BottomSheetValue.Collapsed,
                    )
                }


            }

            is MarginTransfersHistoryUiAction.ShowTransferTransactionDetailSheet -> {
                // Sets the transfer to show and expands the sheet in one update.
                updateCurrentUiState<MarginTransfersHistoryUiModel> {
                    this.copy(
                        selectedTransferToShowDetail = action.transferTransaction,
                        transferDetailsSheetState = BottomSheetValue.Expanded,
                    )
                }

            }
        }

    }

}
