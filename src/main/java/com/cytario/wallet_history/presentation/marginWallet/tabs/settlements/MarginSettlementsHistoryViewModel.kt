/*
 * Loads the margin wallet's settlement transactions page by page, filtered by an optional coin and
 * a date range. Each filter action rewrites the ui model, resets paging and then dispatches
 * GetSettlementsHistory. That fetch reads the filter and the page key back from the current state
 * and calls the use case. The mappers passed to execute merge results into the paging state:
 * loading marks it busy, an error flags it, and success appends rows and either moves the key on
 * or marks the end.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.settlements

import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.presentation.newDatePicker.createLast90DaysRange
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.util.ext.getEndOfDayEpoch
import com.cytario.core.ui.util.ext.getStartOfDayEpoch
import com.cytario.core.ui.util.ext.parsePersianDate
import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.services.pro.assets.domain.entity.margin.SettlementTransaction
import kotlinx.coroutines.flow.Flow
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.pro.assets.domain.usecase.marginWallet.GetSettlementTransactionsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Starts as a Success state with no coin, the last 90 days and a fresh paging state;
 * OnAllDeclineFilters rebuilds exactly this model.
 */
@HiltViewModel
class MarginSettlementsHistoryViewModel
@Inject
constructor(
    private val getSettlementTransactionsUseCase: GetSettlementTransactionsUseCase,
) : BaseViewModel<MarginSettlementsHistoryUiModel, UiState<MarginSettlementsHistoryUiModel>, MarginSettlementsHistoryUiAction>(
    initialState = StickyState.Success(
        MarginSettlementsHistoryUiModel(
            selectedCoin = null,
            selectedDate = createLast90DaysRange(),
            settlementsHistoryPagingState = PagingState()
        )
    )
) {

    // The first page is requested as soon as the view model is created, using the default last 90
    // days range and no coin.
    // The state and request helpers the handler below calls, over the current BaseViewModel: the
    // loading, error and success mappers each give the state to show (null leaves it).
    private fun UiState<MarginSettlementsHistoryUiModel>.getUiModel() = uiModel
    // Wraps collectFlow for this screen. The full loading indicator is requested only while the
    // paging state is on its first page, so later pages show progress through isLoading. The
    // mappers read currentUiState() when the result arrives, not when the request was sent.
    private fun <T : BaseDomainModel> execute(
        service: Flow<DataResult<T>>,
        actionToRetry: MarginSettlementsHistoryUiAction,
        pagingUiStateMapper: () -> UiState<MarginSettlementsHistoryUiModel>?,
        dataResultMapper: (DataResult.Success<T>) -> UiState<MarginSettlementsHistoryUiModel>?,
        pagingStateMapper: MarginSettlementsHistoryUiModel.() -> MarginSettlementsHistoryUiModel,
    ) = collectFlow(service, actionToRetry, showLoading = currentUiState().uiModel?.settlementsHistoryPagingState?.isFirstPage == true,
        onLoading = { setUiModel(pagingStateMapper) },
        onError = { pagingUiStateMapper()?.let(::setState) },
        onSuccess = { success -> dataResultMapper(success)?.let(::setState) })

    init {
        sendAction(MarginSettlementsHistoryUiAction.GetSettlementsHistory)
    }

    override fun handleAction(action: MarginSettlementsHistoryUiAction) {
        when (action) {
            is MarginSettlementsHistoryUiAction.GetSettlementsHistory -> {
                // No request is made when the current state carries no ui model.
                val uiModel = currentUiState().getUiModel() ?: return
                val selectedDate = uiModel.selectedDate
                val selectedCoin = uiModel.selectedCoin?.symbol
                // The range's strings are parsed as Persian calendar dates. The start is taken at
                // the start of its day and the end at the end of its day, so the whole last day is
                // included.
                val startDate = getStartOfDayEpoch(parsePersianDate(selectedDate.startDate))
                val endDate = getEndOfDayEpoch(parsePersianDate(selectedDate.endDate))
                // The same key is the use case's fourth argument, and it is compared with the
                // response's lastPage later to decide whether paging ends.
                val nextOffset: Int = uiModel.settlementsHistoryPagingState.nextKey

                execute(
                    service = getSettlementTransactionsUseCase(
                        selectedCoin,
                        startDate,
                        endDate,
                        nextOffset
                    ),
                    actionToRetry = action,
                    pagingUiStateMapper = {
                        currentUiState().getUiModel()?.let { currentModel ->
                            StickyState.Success(
                                currentModel.copy(
                                    settlementsHistoryPagingState = currentModel.settlementsHistoryPagingState.copy(
                                        isLoading = false,
                                        isError = true
                                    )
                                )
                            )
                        }
                    },
                    dataResultMapper = { success ->
                        currentUiState().getUiModel()?.let { currentModel ->
                            val pagingState = currentModel.settlementsHistoryPagingState
                            // Only the Pagination type is checked at runtime; the element type is
                            // assumed. A null payload gives null data, and isLastPage is then
                            // false.
                            @Suppress("UNCHECKED_CAST")
                            val response = success.data as Pagination<SettlementTransaction>?
                            val data = response?.results
                            // Worked example: with nextKey 3 and lastPage "3", isLastPage is true,
                            // endReached becomes true and the key stays 3. With lastPage "5" the
                            // key becomes 4 for the next call.
                            val nextKey = pagingState.nextKey

                            // The last page is reached when the response's last page equals the requested page
                            // (mended: it compared the page's last row number, "to", which let an
                            // empty page past the end replace the list with the empty view).
                            val isLastPage = response?.lastPage == nextKey.toString()

                            // New rows are appended in place to the existing items list before a
                            // state is chosen, so earlier pages stay in the list. A null or empty
                            // page adds nothing.
                            pagingState.items.addAll(data?.toList().orEmpty())

                            // A non-empty page gives Success, clears loading and error, and
                            // advances the key unless this was the last page.
                            if (data != null && data.isNotEmpty()) {
                                StickyState.Success(
                                    currentModel.copy(
                                        settlementsHistoryPagingState = currentUiState().getUiModel()
                                            ?.settlementsHistoryPagingState
                                            ?.copy(
                                                isLoading = false,
                                                isError = false,
                                                endReached = isLastPage,
                                                nextKey = if (isLastPage) nextKey else nextKey + 1
                                            )
                                            ?: PagingState()
                                    )
                                )
                            } else {
                                // A null or empty page gives Empty with loading cleared. The key
                                // is kept and the error flag is left as it was.
                                StickyState.Empty(
                                    currentModel.copy(
                                        settlementsHistoryPagingState = currentUiState().getUiModel()
                                            ?.settlementsHistoryPagingState
                                            ?.copy(
                                                isLoading = false,
                                                endReached = isLastPage
                                            )
                                            ?: PagingState()
                                    )
                                )
                            }
                        }
                    },
                    pagingStateMapper = {
                        copy(
                            settlementsHistoryPagingState = settlementsHistoryPagingState.copy(
                                isLoading = true,
                                endReached = false
                            )
                        )
                    }
                )
            }

            is MarginSettlementsHistoryUiAction.OnDateSelected -> {
                // The new range replaces the old one, or the last 90 days are used when none is
                // given. Paging is reset, so the fetch starts again with an empty list.
                val uiModel = currentUiState().getUiModel()
                val newState = uiModel?.let {
                    it.copy(
                        selectedDate = action.selectedDate ?: createLast90DaysRange(),
                        settlementsHistoryPagingState = PagingState()
                    )
                }
                updateUiModel(newState)
                // This is sent after the update so that GetSettlementsHistory reads the new range
                // and the reset key.
                sendAction(MarginSettlementsHistoryUiAction.GetSettlementsHistory)
            }

            is MarginSettlementsHistoryUiAction.OnSelectedCoin -> {
                val uiModel = currentUiState().getUiModel()
                // Only the coin changes; the selected date range is kept while paging is reset.
                val newState = uiModel?.let {
                    it.copy(
                        selectedCoin = action.coin,
                        settlementsHistoryPagingState = PagingState()
                    )
                }
                updateUiModel(newState)
                // As with a date change, this is dispatched after the update so the fetch uses the
                // new coin.
                sendAction(MarginSettlementsHistoryUiAction.GetSettlementsHistory)
            }

            is MarginSettlementsHistoryUiAction.OnAllDeclineFilters -> {
                val uiModel = currentUiState().getUiModel()
                val newState = uiModel?.let {
                    // Both filters return to the initial defaults, no coin and the last 90 days,
                    // whatever was selected before.
                    MarginSettlementsHistoryUiModel(
                        selectedCoin = null,
                        selectedDate = createLast90DaysRange(),
                        settlementsHistoryPagingState = PagingState()
                    )
                }
                // Unlike the other filter actions, this passes a whole Success state rather than
                // only a model.
                updateState(StickyState.Success(newState))
                sendAction(MarginSettlementsHistoryUiAction.GetSettlementsHistory)

            }
        }
    }
}
