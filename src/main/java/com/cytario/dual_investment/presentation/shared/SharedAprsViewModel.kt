/*
 * Keeps one shared APR list up to date for a selected term and contract type by polling every 15
 * seconds. UpdateTermAndRestart stores the selection, clears the list and starts a loop that
 * dispatches UpdateAprs through onAction after each delay. UpdateAprs requests items 1 to
 * itemsSize and writes the answer only if the selection is unchanged. A NOT_FOUND answer emits
 * true on notFoundFlow and then stops the loop, as StopAprsUpdates and cancelLoop also do.
 * UpdateItemsSize changes the page size and trims the kept list.
 */
package com.cytario.dual_investment.presentation.shared

import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import com.cytario.core.domain.new_base.entity.DataResultErrorType
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.dual_investment.domain.usecase.GetAprsUseCase

import com.cytario.services.dual_investment.domain.entity.Apr
import com.cytario.services.dual_investment.domain.entity.AprsPagination

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton scope, so screens that get it injected from the same component share its selection,
 * list and polling loop.
 */
@Singleton
class SharedAprsViewModel @Inject constructor(
    private val getAprsUseCase: GetAprsUseCase,
) : BaseViewModel<SharedAprsModel, UiState<SharedAprsModel>, SharedAprsUiAction>(
    initialState = StickyState.Success(
        SharedAprsModel(
            items = emptyList(),
            selectedMarketPrice = "",
            currentTermId = null,
            currentContractTypeId = null,
            itemsSize = 0
        )
    )
) {

    /**
     * At most one loop runs: each restart cancels the previous job before storing the new one.
     */
    private var aprsLoopJob: Job? = null
    private val POLL_INTERVAL_MS = 15_000L
    /**
     * A rendezvous channel: send suspends until a collector of notFoundFlow takes the value, and
     * receiveAsFlow hands each value to only one collector.
     */
    val actionChannel = Channel<Boolean>()
    val notFoundFlow = actionChannel.receiveAsFlow()

    override fun handleAction(action: SharedAprsUiAction) {
        when (action) {
            SharedAprsUiAction.StopAprsUpdates -> {
                aprsLoopJob?.cancel()
                aprsLoopJob = null
            }

            SharedAprsUiAction.UpdateAprs -> {
                val model = currentState().uiModel ?: return
                val termId = model.currentTermId
                val contractType = model.currentContractTypeId

                // The initial model has no term, no contract type and itemsSize 0, so nothing is
                // fetched until UpdateTermAndRestart has set them.
                if (termId != null && contractType != null && model.itemsSize > 0) {
                    // The captured term, contract type and size guard the result: if term 5 is
                    // replaced by term 7 while the request runs, its answer is dropped.
                    collectFlow(
                        getAprsUseCase(
                            offset = termId,
                            limit = contractType,
                            from = 1,
                            to = model.itemsSize
                        ),
                        action = SharedAprsUiAction.UpdateAprs,
                        showLoading = false,

                        onSuccess = { success ->
                            val pagination = success.data as? AprsPagination<Apr>
                            val latest = currentState().uiModel
                            if (pagination != null && latest != null &&
                                latest.currentTermId == termId &&
                                latest.currentContractTypeId == contractType &&
                                latest.itemsSize == model.itemsSize
                            ) setState(StickyState.Success(
                                latest.copy(
                                    items = pagination.results.orEmpty(),
                                    selectedMarketPrice = pagination.marketPrice
                                )
                            ))
                        },
                        onError = { error ->
                            if (error.type == DataResultErrorType.NOT_FOUND) {
                                // This is launched because send suspends, and the loop is stopped
                                // only after the value has been received.
                                viewModelScope.launch {
                                    actionChannel.send(true)
                                    onAction(SharedAprsUiAction.StopAprsUpdates)
                                }

                            }
                        }
                    )
                }
            }

            is SharedAprsUiAction.UpdateTermAndRestart -> {
                val model = currentState().uiModel ?: return
                val updatedModel = model.copy(
                    currentTermId = action.termId,
                    itemsSize = action.itemsSize,
                    currentContractTypeId = action.contractTypeId,
                    // Items of the previous selection are dropped, so only a fetch for this one is shared.
                    items = emptyList()
                )
                setState(StickyState.Success(updatedModel))

                aprsLoopJob?.cancel()
                aprsLoopJob = viewModelScope.launch {
                    while (isActive) {
                        // The delay comes first, so the first fetch for a new selection happens 15
                        // seconds after the restart.
                        delay(POLL_INTERVAL_MS)
                        onAction(SharedAprsUiAction.UpdateAprs)
                    }
                }
            }

            is SharedAprsUiAction.UpdateItemsSize -> {
                // For example, with 20 items a new size of 10 keeps the first 10, while a size of
                // 30 keeps all 20 until the next poll requests 1 to 30.
                val model = currentState().uiModel ?: return
                val updatedList =
                    if (action.newSize > model.items.size) model.items else model.items.take(
                        action.newSize
                    ).toMutableStateList()
                setState(StickyState.Success(model.copy(items = updatedList, itemsSize = action.newSize)))
            }

        }
    }

    /**
     * This has the same effect as StopAprsUpdates but is called directly, without going through
     * handleAction.
     */
    fun cancelLoop() {
        aprsLoopJob?.cancel()
        aprsLoopJob = null
    }
}
