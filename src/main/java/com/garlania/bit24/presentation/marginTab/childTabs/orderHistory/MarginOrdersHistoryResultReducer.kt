/*
 * Turns a load result into the next sticky UI state of the margin order history tab. The branch is
 * chosen by the constructor id, not by the input's type, and each cast throws ClassCastException
 * on a mismatch. Id 0 dispatches dismiss and refresh and returns Unit. Id 1 maps an error, and any
 * other id appends a page of orders. Every branch reads the model from viewModel.currentState(),
 * so results merge into whatever model is current when invoke runs.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.orderHistory

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.margin.core.model.LimitsDataModel

class MarginOrdersHistoryResultReducer(
    private val viewModel: MarginOrdersHistoryViewModel,
    private val id: Int,
) : (Any) -> Any {
    override fun invoke(input: Any): Any {
        return when (id) {
            0 -> {
                input as LimitsDataModel
                // Dismiss is dispatched before refresh, in one call.
                viewModel.dispatch(
                    MarginOrdersHistoryTabUiAction.DismissEditLimitsSheet,
                    MarginOrdersHistoryTabUiAction.OnRefresh,
                )
                Unit
            }

            1 -> {
                val result = input as DataResult.Error
                val currentModel = viewModel.currentState().uiModel as MarginOrdersHistoryTabUiModel?
                if (currentModel?.paging?.isFirstPage() == true) {
                    var model = viewModel.currentState().uiModel as MarginOrdersHistoryTabUiModel?
                    if (model != null) {
                        // Hides the spinner and the empty view and shows the error; a null paging
                        // falls back to a default PagingState.
                        model = model.copy(
                            paging = (viewModel.currentState().uiModel as MarginOrdersHistoryTabUiModel?)?.paging
                                ?.copy(spinnerVisible = false, emptyVisible = false, errorVisible = true)
                                ?: PagingState(),
                        )
                    }
                    return StickyState.Error(
                        model = model,
                        message = result.message,
                    )
                }
                // A null current model yields Success(null).
                val model = (viewModel.currentState().uiModel as MarginOrdersHistoryTabUiModel?)?.copy(
                    paging = (viewModel.currentState().uiModel as MarginOrdersHistoryTabUiModel?)?.paging
                        ?.copy(spinnerVisible = false, emptyVisible = false, errorVisible = true)
                        ?: PagingState(),
                )
                StickyState.Success(model)
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val result = input as DataResult.Success<Pagination<MarginOrderItem>>
                val currentModel = viewModel.currentState().uiModel as MarginOrdersHistoryTabUiModel?

                if (currentModel != null) {
                    val resultData = result.data?.results
                    // A null or empty result list goes to the Empty branch, even on later pages.
                    if (!resultData.isNullOrEmpty()) {
                        (viewModel.currentState().uiModel as MarginOrdersHistoryTabUiModel?)
                            ?.paging?.items?.addAll(resultData)
                        // The items are appended in place before this line; the !! throws if
                        // paging is null.
                        val newNextKey = currentModel.paging!!.nextKey + 1
                        // Compares the response's to field with the nextKey read before the
                        // increment is stored. For example, to "3" and nextKey 3 give true, and
                        // nextKey becomes 4.
                        val isLastPage = result.data?.to ==
                            (viewModel.currentState().uiModel as MarginOrdersHistoryTabUiModel?)
                                ?.paging?.nextKey.toString()

                        val updatedModel = currentModel.copy(
                            paging = currentModel.paging!!.copy(
                                spinnerVisible = false,
                                errorVisible = false,
                                isLastPage = isLastPage,
                                nextKey = newNextKey,
                            )
                        )
                        StickyState.Success(updatedModel)
                    } else {
                        // هیچ نتیجه‌ای
                        val updatedModel = currentModel.copy(
                            paging = currentModel.paging!!.copy(
                                spinnerVisible = false,
                                emptyVisible = true,
                                errorVisible = false,
                            )
                        )
                        StickyState.Empty(updatedModel)
                    }
                } else {
                    // Without a current model the fetched page is dropped and a default model is
                    // returned.
                    val finalModel = MarginOrdersHistoryTabUiModel()
                    StickyState.Success(finalModel)
                }
            }
        }
    }
}
