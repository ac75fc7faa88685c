/*
 * Loads wallet helps page by page into a sticky paging state that the help tab renders.
 * Construction sends LoadWalletHelps once, and OnRefresh resets the paging state and sends it
 * again. Each load asks GetHelpsUseCase for the page in nextKey, then appends the result or marks
 * the state as error or empty. Callbacks reread currentState(), so results land on whatever state
 * is current when they arrive.
 */
package com.cytario.pages.presentation.help.tab.wallet

import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.lite.content.domain.entity.help.HelpType
import com.cytario.services.lite.content.domain.entity.help.Help
import com.cytario.core.domain.new_base.entity.LiteResponseList
import com.cytario.services.lite.content.domain.usecase.help.GetHelpsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class WalletHelpTabViewModel @Inject constructor(
    private val getHelpsUseCase: GetHelpsUseCase
) : BaseViewModel<WalletHelpTabUiModel, UiState<WalletHelpTabUiModel>, WalletHelpTabUiActions>(
    initialState
) {

    /**
     * Starts the first load as soon as the view model exists, before the screen sends anything.
     */
    init {
        sendAction(WalletHelpTabUiActions.LoadWalletHelps)
    }

    override fun handleAction(action: WalletHelpTabUiActions) {
        when (action) {
            is WalletHelpTabUiActions.OnHelpItemClicked -> {
                // A help with a null link emits nothing, so the click is ignored.
                action.help.link?.let { LooseState.OpenUrl(it) }?.let { emitState(it) }
            }
            WalletHelpTabUiActions.OnRefresh -> {
                // The new paging state drops every loaded item and the old nextKey; a null model
                // stays null.
                val model = if (currentState().uiModel != null)
                    WalletHelpTabUiModel.of(pagingState = PagingState(isLoading = true))
                else null
                emitState(StickyState.Success(model))
                // Sent after the emit, so the load reads the reset paging state.
                sendAction(WalletHelpTabUiActions.LoadWalletHelps)
            }
            WalletHelpTabUiActions.LoadWalletHelps -> {
                val pagingState = currentState().uiModel?.pagingState
                // On later pages the loaded items stay visible with only isLoading set; the first
                // page relies on showLoading instead.
                if (pagingState != null && pagingState.isFirstPage.not()) {
                    val uiModel = if (currentState().uiModel != null) {
                        val model = currentState().uiModel
                        val localPaginationState = model?.pagingState?.copy(
                            isLoading = true,
                            isEmpty = false,
                            isError = false
                        ) ?: PagingState()
                        WalletHelpTabUiModel.of(pagingState = localPaginationState)
                    } else null
                    emitState(StickyState.Success(uiModel))
                }
                // Read after the emit above, whose copy keeps nextKey; with no model, page 1 is
                // requested.
                val page = currentState().uiModel?.pagingState?.nextKey ?: 1
                collectFlow(
                    getHelpsUseCase(type = HelpType.WALLET, page),
                    action = action,
                    showLoading = currentState().uiModel?.pagingState?.isFirstPage == true,
                    onError = { emitState(run {
                        val model = if (currentState().uiModel != null) {
                            val pagingState = currentState().uiModel?.pagingState
                            WalletHelpTabUiModel.of(
                                pagingState = pagingState?.copy(isLoading = false, isEmpty = false, isError = true)
                                    ?: PagingState()
                            )
                        } else null

                        // A failed first page becomes an Error state carrying the message and
                        // every error's reasons in one list; a failed later page stays Success
                        // with isError set, keeping its items.
                        if (currentState().uiModel?.pagingState?.isFirstPage == true) {
                            StickyState.Error(model, it.message, it.errors?.flatMap { error -> error.reasons })
                        } else {
                            StickyState.Success(model)
                        }
                    }) },
                    onSuccess = { emitState(run {
                        val model = currentState().uiModel
                        if (model != null) {
                            val localPaginationState = model.pagingState

                            // Data that is not a LiteResponseList gives null and non-Help elements
                            // are dropped, so both reach the empty branch.
                            val list = (it.data as? LiteResponseList<*>)?.list?.filterIsInstance<Help>()

                            if (list != null && list.isNotEmpty()) {
                                // Appends in place to the list the copy below keeps; 20 items with
                                // nextKey 3 plus 10 new helps give 30 items and nextKey 4.
                                localPaginationState.items.addAll(list)
                                // True only when pagination reports hasMorePages as false; missing
                                // pagination leaves endReached false.
                                val hasMorePages = (it.data as? LiteResponseList<*>)?.pagination?.hasMorePages == false
                                StickyState.Success(
                                    WalletHelpTabUiModel.of(
                                        pagingState = localPaginationState.copy(
                                            nextKey = localPaginationState.nextKey + 1,
                                            isLoading = false,
                                            isError = false,
                                            endReached = hasMorePages
                                        )
                                    )
                                )
                            } else {
                                // An empty or unreadable page sets isEmpty and keeps items and
                                // nextKey.
                                StickyState.Success(
                                    WalletHelpTabUiModel.of(
                                        localPaginationState.copy(
                                            isLoading = false,
                                            isError = false,
                                            isEmpty = true
                                        )
                                    )
                                )
                            }

                        } else initialState
                    }) }
                )
            }
        }
    }
}
