package com.cytario.club.presentation.tab.history.tabs.scoreHistory

import com.cytario.core.domain.util.UserUtil
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.club.domain.club.usecase.GetPrizeHistoryTypesUseCase
import com.cytario.services.club.domain.club.usecase.GetScoreHistoriesUseCase
import com.dokar.sheets.BottomSheetValue
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ScoreHistoryTabViewModel @Inject constructor(
    val getScoreHistoriesUseCase: GetScoreHistoriesUseCase,
    val getPrizeHistoryTypesUseCase: GetPrizeHistoryTypesUseCase,
    val userUtil: UserUtil
) : BaseViewModel<ScoreHistoryTabUiModel, UiState<ScoreHistoryTabUiModel>, ScoreHistoryTabUiActions>(
    StickyState.Success(ScoreHistoryTabUiModel(userUtil.isLoggedIn()))
) {

    /**
     * Logged-out users get no requests at all; the initial state already carries isLoggedIn =
     * false.
     */
    init {
        if (userUtil.isLoggedIn()) {
            // Both loads start together, so the first history page is requested before a type is
            // selected and goes out with a null type.
            sendAction(ScoreHistoryTabUiActions.OnLoadScoreHistories)
            sendAction(ScoreHistoryTabUiActions.OnLoadTypes)
        }
    }

    override fun handleAction(action: UiAction) {
        when (action as ScoreHistoryTabUiActions) {
            is ScoreHistoryTabUiActions.OnLoadScoreHistories -> {
                // A logged-out state makes this action a no-op, including when it is re-sent by
                // refresh or type selection.
                val currentState = currentState().uiModel
                if (currentState?.isLoggedIn == true) {
                    // Later pages show the inline paging loader; the first page relies on the
                    // screen-wide loading state requested through showLoading below.
                    if (currentState().uiModel?.pagingState?.isFirstPage() == false) {
                        updateState(
                            StickyState.Success(
                                currentState().uiModel?.copy(
                                    pagingState = currentState().uiModel?.pagingState?.copy(
                                        isLoading = true,
                                        isEmpty = false,
                                        isError = false,
                                    ) ?: PagingState(isLoading = true)
                                )
                            )
                        )
                    }

                    // The request reads selectedType and nextKey at send time, so refresh and type
                    // selection must reset the paging state before re-sending this action. With no
                    // nextKey the page is "1".
                    launchFlow(
                        flow = getScoreHistoriesUseCase(
                            type = currentState().uiModel?.selectedType?.type,
                            page = currentState().uiModel?.pagingState?.nextKey?.toString() ?: "1"
                        ),
                        action = action,
                        showLoading = currentState()?.uiModel?.pagingState?.isFirstPage() == true,
                        onError = {
                            updateState(
                                StickyState.Success(
                                    currentState().uiModel?.copy(
                                        pagingState = currentState().uiModel?.pagingState?.copy(
                                            isLoading = false
                                        ) ?: PagingState()
                                    )
                                )
                            )
                        },
                        onComplete = {
                            updateState(
                                if (currentState()?.uiModel?.pagingState?.isFirstPage() == true) {
                                    // First page: the response replaces any existing items.
                                    StickyState.Success(
                                        currentState().uiModel?.copy(
                                            pagingState = currentState().uiModel?.pagingState?.copy(
                                                isFirstPage = false,
                                                isLoading = false,
                                                nextKey = if (!it.nextPageUrl.isNullOrBlank()) {
                                                    // The next key advances only while the response has
                                                    // a next page URL, e.g. currentPage 3 gives nextKey
                                                    // 4. A missing currentPage gives 1, and a blank URL
                                                    // keeps the old key.
                                                    if (it.currentPage != null) {
                                                        it.currentPage.plus(1)
                                                    } else 1
                                                } else currentState().uiModel?.pagingState?.nextKey,
                                                items = it.data ?: emptyList()
                                            ) ?: PagingState()
                                        )
                                    )
                                } else {
                                    // Later pages: the response is appended to the items already
                                    // shown.
                                    StickyState.Success(
                                        currentState().uiModel?.copy(
                                            pagingState = currentState().uiModel?.pagingState?.copy(
                                                isFirstPage = false,
                                                isLoading = false,
                                                nextKey = if (!it.nextPageUrl.isNullOrBlank()) {
                                                    if (it.currentPage != null) {
                                                        it.currentPage.plus(1)
                                                    } else 1
                                                } else currentState().uiModel?.pagingState?.nextKey,
                                                items = currentState()?.uiModel?.pagingState?.items?.plus(
                                                    it.data ?: emptyList()
                                                )
                                            ) ?: PagingState()
                                        )
                                    )
                                }
                            )
                        }
                    )
                }
            }
            is ScoreHistoryTabUiActions.OnLoadTypes -> {
                // Picking the first type as the selection does not reload the history. The list
                // stays as fetched until the user picks a type or refreshes.
                launchFlow(
                    getPrizeHistoryTypesUseCase(),
                    action = action,
                    showLoading = false,
                    onComplete = {
                        updateState(
                            StickyState.Success(
                                currentState().uiModel?.copy(
                                    selectedType = it.firstOrNull(),
                                    types = it
                                )
                            )
                        )
                    }
                )
            }
            is ScoreHistoryTabUiActions.OnRefresh -> {
                // A fresh PagingState drops the items and nextKey, so the reload below fetches
                // page 1 and replaces the list.
                updateState(
                    StickyState.Success(
                        currentState().uiModel?.copy(
                            pagingState = PagingState(
                                isLoading = true
                            )
                        )
                    )
                )
                // This must follow the reset above, because the load reads the paging state when
                // it starts.
                sendAction(ScoreHistoryTabUiActions.OnLoadScoreHistories)
            }
            is ScoreHistoryTabUiActions.OnTypeSelected -> {
                // A type change restarts paging from page 1 under the new type and closes the
                // sheet in the same update.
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
