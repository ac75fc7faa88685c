/*
 * Turns each result of the order-list request into a new sticky state built from the view model's
 * current state. A fetched page is appended to the existing item list and the page key advances.
 * Errors on the first page become an error state carrying the message. Errors on later pages keep
 * a success state with isError set, so orders already loaded stay on screen.
 */
package com.garlania.bit24.presentation.otcTab

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.lite.otc.domain.entity.Order
import com.cytario.util.common.ext.ConversionUtil

// Maps a page of orders or a failed request to the tab's next UI state.
class OTCTabResultHandler(
    private val viewModel: OTCTabViewModel,
) : (DataResult<Pagination<Order>>) -> UiState<OTCTabUiModel>? {
    override fun invoke(result: DataResult<Pagination<Order>>): UiState<OTCTabUiModel>? {
        return when (result) {

            is DataResult.Success -> {

                // Yields null, so the caller skips the state update, when the current state has no
                // UI model.
                viewModel.currentState().uiModel?.let { uiModel ->
                    val results = (result.data as Pagination<Order>?)?.results
                    if (!results.isNullOrEmpty()) {
                        // Appends in place to the list held by the current paging state. The data
                        // class copy below keeps that same list reference, so the new state sees
                        // the added orders.
                        viewModel.currentState().uiModel?.pagingState?.items?.addAll(results)
                        val nextPage = uiModel.pagingState.nextKey + 1
                        // endReached compares the parsed last page with the key just requested,
                        // before the increment. Requesting page 3 of a result whose lastPage is
                        // "3" sets endReached and moves nextKey to 4.
                        val lastPage =
                            (result.data as Pagination<Order>?)?.lastPage?.let(ConversionUtil::parseIntSafe)
                        val newUiModel = uiModel.copy(
                            pagingState = uiModel.pagingState.copy(
                                isLoading = false,
                                isError = false,
                                endReached = (lastPage == viewModel.currentState().uiModel?.pagingState?.nextKey),
                                nextKey = nextPage
                            )
                        )
                        StickyState.Success(newUiModel)
                    } else {
                        // A missing or empty page marks the state empty but leaves nextKey and
                        // endReached as they were.
                        val newUiModel = uiModel.copy(
                            pagingState = uiModel.pagingState.copy(
                                isLoading = false,
                                isEmpty = true,
                                isError = false
                            )
                        )
                        StickyState.Success(newUiModel)
                    }
                }
            }

            is DataResult.Error -> {
                if (viewModel.currentState().uiModel?.pagingState?.isFirstPage == true) {
                    // The failed result's message travels with the error state; the item list is
                    // kept.
                    StickyState.Error(
                        viewModel.currentState().uiModel?.let { uiModel ->
                            uiModel.copy(
                                pagingState = viewModel.currentState().uiModel?.pagingState?.copy(
                                    isLoading = false,
                                    isError = true,
                                    isEmpty = false
                                )
                                    ?: PagingState()
                            )
                        },
                        result.message
                    )
                } else {
                    StickyState.Success(
                        viewModel.currentState().uiModel?.let { uiModel ->
                            uiModel.copy(
                                pagingState = viewModel.currentState().uiModel?.pagingState?.copy(
                                    isLoading = false,
                                    isError = true,
                                    isEmpty = false
                                )
                                    ?: PagingState()
                            )
                        }
                    )
                }
            }

            else -> null
        }
    }

}
