/*
 * Loads expired score history page by page for a logged-in user and exposes it as sticky UI state.
 * Construction captures the login flag and, for logged-in users, queues the first load. Every
 * fetch goes through LoadExpiredScores. It reads the next key from the current paging state, runs
 * the use case through launchFlow and merges the result back. OnRefresh replaces the paging state
 * and re-enters that same path.
 */
package com.cytario.club.presentation.tab.history.tabs.expiredScore

import com.cytario.core.domain.util.UserUtil
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.club.domain.club.entities.ScoreHistoryResponse
import com.cytario.services.club.domain.club.usecase.GetScoreHistoriesUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ExpiredScoreTabViewModel @Inject constructor(
    val getScoreHistoriesUseCase: GetScoreHistoriesUseCase,
    val userUtil: UserUtil
) : BaseViewModel<ExpiredScoreTabUiModel, UiState<ExpiredScoreTabUiModel>, ExpiredScoreTabUiActions>(
    initialState = StickyState.Success(ExpiredScoreTabUiModel(isLoggedIn = userUtil.isLoggedIn()))
) {

    init {
        if (userUtil.isLoggedIn())
            sendAction(ExpiredScoreTabUiActions.LoadExpiredScores)
    }

    override fun handleAction(action: ExpiredScoreTabUiActions) {
        when (action) {
            is ExpiredScoreTabUiActions.LoadExpiredScores -> {
                // If the model is null or isLoggedIn is false, the action is dropped without any
                // state change.
                if (currentState().uiModel?.isLoggedIn == true) {
                    // The first page skips this loading update; OnRefresh sets loading itself, and
                    // launchFlow shows the screen's loading state for the first page.
                    if (currentState().uiModel?.pagingState?.isFirstPage == false)
                        // For later pages the items stay in place and only the flags change. A
                        // null paging state falls back to a default PagingState.
                        setState(
                            StickyState.Success(
                                currentState().uiModel?.copy(
                                    pagingState = currentState().uiModel?.pagingState?.copy(
                                        isLoading = true,
                                        isEmpty = false,
                                        isError = false
                                    ) ?: PagingState()
                                )
                            )
                        )

                    // The key is sent as a string; "1" is used only when there is no model or
                    // paging state to read it from.
                    val key = currentState().uiModel?.pagingState?.nextKey?.toString() ?: "1"
                    launchFlow(
                        flow = getScoreHistoriesUseCase(null, "2", key),
                        action = action,
                        showLoading = currentState().uiModel?.pagingState?.isFirstPage ?: false,
                        onSuccess = { response ->
                            val result = response.data as ScoreHistoryResponse?
                            val uiModel = currentState().uiModel
                            setState(if (uiModel != null) {
                                val pagingState = uiModel.pagingState
                                // A null response body or null scores gives null here and takes
                                // the empty branch below.
                                val newItems = result?.scores?.items
                                if (!newItems.isNullOrEmpty()) {
                                    // Appends in place to the current items list. The copy below
                                    // keeps that same list object.
                                    pagingState.items.addAll(newItems)

                                    // the last page is reached when the response's next key equals its key
                                    val isLastPage =
                                        result?.scores?.nextKey == result?.scores?.key
                                    // nextKey always advances by one from the stored value,
                                    // whatever key the server sent: a stored 2 is sent as "2" and
                                    // becomes 3. endReached turns true when the response's key and
                                    // nextKey match, for example 5 and 5.
                                    StickyState.Success(
                                        uiModel.copy(
                                            pagingState = uiModel.pagingState.copy(
                                                isLoading = false,
                                                isError = false,
                                                endReached = isLastPage,
                                                nextKey = pagingState.nextKey + 1
                                            )
                                        )
                                    )
                                } else {
                                    // An empty page sets isEmpty without touching nextKey or
                                    // endReached.
                                    StickyState.Success(
                                        uiModel.copy(
                                            pagingState = uiModel.pagingState.copy(
                                                isLoading = false,
                                                isEmpty = true,
                                                isError = false
                                            )
                                        )
                                    )
                                }
                            } else {
                                // With no model left, state restarts from a fresh model holding
                                // the current login flag.
                                StickyState.Success(
                                    ExpiredScoreTabUiModel(isLoggedIn = userUtil.isLoggedIn())
                                )
                            })
                        },
                        onError = { errorResult ->
                            val uiModel = currentState().uiModel?.copy(
                                pagingState = currentState().uiModel?.pagingState?.copy(
                                    isLoading = false,
                                    isEmpty = false,
                                    isError = true
                                ) ?: PagingState()
                            )

                            setState(if (currentState().uiModel?.pagingState?.isFirstPage == true) {
                                // A first-page failure becomes an error state. It carries the
                                // message and the reasons of every error entry flattened into one
                                // list; a null errors list gives null reasons.
                                StickyState.Error(uiModel, errorResult.message, errorResult.errors?.flatMap { it.reasons })
                            } else {
                                // A later-page failure keeps the loaded items and only marks
                                // isError.
                                StickyState.Success(uiModel)
                            })
                        }
                    )
                }
            }

            ExpiredScoreTabUiActions.OnRefresh -> {
                // Refresh replaces the paging state with a new default one flagged as loading,
                // discarding the items and the stored key.
                setState(
                    StickyState.Success(
                        currentState().uiModel?.copy(pagingState = PagingState(isLoading = true))
                    )
                )

                // The reload goes through sendAction and reads the paging state set just above.
                sendAction(ExpiredScoreTabUiActions.LoadExpiredScores)
            }
        }
    }
}
