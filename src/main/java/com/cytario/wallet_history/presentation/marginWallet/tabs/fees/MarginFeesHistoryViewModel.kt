/*
 * Loads the margin wallet's commission history page by page and keeps the filters (market, fee
 * status, date range) and the selected commission in one ui model. Each filter action replaces its
 * filter, resets the paging state and then sends GetFeesHistory. GetFeesHistory reads the current
 * filters and next page key, calls the use case and folds the result into the paging state through
 * executeRequest. After each success or error, onFinally clears the loading flag.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.fees

import androidx.compose.runtime.toMutableStateList
import com.cytario.core.presentation.newDatePicker.createLast90DaysRange
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.util.ext.parsePersianDate
import com.cytario.core.ui.util.ext.getEndOfDayEpoch
import com.cytario.core.ui.util.ext.getStartOfDayEpoch
import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.services.pro.assets.domain.entity.margin.CommissionTransaction
import kotlinx.coroutines.flow.Flow
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.pro.assets.domain.type.MarginFeeStatus
import com.cytario.services.pro.assets.domain.usecase.marginWallet.GetCommissionTransactions
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Starts in Success with every fee status, the last 90 days, no market, no selected commission and
 * an empty paging state, so the screen has a model before any data arrives.
 */
@HiltViewModel
internal class MarginFeesHistoryViewModel @Inject constructor(private val getCommissionTransactions: GetCommissionTransactions) : BaseViewModel<MarginFeesHistoryUiModel, UiState<MarginFeesHistoryUiModel>, MarginFeesHistoryUiAction>(
    initialState = StickyState.Success(
        uiModel = MarginFeesHistoryUiModel(
            selectedMarket = null,
            selectedFeeStatus = MarginFeeStatus.ALL,
            selectedDate = createLast90DaysRange(),
            selectedCommission = null,
            commissionsPagingState = PagingState()
        )
    )
) {
    /**
     * The first page is requested as soon as the view model is created, using these initial
     * filters.
     */
    init {
        emitAction(MarginFeesHistoryUiAction.GetFeesHistory)
    }

    // The state and request helpers the handler below calls, over the current BaseViewModel: each
    // mapper gives the state to show (null leaves it); onFinally's model is applied after either.
    private fun getUiModel() = currentUiState().uiModel
    private fun emitAction(action: MarginFeesHistoryUiAction) = sendAction(action)
    /**
     * Both wrappers run transform at once and pass its result straight on to the base class's
     * updateUiModel or updateState.
     */
    private fun updateUIModel(transform: () -> MarginFeesHistoryUiModel?) = updateUiModel(transform())
    private fun updateUIState(transform: () -> UiState<MarginFeesHistoryUiModel>) = updateState(transform())
    /**
     * Full-screen loading is requested only while the paging state is on its first page. Later
     * pages rely on the paging state's isLoading flag, which onLoading sets.
     */
    private fun <T : BaseDomainModel> executeRequest(
        request: Flow<DataResult<T>>,
        action: MarginFeesHistoryUiAction,
        onSuccess: (DataResult.Success<T>) -> UiState<MarginFeesHistoryUiModel>?,
        onError: (DataResult.Error) -> UiState<MarginFeesHistoryUiModel>?,
        onFinally: () -> UiState<MarginFeesHistoryUiModel>?,
    ) = collectFlow(request, action, showLoading = getUiModel()?.commissionsPagingState?.isFirstPage == true,
        onLoading = { setUiModel { copy(commissionsPagingState = commissionsPagingState.copy(isLoading = true)) } },
        onError = { error -> onError(error)?.let(::setState); onFinally()?.uiModel?.let(::updateUiModel) },
        onSuccess = { success -> onSuccess(success)?.let(::setState); onFinally()?.uiModel?.let(::updateUiModel) })

    override fun onAction(action: MarginFeesHistoryUiAction) {
        when (action) {
            MarginFeesHistoryUiAction.GetFeesHistory -> {
                // Without a ui model there are no filters to read, so no request is sent.
                val currentModel = getUiModel() ?: return
                val selectedDate = currentModel.selectedDate
                // A selected market is passed in its getPairDash form; with no market selected,
                // null is passed.
                val market = currentModel.selectedMarket?.getPairDash()
                // The range holds Persian calendar date strings, so each end is parsed and then
                // turned into a timestamp before it goes to the use case.
                // (Mended: the end went through the start of its last day, so the default range,
                // ending today, never listed today's fees.)
                val startDate = getStartOfDayEpoch(parsePersianDate(selectedDate.startDate))
                val endDate = getEndOfDayEpoch(parsePersianDate(selectedDate.endDate))
                val status = currentModel.selectedFeeStatus
                // The page to fetch is the paging state's nextKey, which moves on only after a
                // non-empty page that is not the last one.
                val page = currentModel.commissionsPagingState.nextKey
                executeRequest(
                    request = getCommissionTransactions(startDate, endDate, market, status, page),
                    action = action,
                    onSuccess = { success ->
                        val currentModel = getUiModel() ?: return@executeRequest null

                        @Suppress("UNCHECKED_CAST")
                        val pagination = success.data as Pagination<CommissionTransaction>?
                        val lastPage = pagination?.lastPage
                        val page = currentModel.commissionsPagingState.nextKey
                        val isFirstPage = lastPage == page.toString()
                        val newItems = pagination?.results

                        currentModel.commissionsPagingState.items.addAll(
                            newItems?.toList() ?: emptyList()
                        )


                        if (newItems.isNullOrEmpty()) {
                            // A page with no results, whether first or later, marks the list empty
                            // and ended, so no further page is requested. The fresh PagingState
                            // fallback applies only if the ui model has gone since the response
                            // arrived.
                            val updatedPagingState = getUiModel()?.commissionsPagingState?.copy(
                                isLoading = false,
                                isEmpty = true,
                                isError = false,
                                endReached = true
                            ) ?: PagingState()

                            val updatedModel = currentModel.copy(
                                commissionsPagingState = updatedPagingState
                            )

                            // Empty is returned here no matter how many items earlier pages
                            // appended to the list.
                            StickyState.Empty(uiModel = updatedModel)
                        } else {

                            // isFirstPage is true when the response's lastPage text equals
                            // nextKey, so it actually marks the last page. For example, with
                            // nextKey 3 and lastPage "3", paging ends and nextKey stays 3. With
                            // lastPage "5", paging stays open and nextKey moves to 4. A null
                            // lastPage never ends paging.
                            val updatedPagingState = getUiModel()?.commissionsPagingState?.copy(
                                isLoading = false,
                                isEmpty = false,
                                isError = false,
                                endReached = isFirstPage,
                                nextKey = if (!isFirstPage) page + 1 else page
                            ) ?: PagingState()

                            val updatedModel = currentModel.copy(
                                commissionsPagingState = updatedPagingState
                            )

                            StickyState.Success(uiModel = updatedModel)
                        }
                    },
                    onError = {
                        val currentModel = getUiModel() ?: return@executeRequest null
                        val updatedPagingState = currentModel.commissionsPagingState.copy(
                            isLoading = false,
                            isError = true
                        )
                        val updatedModel = currentModel.copy(
                            commissionsPagingState = updatedPagingState
                        )
                        StickyState.Success(
                            uiModel = updatedModel
                        )
                    },
                    onFinally = {
                        val currentModel = getUiModel()
                        if (currentModel == null) null
                        // Update isLoading state of pagingState to false in ui model to stop loading state in Pagination lazy column and then reRender.
                        else StickyState.Success(
                            currentModel.copy(
                                commissionsPagingState = currentModel.commissionsPagingState.copy(
                                    isLoading = false
                                )
                            )
                        )
                    })
            }

            is MarginFeesHistoryUiAction.OnSelectedCoin -> {
                // Picking a market swaps the filter and clears the paging state, so the list
                // refills from the first page under the new market.
                val currentModel = getUiModel()
                updateUIModel {
                    currentModel?.copy(
                        selectedMarket = action.marketListItem,
                        commissionsPagingState = PagingState()
                    )
                }
                // This is sent after the update so the request reads the new market and starts
                // from the reset nextKey.
                emitAction(MarginFeesHistoryUiAction.GetFeesHistory)
            }

            is MarginFeesHistoryUiAction.OnSelectedStatus -> {
                val currentModel = getUiModel()
                // The status is stored from the action's positionStatus, and paging restarts the
                // same way as for a market.
                updateUIModel {
                    currentModel?.copy(
                        selectedFeeStatus = action.positionStatus,
                        commissionsPagingState = PagingState()
                    )
                }
                // The request is sent only once the new status and the empty paging state are in
                // the model.
                emitAction(MarginFeesHistoryUiAction.GetFeesHistory)
            }

            is MarginFeesHistoryUiAction.OnDateSelected -> {
                val currentModel = getUiModel()
                // A null range from the picker falls back to the last 90 days, the same range used
                // at start and on reset.
                updateUIModel {
                    currentModel?.copy(
                        selectedDate = action.selectedRange ?: createLast90DaysRange(),
                        commissionsPagingState = PagingState()
                    )
                }
                emitAction(MarginFeesHistoryUiAction.GetFeesHistory)
            }

            MarginFeesHistoryUiAction.OnAllDeclineFilters -> {
                val currentModel = getUiModel()
                // Unlike the single-filter actions, this sets the whole state to Success, so it
                // also leaves an Empty state. It resets all three filters to their initial values
                // but keeps selectedCommission.
                updateUIState {
                    StickyState.Success(
                        currentModel?.copy(
                            selectedMarket = null,
                            selectedFeeStatus = MarginFeeStatus.ALL,
                            selectedDate = createLast90DaysRange(),
                            commissionsPagingState = PagingState()
                        )
                    )
                }
                emitAction(MarginFeesHistoryUiAction.GetFeesHistory)
            }

            is MarginFeesHistoryUiAction.OnShowCommissionDetails -> {
                val currentModel = getUiModel()
                // This only records the commission for the details view; it sends no request and
                // leaves paging untouched.
                updateUIModel {
                    currentModel?.copy(
                        selectedCommission = action.commissionTransaction,
                    )
                }
            }
        }
    }
}
