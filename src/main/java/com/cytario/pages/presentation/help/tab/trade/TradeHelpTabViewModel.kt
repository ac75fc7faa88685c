/*
 * Loads trade help entries page by page. LoadTradeHelps reads nextKey from the current state and
 * fetches that page. A page with items is appended and advances nextKey, an empty page sets
 * isEmpty, and a failure sets isError. OnRefresh replaces the paging state before loading again,
 * and a tap on an entry with a link emits OpenUrl.
 */
package com.cytario.pages.presentation.help.tab.trade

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
class TradeHelpTabViewModel @Inject constructor(
    private val getHelpsUseCase: GetHelpsUseCase,
) : BaseViewModel<TradeHelpTabUiModel, UiState<TradeHelpTabUiModel>, TradeHelpTabUiActions>(initialState) {

    /**
     * The first page is requested as soon as the view model is created.
     */
    init {
        sendAction(TradeHelpTabUiActions.LoadTradeHelps)
    }

    override fun handleAction(action: TradeHelpTabUiActions) {
        when (action) {
            is TradeHelpTabUiActions.LoadTradeHelps -> {
                // For later pages, the loading flag is set on the existing items. The first page's
                // loading is shown through collectFlow's showLoading instead.
                if (uiState.value.uiModel?.pagingState?.isFirstPage == false) {
                    emitState(
                        StickyState.Success(
                            uiState.value.uiModel?.copy(
                                pagingState = uiState.value.uiModel?.pagingState?.copy(
                                    isLoading = true,
                                    isEmpty = false,
                                    isError = false,
                                ) ?: PagingState()
                            )
                        )
                    )
                }

                // The page number is read when the action is handled. 1 is used only when there is
                // no ui model or paging state yet.
                collectFlow(
                    flow = getHelpsUseCase(
                        type = HelpType.TRADE,
                        page = uiState.value.uiModel?.pagingState?.nextKey ?: 1
                    ),
                    showLoading = uiState.value.uiModel?.pagingState?.isFirstPage == true,
                    action = action,
                    onSuccess = { result -> emitState(run {
                        // The state is read again when the result arrives. If there is no ui
                        // model, the screen falls back to initialState.
                        val pagingState = uiState.value.uiModel?.pagingState ?: return@run initialState
                        // Entries that are not Help are dropped. A result that is not a
                        // LiteResponseList gives null and is handled like an empty page.
                        val data = (result.data as? LiteResponseList<*>)?.list?.filterIsInstance<Help>()

                        when {
                            !data.isNullOrEmpty() -> {
                                pagingState.items.addAll(data)

                                // Example: with nextKey 2, a non-empty page is appended and
                                // nextKey becomes 3. endReached is set only when pagination
                                // reports no more pages, and missing pagination leaves it false.
                                StickyState.Success(
                                    uiModel = TradeHelpTabUiModel.create(
                                        pagingState = pagingState.copy(
                                            isLoading = false,
                                            isError = false,
                                            endReached = (result.data as? LiteResponseList<*>)?.pagination?.hasMorePages == false,
                                            nextKey = pagingState.nextKey + 1
                                        )
                                    )
                                )
                            }
                            else -> {
                                // An empty page leaves nextKey and endReached unchanged, so the
                                // next load asks for the same page again.
                                StickyState.Success(
                                    uiModel = TradeHelpTabUiModel.create(
                                        pagingState = pagingState.copy(
                                            isLoading = false,
                                            isEmpty = true,
                                            isError = false,
                                        )
                                    )
                                )
                            }
                        }
                    }) },
                    onError = { errorResult -> emitState(run {
                        val uiStateData = uiState.value.uiModel?.copy(
                            pagingState = uiState.value.uiModel?.pagingState?.copy(
                                isLoading = false,
                                isEmpty = false,
                                isError = true,
                            ) ?: PagingState()
                        )

                        // A failed first page becomes an error state with the flattened reasons. A
                        // failed later page stays a success with isError set, so the loaded items
                        // remain in state.
                        if ((uiState.value.uiModel)?.pagingState?.isFirstPage == true) {
                            StickyState.Error(
                                uiModel = uiStateData,
                                errors = errorResult.errors?.flatMap { it.reasons },
                                message = errorResult.message
                            )
                        } else {
                            StickyState.Success(
                                uiModel = uiStateData
                            )
                        }
                    }) }
                )
            }

            is TradeHelpTabUiActions.OnHelpItemClicked -> {
                // Entries without a link do nothing when tapped.
                action.help.link?.let { link ->
                    emitState(LooseState.OpenUrl(link))
                }
            }

            TradeHelpTabUiActions.OnRefresh -> {
                // A fresh PagingState marked as loading drops the loaded items. The following
                // LoadTradeHelps then reads nextKey and isFirstPage from this fresh state.
                emitState(
                    StickyState.Success(
                        uiModel = uiState.value.uiModel?.copy(
                            pagingState = PagingState(isLoading = true)
                        )
                    )
                )

                sendAction(TradeHelpTabUiActions.LoadTradeHelps)
            }
        }
    }
}
