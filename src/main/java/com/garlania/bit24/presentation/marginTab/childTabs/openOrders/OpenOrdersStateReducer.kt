/*
 * Turns the results of open-orders requests into UI states or follow-up actions for
 * `MarginOpenOrdersTabViewModel`, with one branch per `kind`. Kinds 0 and 3 only send actions back
 * to the view model and return `Unit`. Kind 1 turns an error into a sticky state, and kind 2
 * appends a fetched page of orders. Any other kind builds a success message that also clears the
 * selected order and closes the confirm dialog. Each branch reads the view model's current state
 * at call time, so its result depends on what was loaded before.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.openOrders

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.ui.component.ToastType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.margin.core.model.LimitsDataModel
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrder
import ir.myter.bit24.R

/**
 * `kind` selects which result type `invoke` expects: 0 `LimitsDataModel`, 1 `DataResult.Error`,
 * and 2, 3 and above `DataResult.Success`.
 */
class OpenOrdersStateReducer(
    val viewModel: MarginOpenOrdersTabViewModel,
    val kind: Int,
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as LimitsDataModel
                // The edit-limits sheet is dismissed and a refresh is requested in one
                // `sendActions` call, in that order; the limits value itself is not read.
                viewModel.sendActions(
                    MarginOpenOrdersTabUiAction.DismissEditLimitsSheet,
                    MarginOpenOrdersTabUiAction.OnRefresh
                )
                return Unit
            }
            1 -> {
                val error = p1 as DataResult.Error<*>
                // The error is shown as `StickyState.Error` only when the failed request was for
                // the first page.
                val uiModel =
                    if (viewModel.uiState().uiModel?.paging?.isFirstPage() == true) {
                        viewModel.uiState().uiModel?.copy(
                            paging = viewModel.uiState().uiModel?.paging?.copy(
                                isLoading = false,
                                isEmpty = false,
                                isError = true
                            ) ?: PagingState()
                        )
                    } else null
                // Both outcomes set `isError` and clear loading and empty. For example, a failure
                // on the first page gives `StickyState.Error` with `error.message`, while a
                // failure on a later page gives `StickyState.Success`, so the rows already loaded
                // stay visible. With no current model, the result is `Success` with a null model.
                return if (uiModel == null) StickyState.Success(
                    uiModel = viewModel.uiState().uiModel?.copy(
                        paging = viewModel.uiState().uiModel?.paging?.copy(
                            isLoading = false,
                            isEmpty = false,
                            isError = true
                        ) ?: PagingState()
                    )
                ) else StickyState.Error(uiModel = uiModel, message = error.message)
            }
            2 -> {
                val dataResult = p1 as DataResult.Success<*>
                // The cast is unchecked; the element type is not verified until an order is read
                // from the results.
                val pagedData = dataResult.data as Pagination<MarginOrder>?
                return viewModel.uiState().uiModel?.let { uiModel ->
                    val results = pagedData?.results
                    // A null page or an empty result list with no orders already loaded produces
                    // Empty, sets the count to "0" and disables the cancel button.
                    if (results.isNullOrEmpty() && uiModel.paging.items.isNullOrEmpty()) StickyState.Empty(
                        uiModel = uiModel.copy(
                            paging = uiModel.paging.copy(
                                isLoading = false, isEmpty = true, isError = false
                            ),
                            openOrdersCount = "0",
                            cancelButtonViewState = ViewState.Disabled
                        )
                    ) else {
                        // The new orders are appended into the list held by the current state
                        // rather than into a new list.
                        viewModel.uiState().uiModel?.paging?.items?.addAll(results.orEmpty())
                        StickyState.Success(
                            uiModel = uiModel.copy(
                                paging = uiModel.paging.copy(
                                    isLoading = false,
                                    isError = false,
                                    isLastPage = pagedData?.lastPage == viewModel.uiState().uiModel?.paging?.nextKey.toString(),
                                    nextKey = uiModel.paging.nextKey + 1
                                ),
                                openOrdersCount = (pagedData?.totalData ?: 0).toString(),
                                cancelButtonViewState = ViewState.Content
                            )
                        )
                    }
                } ?: StickyState.Success(
                    uiModel = MarginOpenOrdersTabUiModel()
                )
            }
            3 -> {
                val ignoredBooleanSuccess = p1 as DataResult.Success<*>
                // The success value is not inspected; it only triggers a refresh so the list
                // reloads.
                return Unit.also {
                    viewModel.sendAction(MarginOpenOrdersTabUiAction.OnRefresh)
                }
            }
            else -> {
                val result = p1 as DataResult.Success<*>
                // Besides the success toast, the returned model resets `selectedOrder` and hides
                // the confirm dialog, and `result.message` is used as the text when present.
                return LooseState.ShowMessage(
                    uiModel = viewModel.currentUiModel().copy(
                        selectedOrder = null,
                        showConfirmDialog = false
                    ),
                    isError = false,
                    message = result.message ?: R.string.order_cancelled_successfully.toString(),
                    toastType = ToastType.Success()
                )
            }
        }
    }
}
