/*
 * Drives the prize history tab by turning each PrizeHistoryTabUiActions into state updates and
 * LooseState effects for links and clipboard messages. Prize pages come from
 * GetPrizeHistoryUseCase, and each request reads nextKey from the current PagingState, so pages
 * build on one another in order. State starts as a success holding only the login flag. A refresh
 * resets the paging state before loading again, and the dialog actions only set or clear
 * selectedPrize.
 */
package com.cytario.club.presentation.tab.history.tabs.prizeHistory

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.presentation.Util
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.club.domain.club.entities.PrizeHistoryResponse
import com.cytario.services.club.domain.club.usecase.GetPrizeHistoryUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import ir.myter.bit24.R
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class PrizeHistoryTabViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val getPrizeHistoryUseCase: GetPrizeHistoryUseCase,
    private val userUtil: UserUtil
) : BaseViewModel<PrizeHistoryTabUiModel, UiState<PrizeHistoryTabUiModel>, PrizeHistoryTabUiActions>(
    StickyState.Success(
        PrizeHistoryTabUiModel(isLoggedIn = userUtil.isLoggedIn())
    )
) {
    /**
     * The load action checks the login flag stored in the model, so a logged-out user never starts
     * a request from this class.
     */
    init {
        if (userUtil.isLoggedIn()) {
            sendAction(PrizeHistoryTabUiActions.OnLoadPrizeHistories)
        }
    }

    override fun handleAction(action: PrizeHistoryTabUiActions) {
        when (action) {
            // The load is skipped when the model is missing or logged out, in which case OnRefresh
            // only resets the list. isFirstPage picks the loading style: the first page uses
            // launchFlow's showLoading, later pages only the paging flag.
            PrizeHistoryTabUiActions.OnLoadPrizeHistories -> if (currentState.uiModel?.isLoggedIn == true) {
                // Later pages show the loading state before the next page is requested
                if (currentState.uiModel?.pagingState?.isFirstPage != true) {
                    updateState(StickyState.Success(currentState.uiModel?.copy(
                        pagingState = currentState.uiModel?.pagingState?.copy(isLoading = true)
                            ?: PagingState()
                    )))
                }
                // When nextKey is null the request asks for page "1"; the first page replaces the
                // list (a refresh starts from a fresh PagingState) and later pages append to it.
                // Mended to the current base's launchFlow; the result mapping is the source form
                // of PrizeHistoryTabLambda's load callbacks. The analytics calls went with the
                // old base (nothing declares them).
                launchFlow(
                    flow = getPrizeHistoryUseCase(
                        currentState.uiModel?.pagingState?.nextKey?.toString() ?: "1"
                    ),
                    action = action,
                    showLoading = currentState.uiModel?.pagingState?.isFirstPage == true,
                    onSuccess = { success ->
                        val response = success.data as PrizeHistoryResponse?
                        updateState(StickyState.Success(currentState.uiModel?.let { cm ->
                            val data = response?.prizes?.results
                            // For example, with nextKey 3 and a response whose currentPage and
                            // lastPage are both 3, the rows are appended, endReached becomes true
                            // and nextKey moves to 4.
                            if (!data.isNullOrEmpty()) {
                                // items is appended in place, and copy() is shallow, so the new
                                // PagingState keeps the same list instance holding the new rows.
                                cm.pagingState.items.addAll(data)
                                cm.copy(pagingState = cm.pagingState.copy(
                                    isLoading = false,
                                    isError = false,
                                    endReached = response.prizes.currentPage == response.prizes.lastPage,
                                    nextKey = cm.pagingState.nextKey + 1,
                                ))
                            } else {
                                // A null or empty result marks the list empty while keeping any
                                // loaded rows, nextKey and endReached as they were.
                                cm.copy(pagingState = cm.pagingState.copy(isLoading = false, isEmpty = true, isError = false))
                            }
                        } ?: PrizeHistoryTabUiModel(isLoggedIn = userUtil.isLoggedIn())))
                    },
                    onError = { error ->
                        val updated = currentState.uiModel?.copy(
                            pagingState = currentState.uiModel?.pagingState?.copy(
                                isLoading = false,
                                isEmpty = false,
                                isError = true,
                            ) ?: PagingState()
                        )
                        // An error on the first page becomes a full error state; on later pages
                        // the loaded items stay on screen and only the paging flags show it.
                        updateState(if (currentState.uiModel?.pagingState?.isFirstPage == true) {
                            // Reasons from every error entry are flattened into one list; when
                            // errors is null, null is passed instead.
                            StickyState.Error(updated, error.message, error.errors?.flatMap { it.reasons })
                        } else {
                            StickyState.Success(updated)
                        })
                    }
                )
            }

            // A new PagingState drops the loaded items so the next load starts a fresh list.
            // copy() keeps selectedPrize, so an open dialog stays open.
            PrizeHistoryTabUiActions.OnRefresh -> {
                updateState(StickyState.Success(currentState.uiModel?.copy(
                    pagingState = PagingState(
                        isLoading = true
                    )
                )))
                // Sent through sendAction so the reload goes through the normal load path and its
                // login check.
                sendAction(PrizeHistoryTabUiActions.OnLoadPrizeHistories)
            }

            is PrizeHistoryTabUiActions.OnOpenPrizeLink -> updateState(
                LooseState.OpenUrl(
                    url = action.url
                )
            )

            is PrizeHistoryTabUiActions.OnPrizeClicked -> {
                // Routing through OnShowPrizeDetailDialog keeps a single place that sets
                // selectedPrize.
                sendAction(PrizeHistoryTabUiActions.OnShowPrizeDetailDialog(action.prize))
            }

            is PrizeHistoryTabUiActions.OnShowPrizeDetailDialog -> {
                updateState(StickyState.Success(currentState.uiModel?.copy(
                    selectedPrize = action.prize
                )))
            }

            PrizeHistoryTabUiActions.OnDismissPrizeDetailDialog -> {
                // Clearing selectedPrize is what removes the dialog in PrizeHistoryTab.
                updateState(StickyState.Success(currentState.uiModel?.copy(selectedPrize = null)))
            }

            is PrizeHistoryTabUiActions.OnCopyText -> {
                // The copy and the message run in viewModelScope, so both are cancelled if the
                // view model is cleared first. The message is only sent after the copy call
                // returns.
                viewModelScope.launch {
                    Util.copyToClipboard(context, action.text)
                    updateState(
                        LooseState.ShowMessage(
                            // Mended: the message showed the string resource's id number.
                            message = context.getString(R.string.copied)
                        )
                    )
                }
            }
        }
    }
}
