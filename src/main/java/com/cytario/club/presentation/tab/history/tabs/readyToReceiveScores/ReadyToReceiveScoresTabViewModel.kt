/*
 * Drives the tab of scores that are ready to be claimed. It loads score histories page by page,
 * claims one score on request, and then reloads the list and asks the screen to refresh club info.
 * Every change arrives as an action through sendAction and is handled in onAction, which reads
 * currentState() and replaces the model with copies, while network work goes through launchFlow
 * with success and error callbacks. Loading starts only for a logged-in user, both at creation and
 * in the load guard. A failure on the first page is reported as an error state, and a failure on a
 * later page as an inline error flag in the paging state.
 */
package com.cytario.club.presentation.tab.history.tabs.readyToReceiveScores

import com.cytario.core.domain.util.UserUtil
import com.cytario.core.ui.component.ToastType
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.club.domain.club.entities.ScoreHistoryResponse
import com.cytario.services.club.domain.club.usecase.GetScoreHistoriesUseCase
import com.cytario.services.club.domain.club.usecase.ReceiveMissionScoreUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ReadyToReceiveScoresTabViewModel @Inject constructor(
    private val getScoreHistoriesUseCase: GetScoreHistoriesUseCase,
    private val receiveMissionScoreUseCase: ReceiveMissionScoreUseCase,
    private val userUtil: UserUtil,
) : BaseViewModel<ReadyToReceiveScoresTabUiModel, UiState<ReadyToReceiveScoresTabUiModel>, ReadyToReceiveScoresTabUiActions>(
    StickyState.Success(
        ReadyToReceiveScoresTabUiModel(
            isLoggedIn = userUtil.isLoggedIn(),
        )
    ),
) {
    /**
     * The initial model records the login state and the load guard checks it again, so a
     * logged-out user never triggers a request.
     */
    init {
        if (userUtil.isLoggedIn()) {
            sendAction(ReadyToReceiveScoresTabUiActions.LoadReadyToReceiveScores)
        }
    }

    override fun onAction(action: ReadyToReceiveScoresTabUiActions) {
        when (action) {
            is ReadyToReceiveScoresTabUiActions.LoadReadyToReceiveScores -> {
                // Guards every load path, including load-more from the list and reloads after a
                // claim, not just the initial one; a list whose last page is in asks no more.
                if (currentState().uiModel?.isLoggedIn != true || currentState().uiModel?.pagingState?.endReached == true) {
                    return
                }

                // Later pages show the inline loading row instead of the loading dialog
                if (currentState().uiModel?.pagingState?.isFirstPage == false) {
                    emitState(
                        StickyState.Success(
                            currentState().uiModel?.copy(
                                pagingState = currentState().uiModel?.pagingState?.copy(
                                    isLoading = true,
                                    isEmpty = false,
                                    isError = false,
                                ) ?: PagingState(),
                            ),
                        ),
                    )
                }

                // The page key is the paging state's nextKey, falling back to "1" only when there
                // is no model or paging state. showLoading is true only for the first page, which
                // matches the inline loading row set above for later pages.
                launchFlow(
                    flow = getScoreHistoriesUseCase(
                        null,
                        "0",
                        currentState().uiModel?.pagingState?.nextKey?.toString() ?: "1",
                    ),
                    action = action,
                    showLoading = currentState().uiModel?.pagingState?.isFirstPage == true,
                    onError = { errorResult ->
                        val errorState = currentState().uiModel?.copy(
                            pagingState = currentState().uiModel?.pagingState?.copy(
                                isLoading = false,
                                isEmpty = false,
                                isError = true,
                            ) ?: PagingState(),
                        )
                        setState(if (currentState().uiModel?.pagingState?.isFirstPage == true) {
                            // A first-page failure becomes an error state that carries the message
                            // and the reasons of every error entry, flattened into one list.
                            StickyState.Error(
                                errorState,
                                errorResult.message,
                                errorResult.errors?.flatMap { it.reasons },
                            )
                        } else {
                            // On later pages the rows already loaded stay visible and only isError
                            // is raised.
                            StickyState.Success(errorState)
                        })
                    },
                    onSuccess = { result ->
                        val model = currentState().uiModel
                        val scores = (result.data as ScoreHistoryResponse?)?.scores
                        setState(if (model != null) {
                            val pagingState = model.pagingState
                            val items = scores?.items
                            if (!items.isNullOrEmpty()) {
                                // New rows are appended in place to the current paging state's
                                // list. A response with no items instead marks the list empty and
                                // leaves nextKey unchanged.
                                pagingState.items.addAll(items)
                                // endReached is set when the response's lastId equals its firstId:
                                // firstId 40 with lastId 40 ends paging, while 40 with 31 leaves
                                // it open. nextKey moves up by one, for example from 1 to 2 after
                                // the first page.
                                StickyState.Success(
                                    model.copy(
                                        pagingState = model.pagingState.copy(
                                            isLoading = false,
                                            isError = false,
                                            endReached = scores?.lastId == scores?.firstId,
                                            nextKey = pagingState.nextKey + 1,
                                        ),
                                    ),
                                )
                            } else {
                                StickyState.Success(
                                    model.copy(
                                        pagingState = model.pagingState.copy(
                                            isLoading = false,
                                            isEmpty = true,
                                            isError = false,
                                        ),
                                    ),
                                )
                            }
                        } else {
                            // With no model the result is dropped, and a fresh model holding only
                            // the login state takes its place.
                            StickyState.Success(
                                ReadyToReceiveScoresTabUiModel(
                                    isLoggedIn = userUtil.isLoggedIn(),
                                ),
                            )
                        })
                    },
                )
            }

            is ReadyToReceiveScoresTabUiActions.OnReceiveScoreClicked -> {
                // The clicked score's customId is stored so the list can mark that row while its
                // claim runs; it is cleared again on both success and error.
                emitState(
                    StickyState.Success(
                        currentState().uiModel?.copy(
                            currentlyLoadingId = action.scoreHistory.customId,
                        ),
                    ),
                )
                // With showLoading false, the claim shows only the row's marker. On success,
                // OnRefresh reloads the list from scratch and OnUpdateClubInfoRequested raises the
                // flag that the header turns into a club-info refresh.
                launchFlow(
                    flow = receiveMissionScoreUseCase(action.scoreHistory.id),
                    action = action,
                    showLoading = false,
                    onError = {
                        // The refusal is told, as the default handling did, and the row's marker
                        // is cleared.
                        emitState(LooseState.ShowMessage(isError = true, message = it.message))
                        setState(StickyState.Success(
                            currentState().uiModel?.copy(
                                currentlyLoadingId = null,
                            ),
                        ))
                    },
                    onSuccess = { response ->
                        sendAction(ReadyToReceiveScoresTabUiActions.OnRefresh)
                        sendAction(ReadyToReceiveScoresTabUiActions.OnUpdateClubInfoRequested)
                        val message = response.message
                        if (message != null) {
                            // The success toast appears only when the response carries a message,
                            // while the refresh and club-info requests above are sent either way.
                            emitState(
                                LooseState.ShowMessage(
                                    message = message,
                                    toastType = ToastType.Success(),
                                ),
                            )
                        }
                        setState(StickyState.Success(
                            currentState().uiModel?.copy(
                                currentlyLoadingId = null,
                            ),
                        ))
                    },
                )
            }

            ReadyToReceiveScoresTabUiActions.OnRefresh -> {
                // A fresh PagingState replaces the old one, discarding the loaded rows and the
                // paging position before the load is requested.
                emitState(
                    StickyState.Success(
                        currentState().uiModel?.copy(
                            pagingState = PagingState(isLoading = true),
                        ),
                    ),
                )
                sendAction(
                    ReadyToReceiveScoresTabUiActions.LoadReadyToReceiveScores,
                )
                return
            }

            ReadyToReceiveScoresTabUiActions.OnUpdateClubInfoRequested -> {
                // This is raised after a successful claim. The header's effect sees it, runs the
                // club-info refresh and answers with OnUpdateClubInfoHandled.
                updateModel(
                    currentState().uiModel?.copy(
                        shouldUpdateClubInfo = true,
                    ),
                )
            }

            ReadyToReceiveScoresTabUiActions.OnUpdateClubInfoHandled -> {
                // Clearing the flag to null lets a later claim set true again as a changed value.
                updateModel(
                    currentState().uiModel?.copy(
                        shouldUpdateClubInfo = null,
                    ),
                )
            }
        }
    }
}
