/*
 * Loads a paginated list of in-progress margin positions, filtered by order side and market, and
 * drives the close-position dialog, the share selection and the edit-limits bottom sheet. Each
 * action goes through reduceState. Filter, refresh and reset actions put a fresh loading
 * PagingState into the model and then re-dispatch GetPositions, which reads the filters and the
 * next page key from that model. A successful close and OnOrderCancelled both emit on refreshFlow
 * before refreshing. loadJob and closeJob hold the page load and the close request in flight, so
 * later actions can cancel them.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.positions

import androidx.lifecycle.viewModelScope
import com.cytario.core.ui.component.ViewState
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderSide
import com.cytario.services.pro.margin.domain.entity.positions.MarginPosition
import com.cytario.services.pro.margin.domain.entity.positions.MarginPositionStatus
import com.cytario.services.pro.margin.domain.usecase.positions.CloseMarginPositionUseCase
import com.cytario.services.pro.margin.domain.usecase.positions.GetMarginPositionsListUseCase
import com.cytario.core.ui.viewmodel.LooseState
import com.dokar.sheets.BottomSheetValue
import com.garlania.bit24.presentation.marginTab.plusPage
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Starts in StickyState.Loading with a default model, so the first GetPositions sees no uiModel
 * paging state until the base class exposes this model.
 */
@HiltViewModel
class MarginPositionsViewModel @Inject constructor(
    private val getPositionsListUseCase: GetMarginPositionsListUseCase,
    private val closePositionUseCase: CloseMarginPositionUseCase,
) : BaseViewModel<MarginPositionsTabUiModel, UiState<MarginPositionsTabUiModel>, MarginPositionsTabUiAction>(
    initialState = StickyState.Loading(
        MarginPositionsTabUiModel(),
    ),
) {
    /**
     * Held so OnDismissCloseOrder can cancel a close request that is still running.
     */
    private var closeJob: Job? = null

    /**
     * The page load in flight: a reset (refresh, or the main tab's reset after a close) cancels it,
     * so two loads never append the same first page twice.
     */
    private var loadJob: Job? = null

    /**
     * Has no replay, so only collectors already subscribed hear that a close or cancellation
     * triggered a reload.
     */
    private val refreshSignal = MutableSharedFlow<Unit>()
    val refreshFlow: SharedFlow<Unit> = refreshSignal.asSharedFlow()

    /**
     * Requests the first page as soon as the view model is created.
     */
    init {
        dispatch(MarginPositionsTabUiAction.GetPositions)
    }

    override fun reduceState(action: MarginPositionsTabUiAction) {
        when (action) {
            MarginPositionsTabUiAction.GetPositions -> {
                // For a follow-up page the loaded rows stay and only the paging flags change, with
                // any earlier error cleared. A first page skips this and relies on showLoading
                // instead. A null uiModel makes the comparison false, so this step is skipped.
                if (currentState.uiModel?.paging?.isFirstPage == false) {
                    setState(
                        StickyState.Success(
                            uiModel = currentState.uiModel?.copy(
                                paging = currentState.uiModel?.paging?.copy(isLoading = true, isError = false) ?: PagingState(),
                            ),
                        ),
                    )
                }
                // showLoading is true only for a first page. A null model or paging gives false
                // here, so no full-screen loading is shown.
                val isInitial = currentState.uiModel?.paging?.isFirstPage == true

                loadJob?.cancel()
                // The side, the market and the page number are read from the model when the
                // request is built. A reset paging with no nextKey asks for page 1; otherwise the
                // stored nextKey is used.
                loadJob = collectFlow(
                    flow = getPositionsListUseCase.fetchPositions(
                        side = currentState.uiModel?.selectedSide,
                        symbol = currentState.uiModel?.selectedMarket?.getPairDash(),
                        status = MarginPositionStatus.IN_PROGRESS,
                        page = currentState.uiModel?.paging?.nextKey ?: 1,
                    ),
                    action = action,
                    showLoading = isInitial,
                    onError = { updateModel { it?.copy(paging = it.paging.copy(isLoading = false, isError = true)) } },
                ) { result ->
                    val page = result.data as Pagination<MarginPosition>
                    // plusPage merges the new page into paging. The count and the close-all button
                    // come from the server's total rather than the rows loaded, so a totalData of
                    // 0 shows "0" and disables the button.
                    updateModel {
                        it?.copy(
                            paging = it.paging.plusPage(page),
                            positionsCount = page.totalData.toString(),
                            closeAllButtonViewState = if (page.totalData > 0) ViewState.Content else ViewState.Disabled,
                        )
                    }
                }
            }

            is MarginPositionsTabUiAction.OnSelectedMarket -> {
                // The state is set before dispatch, so GetPositions reads the new market and a
                // paging state that starts over. The side filter is kept.
                viewModelScope.launch {
                    val updatedModel = currentState.uiModel?.copy(
                        selectedMarket = action.market,
                        paging = PagingState(isLoading = true),
                    )
                    setState(StickyState.Success(updatedModel))
                    dispatch(MarginPositionsTabUiAction.GetPositions)
                }
            }

            // Only the side goes back to ALL; the selected market stays.
            MarginPositionsTabUiAction.OnDeclineSideFilter -> {
                viewModelScope.launch {
                    val updatedModel = currentState.uiModel?.copy(
                        selectedSide = MarginOrderSide.ALL,
                        paging = PagingState(isLoading = true),
                    )
                    setState(StickyState.Success(updatedModel))
                    dispatch(MarginPositionsTabUiAction.GetPositions)
                }
            }

            // Clears both filters like OnResetData, but does it inside a launched coroutine.
            MarginPositionsTabUiAction.OnDeclineAllFilters -> {
                viewModelScope.launch {
                    val updatedModel = currentState.uiModel?.copy(
                        selectedSide = MarginOrderSide.ALL,
                        paging = PagingState(isLoading = true),
                        selectedMarket = null,
                    )
                    setState(StickyState.Success(updatedModel))
                    dispatch(MarginPositionsTabUiAction.GetPositions)
                }
            }

            is MarginPositionsTabUiAction.OnSelectedFilters -> {
                // Applies the chosen side and keeps the selected market.
                viewModelScope.launch {
                    val updatedModel = currentState.uiModel?.copy(
                        selectedSide = action.side,
                        paging = PagingState(isLoading = true),
                    )
                    setState(StickyState.Success(updatedModel))
                    dispatch(MarginPositionsTabUiAction.GetPositions)
                }
            }

            // emit on a SharedFlow without a buffer suspends until subscribers take the value, so
            // it runs in a coroutine, and the refresh follows the signal.
            MarginPositionsTabUiAction.OnOrderCancelled -> {
                viewModelScope.launch {
                    refreshSignal.emit(Unit)
                    dispatch(MarginPositionsTabUiAction.OnRefresh)
                }
            }

            is MarginPositionsTabUiAction.OnClosePosition -> {
                // A single position is staged for closing by setting both the position and
                // showCloseDialog; OnCloseAllPositions sets the same flag with the position
                // null.
                val updatedModel = currentState.uiModel?.copy(
                    selectedPositionToClose = action.position,
                    showCloseDialog = true,
                )
                setState(StickyState.Success(updatedModel))
            }

            // The id is read when the request is built; with no position staged (close all) it is
            // null, and every open position is closed.
            MarginPositionsTabUiAction.OnConfirmCloseOrderClicked -> {
                // The job is kept for cancellation. On error the button returns to Content and a
                // message is shown, while showCloseDialog stays true so the dialog remains open
                // for another try.
                closeJob = collectFlow(
                    flow = closePositionUseCase.closePosition(
                        positionId = currentOrEmptyModel().selectedPositionToClose?.marginOrderId,
                    ),
                    action = action,
                    showLoading = false,
                    onLoading = { updateModel(currentState.uiModel?.copy(closeButtonViewState = ViewState.Loading)) },
                    onError = { error ->
                        updateModel(currentState.uiModel?.copy(closeButtonViewState = ViewState.Content))
                        setLooseState(LooseState.ShowMessage(isError = true, message = error.message))
                    },
                ) {
                    // Clearing the staged position here means the next close starts from no
                    // selection. The dialog closes before the list reloads.
                    updateModel(
                        currentState.uiModel?.copy(
                            selectedPositionToClose = null,
                            showCloseDialog = false,
                            closeButtonViewState = ViewState.Content,
                        ),
                    )
                    // Launched because emit can suspend inside this result callback.
                    viewModelScope.launch {
                        refreshSignal.emit(Unit)
                        dispatch(MarginPositionsTabUiAction.OnRefresh)
                    }
                }
            }

            MarginPositionsTabUiAction.OnDismissCloseOrder -> {
                // The request is cancelled only while it is still active. The dialog state is then
                // cleared in every case, so dismissing while a close is loading drops the result
                // on this side.
                if (closeJob?.isActive == true) {
                    closeJob?.cancel()
                    closeJob = null
                }

                val updatedModel = currentState.uiModel?.copy(
                    selectedPositionToClose = null,
                    showCloseDialog = false,
                    closeButtonViewState = ViewState.Content,
                )
                setState(StickyState.Success(updatedModel))
            }

            MarginPositionsTabUiAction.OnCloseAllPositions -> {
                // A null selectedPositionToClose with showCloseDialog set marks a request to
                // close every position rather than one.
                val updatedModel = currentState.uiModel?.copy(
                    selectedPositionToClose = null,
                    showCloseDialog = true,
                )
                setState(StickyState.Success(updatedModel))
            }

            is MarginPositionsTabUiAction.OnSelectedPositionToShare -> {
                // currentOrEmptyModel falls back to a default model, so sharing still records the
                // position when uiModel is null, unlike the currentState.uiModel?.copy calls elsewhere.
                updateModel(
                    currentOrEmptyModel().copy(
                        selectedPositionToShare = action.position,
                    ),
                )
            }

            // Keeps both filters and starts paging over, then reloads from the first page.
            MarginPositionsTabUiAction.OnRefresh -> {
                val updatedModel = currentState.uiModel?.copy(
                    paging = PagingState(isLoading = true),
                )
                setState(StickyState.Success(updatedModel))
                dispatch(MarginPositionsTabUiAction.GetPositions)
            }

            // Does the same as OnDeclineAllFilters, but the state is set synchronously before
            // GetPositions is dispatched.
            MarginPositionsTabUiAction.OnResetData -> {
                val updatedModel = currentState.uiModel?.copy(
                    paging = PagingState(isLoading = true),
                    selectedSide = MarginOrderSide.ALL,
                    selectedMarket = null,
                )
                setState(StickyState.Success(updatedModel))
                dispatch(MarginPositionsTabUiAction.GetPositions)
            }

            // Only the sheet collapses. selectedMarginPosition is left in place until
            // ShowEditLimitsSheet replaces it.
            MarginPositionsTabUiAction.DismissEditLimitsSheet -> {
                updateModel(
                    currentState.uiModel?.copy(
                        limitsSheetState = BottomSheetValue.Collapsed,
                    ),
                )
            }

            is MarginPositionsTabUiAction.ShowEditLimitsSheet -> {
                // The position is set in the same copy that expands the sheet, so the sheet never
                // opens on a stale selection.
                updateModel(
                    currentState.uiModel?.copy(
                        selectedMarginPosition = action.marginPosition,
                        limitsSheetState = BottomSheetValue.Expanded,
                    ),
                )
            }
        }
    }

    /**
     * Falls back to a default model when no uiModel exists. The close request uses it to read the
     * staged id, which then comes out null and means close all.
     */
    private fun currentOrEmptyModel(): MarginPositionsTabUiModel {
        return currentState.uiModel ?: MarginPositionsTabUiModel()
    }
}
