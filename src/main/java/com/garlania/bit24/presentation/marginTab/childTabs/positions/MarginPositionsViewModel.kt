package com.garlania.bit24.presentation.marginTab.childTabs.positions

import androidx.lifecycle.viewModelScope
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderSide
import com.cytario.services.pro.margin.domain.entity.positions.MarginPositionStatus
import com.cytario.services.pro.margin.domain.usecase.positions.CloseMarginPositionUseCase
import com.cytario.services.pro.margin.domain.usecase.positions.GetMarginPositionsListUseCase
import com.dokar.sheets.BottomSheetValue
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MarginPositionsViewModel @Inject constructor(
    private val getPositionsListUseCase: GetMarginPositionsListUseCase,
    private val closePositionUseCase: CloseMarginPositionUseCase,
) : BaseViewModel<MarginPositionsTabUiModel, UiState<MarginPositionsTabUiModel>, MarginPositionsTabUiAction>(
    defaultUiModel = StickyState.Loading(
        MarginPositionsTabUiModel(),
    ),
) {
    /**
     * Kept so OnDismissCloseOrder can cancel a close request still in flight.
     */
    private var closeJob: Job? = null

    /**
     * Emitted after a position closes or an order is cancelled so collectors of refreshFlow can
     * reload their own data.
     */
    private val refreshSignal = MutableSharedFlow<Unit>()
    val refreshFlow: SharedFlow<Unit> = refreshSignal.asSharedFlow()

    init {
        // The first page is requested as soon as the view model is created, starting from the
        // Loading state given to BaseViewModel.
        dispatch(MarginPositionsTabUiAction.GetPositions)
    }

    override fun reduceState(action: MarginPositionsTabUiAction) {
        when (action) {
            MarginPositionsTabUiAction.GetPositions -> {
                // Only a non-first page flags isLoading here; for the first page the paging state
                // was already reset with isLoading = true by the action that dispatched
                // GetPositions.
                if (state().uiModel?.paging?.let { it.isFirstPage() } == false) {
                    setState(
                        StickyState.Success(
                            uiModel = state().uiModel?.copy(
                                paging = state().uiModel?.paging?.copy(
                                    isLoading = true,
                                    isRefreshing = false,
                                    isEndReached = false,
                                ) ?: PagingState(),
                            ),
                        ),
                    )
                }
                // Read after the setState above, which only copies paging fields and leaves the
                // page position as is, so this reflects the page about to be fetched.
                val isInitial = state().uiModel?.paging?.isFirstPage() == true

                launchRequest(
                    request = getPositionsListUseCase.fetchPositions(
                        side = state().uiModel?.selectedSide,
                        market = state().uiModel?.selectedMarket?.symbol(),
                        isStop = null,
                        expiry = null,
                        positionStatus = MarginPositionStatus.IN_PROGRESS,
                        currentPage = state().uiModel?.paging?.nextKey ?: 1,
                    ),
                    onFailure = {
                        showErrorMessage(it)
                    },
                    action = action,
                    isFirstPage = isInitial,
                    mapSuccess = { result ->
                        setState(
                            StickyState.Success(
                                uiModel = state().uiModel?.copy(
                                    paging = state().uiModel?.paging?.copy(
                                        isLoading = false,
                                        isRefreshing = false,
                                        data = result,
                                    ) ?: PagingState(),
                                ),
                            ),
                        )
                    },
                    mapFailure = {
                        setState(
                            StickyState.Success(
                                uiModel = state().uiModel?.copy(
                                    paging = PagingState(),
                                ),
                            ),
                        )
                    },
                )
            }

            is MarginPositionsTabUiAction.OnSelectedMarket -> {
                // Each filter change resets paging to a fresh PagingState before GetPositions
                // runs, so the request falls back to page 1 via nextKey ?: 1 and the reset state
                // is in place when GetPositions reads it.
                viewModelScope.launch {
                    val updatedModel = state().uiModel?.copy(
                        selectedMarket = action.market,
                        paging = PagingState(isLoading = true),
                    )
                    setState(StickyState.Success(updatedModel))
                    dispatch(MarginPositionsTabUiAction.GetPositions)
                }
            }

            // Clearing the side filter keeps the selected market; only the side returns to ALL.
            MarginPositionsTabUiAction.OnDeclineSideFilter -> {
                viewModelScope.launch {
                    val updatedModel = state().uiModel?.copy(
                        selectedSide = MarginOrderSide.ALL,
                        paging = PagingState(isLoading = true),
                    )
                    setState(StickyState.Success(updatedModel))
                    dispatch(MarginPositionsTabUiAction.GetPositions)
                }
            }

            // Unlike OnDeclineSideFilter, this also clears the market, so the next request has no
            // market filter.
            MarginPositionsTabUiAction.OnDeclineAllFilters -> {
                viewModelScope.launch {
                    val updatedModel = state().uiModel?.copy(
                        selectedSide = MarginOrderSide.ALL,
                        paging = PagingState(isLoading = true),
                        selectedMarket = null,
                    )
                    setState(StickyState.Success(updatedModel))
                    dispatch(MarginPositionsTabUiAction.GetPositions)
                }
            }

            is MarginPositionsTabUiAction.OnSelectedFilters -> {
                viewModelScope.launch {
                    val updatedModel = state().uiModel?.copy(
                        selectedSide = action.side,
                        paging = PagingState(isLoading = true),
                    )
                    setState(StickyState.Success(updatedModel))
                    dispatch(MarginPositionsTabUiAction.GetPositions)
                }
            }

            // The signal is emitted before the refresh is dispatched, so collectors hear of the
            // change even if this list's reload fails.
            MarginPositionsTabUiAction.OnOrderCancelled -> {
                viewModelScope.launch {
                    refreshSignal.emit(Unit)
                    dispatch(MarginPositionsTabUiAction.OnRefresh)
                }
            }

            is MarginPositionsTabUiAction.OnClosePosition -> {
                // A single position is staged for closing by setting both the position and
                // isCloseAllRequested; OnCloseAllPositions sets the same flag with the position
                // null.
                val updatedModel = state().uiModel?.copy(
                    selectedPositionToClose = action.position,
                    isCloseAllRequested = true,
                )
                setState(StickyState.Success(updatedModel))
            }

            // The id is read when the request is built; with no position staged it is null, which
            // is passed on as is.
            MarginPositionsTabUiAction.OnConfirmCloseOrderClicked -> {
                closeJob = launchRequest(
                    request = closePositionUseCase.closePosition(
                        positionId = getCurrentModel().selectedPositionToClose?.marginOrderId,
                    ),
                    action = action,
                    isFirstPage = false,
                    onFailure = {
                        updateModel(
                            state().uiModel?.copy(
                                closeButtonViewState = ViewState.Content,
                            ),
                        )
                        showErrorMessage(it)
                    },
                    onSuccess = {
                        showSuccessMessage(it.message)
                        refreshSignal.emit(Unit)
                        dispatch(MarginPositionsTabUiAction.OnRefresh)
                    },
                    mapSuccess = {
                        Unit
                    },
                    onFinish = {
                        updateModel(
                            state().uiModel?.copy(
                                selectedPositionToClose = null,
                                isCloseAllRequested = false,
                            ),
                        )
                    },
                    mapFailure = {
                        setState(
                            StickyState.Success(
                                state().uiModel?.copy(
                                    closeButtonViewState = ViewState.Content,
                                ),
                            ),
                        )
                    },
                )
            }

            // Only an active job is cancelled; the close-sheet fields are reset either way, so
            // dismissing always leaves no position staged and the button in its content state.
            MarginPositionsTabUiAction.OnDismissCloseOrder -> {
                if (closeJob?.isActive == true) {
                    closeJob?.cancel()
                    closeJob = null
                }

                val updatedModel = state().uiModel?.copy(
                    selectedPositionToClose = null,
                    isCloseAllRequested = false,
                    closeButtonViewState = ViewState.Content,
                )
                setState(StickyState.Success(updatedModel))
            }

            MarginPositionsTabUiAction.OnCloseAllPositions -> {
                // A null selectedPositionToClose with isCloseAllRequested set marks a request to
                // close every position rather than one.
                val updatedModel = state().uiModel?.copy(
                    selectedPositionToClose = null,
                    isCloseAllRequested = true,
                )
                setState(StickyState.Success(updatedModel))
            }

            is MarginPositionsTabUiAction.OnSelectedPositionToShare -> {
                // getCurrentModel falls back to a default model, so sharing still records the
                // position when uiModel is null, unlike the state().uiModel?.copy calls elsewhere.
                updateModel(
                    getCurrentModel().copy(
                        selectedPositionToShare = action.position,
                    ),
                )
            }

            // The error is cleared and paging reset so the reload starts at page 1, while the side
            // and market filters are kept.
            MarginPositionsTabUiAction.OnRefresh -> {
                val updatedModel = state().uiModel?.copy(
                    paging = PagingState(isLoading = true),
                    error = null,
                )
                setState(StickyState.Success(updatedModel))
                dispatch(MarginPositionsTabUiAction.GetPositions)
            }

            // Unlike OnRefresh, this also clears the side and market filters, but leaves any
            // stored error.
            MarginPositionsTabUiAction.OnResetData -> {
                val updatedModel = state().uiModel?.copy(
                    paging = PagingState(isLoading = true),
                    selectedSide = MarginOrderSide.ALL,
                    selectedMarket = null,
                )
                setState(StickyState.Success(updatedModel))
                dispatch(MarginPositionsTabUiAction.GetPositions)
            }

            MarginPositionsTabUiAction.DismissEditLimitsSheet -> {
                updateModel(
                    state().uiModel?.copy(
                        limitsSheetState = BottomSheetValue.Collapsed,
                    ),
                )
            }

            is MarginPositionsTabUiAction.ShowEditLimitsSheet -> {
                updateModel(
                    state().uiModel?.copy(
                        selectedMarginPosition = action.marginPosition,
                        limitsSheetState = BottomSheetValue.Expanded,
                    ),
                )
            }
        }
    }

    /**
     * Returns a fresh default model when uiModel is null, so callers always get a non-null model
     * to copy.
     */
    private fun getCurrentModel(): MarginPositionsTabUiModel {
        return state().uiModel ?: MarginPositionsTabUiModel()
    }
}
