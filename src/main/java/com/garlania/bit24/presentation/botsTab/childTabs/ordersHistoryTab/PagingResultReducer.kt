package com.garlania.bit24.presentation.botsTab.childTabs.ordersHistoryTab

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.bot.domain.entity.botHistory.BotTradeHistoryItem

// kind 0 reduces a failed page load, any other kind a loaded page
class PagingResultReducer(
    val viewModel: BotOrdersHistoryTabViewModel,
    val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val errorResult = p1 as DataResult.Error
            // Only a failure on the first page becomes a sticky error with the message; later page
            // failures stay a success so already loaded items remain shown.
            if (viewModel.uiState().currentModel()?.pagingState?.isFirstPage() == true) {
                // If there is no current model, copy yields null and the error carries no model.
                StickyState.Error(
                    viewModel.uiState().currentModel()?.copy(
                        pagingState = viewModel.uiState().currentModel()?.pagingState?.copy(
                            isLoading = false,
                            isEmpty = false,
                            isError = true
                        ) ?: PagingState()
                    ),
                    errorResult.message
                )
            } else {
                StickyState.Success(
                    viewModel.uiState().currentModel()?.copy(
                        pagingState = viewModel.uiState().currentModel()?.pagingState?.copy(
                            isLoading = false,
                            isEmpty = false,
                            isError = true
                        ) ?: PagingState()
                    )
                )
            }
        }

        else -> {
            // The cast is unchecked for the generic type, so a wrong item type fails only when
            // items are read.
            val pagingResult = p1 as DataResult.Success<Pagination<BotTradeHistoryItem>>

            viewModel.uiState().currentModel()?.let { uiModel ->
                val results = pagingResult.data?.results
                // Null or empty results mark the list empty without advancing nextKey.
                if (results == null || results.isEmpty()) {
                    StickyState.Success(
                        uiModel.copy(
                            pagingState = uiModel.pagingState.copy(
                                isLoading = false,
                                isEmpty = true,
                                isError = false
                            )
                        )
                    )
                } else {
                    // Items are appended in place to the current list before the state copy, so
                    // the copied paging state shares that list.
                    viewModel.uiState().currentModel()?.pagingState?.items?.addAll(results)
                    // Example: nextKey 3 is compared with lastPage "3", so that page ends paging
                    // while the new state gets nextKey 4; the comparison uses the key before the
                    // increment.
                    StickyState.Success(
                        uiModel.copy(
                            pagingState = uiModel.pagingState.copy(
                                nextKey = uiModel.pagingState.nextKey + 1,
                                isLoading = false,
                                isError = false,
                                isLastPage = pagingResult.data?.lastPage == viewModel.uiState().currentModel()?.pagingState?.nextKey.toString()
                            )
                        )
                    )
                }
            } ?: StickyState.Success(BotOrdersHistoryTabUiModel())
        }
    }
}
