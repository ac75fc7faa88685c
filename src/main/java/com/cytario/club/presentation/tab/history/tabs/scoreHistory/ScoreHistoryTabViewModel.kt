/*
 * Drives the score history tab by loading the user's scores page by page for the selected score
 * type, plus the list of score types, into one UI model kept as a sticky success state. Every
 * change arrives as an action in handleAction. Score loads are skipped while logged out. Refresh
 * and type selection first replace the paging state, then re-send the page load, which reads the
 * type and next key from the state at that moment. The show and hide actions only move the type
 * sheet between expanded and collapsed.
 */
package com.cytario.club.presentation.tab.history.tabs.scoreHistory

import com.cytario.core.domain.util.UserUtil
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.club.domain.club.entities.PrizeHistoryTypes
import com.cytario.services.club.domain.club.entities.ScoreHistoryResponse
import com.cytario.services.club.domain.club.usecase.GetPrizeHistoryTypesUseCase
import com.cytario.services.club.domain.club.usecase.GetScoreHistoriesUseCase
import com.dokar.sheets.BottomSheetValue
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Login is read once, for the initial model, and none of the actions below change isLoggedIn.
 */
@HiltViewModel
class ScoreHistoryTabViewModel @Inject constructor(
    val getScoreHistoriesUseCase: GetScoreHistoriesUseCase,
    val getPrizeHistoryTypesUseCase: GetPrizeHistoryTypesUseCase,
    val userUtil: UserUtil
) : BaseViewModel<ScoreHistoryTabUiModel, UiState<ScoreHistoryTabUiModel>, ScoreHistoryTabUiActions>(
    StickyState.Success(ScoreHistoryTabUiModel(userUtil.isLoggedIn()))
) {

    /**
     * A logged-out user gets no requests at all. OnLoadTypes stores a selected type but does not
     * re-send the score load.
     */
    init {
        if (userUtil.isLoggedIn()) {
            sendAction(ScoreHistoryTabUiActions.OnLoadScoreHistories)
            sendAction(ScoreHistoryTabUiActions.OnLoadTypes)
        }
    }

    override fun handleAction(action: ScoreHistoryTabUiActions) {
        when (action) {
            is ScoreHistoryTabUiActions.OnLoadScoreHistories -> {
                // A logged-out state makes this action a no-op, including when it is re-sent by
                // refresh or type selection; so does a list whose last page is in.
                val currentModel = currentState().uiModel
                // Only a successful load sets endReached, so once the last page is in, further
                // loads send nothing until refresh or type selection replaces the paging state.
                if (currentModel?.isLoggedIn == true && !currentModel.pagingState.endReached) {
                    // This snapshot is reused in onError and onSuccess. copy() is shallow, so
                    // every copy shares one item list, which onSuccess clears or extends in place.
                    // For example, currentPage "3" and lastPage "5" give nextKey 4 and endReached
                    // false. If currentPage is missing or not a number, the requested key is used.
                    // If lastPage is missing, endReached becomes true.
                    val pagingState = currentModel.pagingState
                    // The first page relies on the screen-wide loading from showLoading. Later
                    // pages mark loading inside the paging state, so the items already shown stay
                    // visible.
                    if (!pagingState.isFirstPage) {
                        updateUiModel(currentModel.copy(pagingState = pagingState.copy(isLoading = true, isEmpty = false, isError = false)))
                    }

                    // The request reads selectedType and nextKey at send time, so refresh and type
                    // selection must reset the paging state before re-sending this action.
                    launchFlow(
                        flow = getScoreHistoriesUseCase(
                            type = currentModel.selectedType?.type,
                            status = null,
                            page = pagingState.nextKey.toString()
                        ),
                        action = action,
                        showLoading = pagingState.isFirstPage,
                        onError = {
                            setState(
                                StickyState.Success(
                                    currentState().uiModel?.copy(pagingState = pagingState.copy(isLoading = false, isError = true))
                                )
                            )
                        },
                        onSuccess = { result ->
                            val scores = (result.data as ScoreHistoryResponse?)?.scores
                            val page = scores?.currentPage?.toIntOrNull() ?: pagingState.nextKey
                            // First page: the response replaces any existing items; later pages
                            // are appended to the items already shown.
                            if (pagingState.isFirstPage) pagingState.items.clear()
                            pagingState.items.addAll(scores?.items.orEmpty())
                            updateUiModel(
                                currentState().uiModel?.copy(
                                    pagingState = pagingState.copy(
                                        isLoading = false,
                                        isEmpty = pagingState.items.isEmpty(),
                                        // The next key advances past the page just read; the list
                                        // ends at the response's last page.
                                        endReached = page >= (scores?.lastPage?.toIntOrNull() ?: page),
                                        nextKey = page + 1
                                    )
                                )
                            )
                        }
                    )
                }
            }
            is ScoreHistoryTabUiActions.OnLoadTypes -> {
                // A null or empty response leaves types empty and selectedType null. Each
                // successful load resets the selection to the first type.
                launchFlow(
                    flow = getPrizeHistoryTypesUseCase(),
                    action = action,
                    showLoading = false,
                    onSuccess = { result ->
                        val types = (result.data as PrizeHistoryTypes?)?.prizeHistoryTypes.orEmpty()
                        updateUiModel(
                            currentState().uiModel?.copy(
                                selectedType = types.firstOrNull(),
                                types = types
                            )
                        )
                    }
                )
            }
            is ScoreHistoryTabUiActions.OnRefresh -> {
                // A new paging state drops the old items, keys and end flag but keeps the selected
                // type. Its isLoading is true before the request starts.
                updateState(
                    StickyState.Success(
                        currentState().uiModel?.copy(
                            pagingState = PagingState(
                                isLoading = true
                            )
                        )
                    )
                )
                // This must come after the reset, because the load reads nextKey and endReached
                // from the current state.
                sendAction(ScoreHistoryTabUiActions.OnLoadScoreHistories)
            }
            is ScoreHistoryTabUiActions.OnTypeSelected -> {
                // This does the same reset as refresh, but also switches the type and collapses
                // the sheet in the same state update, before the reload reads selectedType.
                updateState(
                    StickyState.Success(
                        currentState().uiModel?.copy(
                            pagingState = PagingState(
                                isLoading = true
                            ),
                            selectedType = action.type,
                            selectTypeBottomSheetState = BottomSheetValue.Collapsed
                        )
                    )
                )
                sendAction(ScoreHistoryTabUiActions.OnLoadScoreHistories)
            }
            is ScoreHistoryTabUiActions.OnShowTypeBottomSheet -> updateState(
                StickyState.Success(
                    currentState().uiModel?.copy(
                        selectTypeBottomSheetState = BottomSheetValue.Expanded
                    )
                )
            )
            is ScoreHistoryTabUiActions.OnHideTypeBottomSheet -> updateState(
                StickyState.Success(
                    currentState().uiModel?.copy(
                        selectTypeBottomSheetState = BottomSheetValue.Collapsed
                    )
                )
            )
        }
    }

}
