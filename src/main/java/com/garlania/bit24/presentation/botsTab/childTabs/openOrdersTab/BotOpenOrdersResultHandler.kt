/*
 * Turns a paged open-orders result into the next sticky state for BotOpenOrdersTabViewModel, with
 * kind 0 taking the error path and any other kind the success path. Both paths read the view
 * model's current state, some of them several times, and build a copied ui model rather than
 * setting fields on it. The one exception is that new rows are appended to the existing item list.
 * An error on the first page becomes StickyState.Error carrying the message, and every other
 * outcome is returned as StickyState.Success.
 */
package com.garlania.bit24.presentation.botsTab.childTabs.openOrdersTab

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.bot.domain.entity.botHistory.BotTradeHistoryItem

/**
 * kind 0: maps an error result, otherwise: maps a success result with a page of open orders.
 */
class BotOpenOrdersResultHandler(
    val viewModel: BotOpenOrdersTabViewModel,
    val kind: Int,
) : Function1<DataResult<*>, StickyState<BotOpenOrdersTabUiModel>> {

    override fun invoke(p1: DataResult<*>): StickyState<BotOpenOrdersTabUiModel> {
        return when (kind) {
            0 -> {
                // On the first page of a non-null ui model that has a paging state, the result is
                // StickyState.Error with the error message. In every other case it is
                // StickyState.Success. Either way the paging state is copied with isLoading and
                // isEmpty false and isError true, or replaced by a default PagingState when
                // missing. The model stays null if there was none.
                val errorResult = p1 as DataResult.Error
                run fallback@{
                    val currentUiModel = viewModel.currentState().uiModel
                    if (currentUiModel != null) {
                        val currentState = currentUiModel.pagingState
                        if (currentState != null) {
                            if (currentState.isFirstPage) {
                                val updatedModel = viewModel.currentState().uiModel
                                val updatedUiModel = if (updatedModel != null) {
                                    val updatedState = viewModel.currentState().uiModel?.pagingState
                                    val nextState = if (updatedState != null) {
                                        updatedState.copy(
                                            isLoading = false,
                                            isEmpty = false,
                                            isError = true,
                                        )
                                    } else {
                                        PagingState()
                                    }
                                    updatedModel.copy(pagingState = nextState)
                                } else {
                                    null
                                }
                                return@fallback StickyState.Error(
                                    uiModel = updatedUiModel,
                                    message = errorResult.message,
                                )
                            }
                        }
                    }
                    val fallbackModel = viewModel.currentState().uiModel
                    val model = if (fallbackModel != null) {
                        val fallbackState = viewModel.currentState().uiModel?.pagingState
                        val nextState = if (fallbackState != null) {
                            fallbackState.copy(
                                isLoading = false,
                                isEmpty = false,
                                isError = true,
                            )
                        } else {
                            PagingState()
                        }
                        fallbackModel.copy(pagingState = nextState)
                    } else {
                        null
                    }
                    // A failure after the first page, for example while loading more rows,
                    // therefore keeps the tab in its success state, with only the error flag set
                    // on the paging state.
                    StickyState.Success(uiModel = model)
                }
            }

            else -> {
                val successResult = p1 as DataResult.Success<*>
                run fallback@{
                    val uiModel = viewModel.currentState().uiModel
                    if (uiModel != null) {
                        @Suppress("UNCHECKED_CAST")
                        val pagination = successResult.data as Pagination<BotTradeHistoryItem>?
                        val results = pagination?.results
                        // openOrdersCount takes totalData as text, or "0" when totalData is
                        // missing.
                        val newModel = if (results != null && results.isNotEmpty()) {
                            // Rows are appended in place to the current item list. The
                            // paging-state copy below passes no items, so the new rows reach the
                            // next state only through this list.
                            viewModel.currentState().uiModel?.pagingState?.items?.addAll(results)
                            // A ui model without a paging state makes this line throw
                            // NullPointerException.
                            val currentPagingState = uiModel.pagingState!!
                            // Example: with nextKey 3 and lastPage "3", currentPage is still 3, so
                            // endReached becomes true and nextKey becomes 4. A null lastPage never
                            // matches, so endReached stays false.
                            val nextPage = currentPagingState.nextKey + 1
                            val apiLastPage = pagination?.lastPage
                            val currentPage = viewModel.currentState().uiModel?.pagingState?.nextKey
                            uiModel.copy(
                                pagingState = currentPagingState.copy(
                                    isLoading = false,
                                    isError = false,
                                    endReached = apiLastPage == currentPage.toString(),
                                    nextKey = nextPage,
                                ),
                                openOrdersCount = (pagination?.totalData ?: 0).toString(),
                            )
                        } else {
                            // Null or empty results mark the list empty and set the count to "0"
                            // whatever page was requested. nextKey and endReached are left as they
                            // were.
                            uiModel.copy(
                                pagingState = uiModel.pagingState!!.copy(
                                    isLoading = false,
                                    isEmpty = true,
                                    isError = false,
                                ),
                                openOrdersCount = "0",
                            )
                        }
                        return@fallback StickyState.Success(uiModel = newModel)
                    }
                    // Without a current ui model, the success path starts over from a default
                    // BotOpenOrdersTabUiModel and ignores the returned data.
                    StickyState.Success(uiModel = BotOpenOrdersTabUiModel())
                }
            }
        }
    }

}
