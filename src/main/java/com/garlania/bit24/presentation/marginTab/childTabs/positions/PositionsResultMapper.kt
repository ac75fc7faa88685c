/*
 * Maps a loaded result onto the positions tab's next state, with the branch chosen by the kind
 * fixed at construction. Paging results become sticky Success, Error or Empty states, built from
 * copies of the view model's current ui model. Finishing a limits edit, or another successful
 * call, asks the view model to refresh. Any remaining kind yields a one-off message that also
 * clears the close target.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.positions

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.margin.core.model.LimitsDataModel
import com.cytario.services.pro.margin.domain.entity.positions.MarginPosition
import ir.myter.bit24.R

internal class PositionsResultMapper(
    private val viewModel: MarginPositionsViewModel,
    private val kind: Int,
) : (Any) -> Any {
    /**
     * Each branch casts result to the type it expects, so a kind paired with the wrong result
     * throws ClassCastException. Kinds 0 and 3 return Unit; the others return a state object.
     */
    override fun invoke(result: Any): Any =
        when (kind) {
            0 -> {
                result as LimitsDataModel
                // The limits sheet is dismissed before the refresh is queued.
                viewModel.onActions(
                    MarginPositionsTabUiAction.DismissEditLimitsSheet,
                    MarginPositionsTabUiAction.OnRefresh,
                )
                Unit
            }

            1 -> {
                val error = result as DataResult.Error
                // A failure on the first page becomes an error state that carries the message. On
                // later pages the state stays Success with isError set and no message, which keeps
                // the items already loaded. With no ui model, the copy gives a null uiModel.
                if (viewModel.uiModelState().value?.paging?.isFirstPage == true) {
                    StickyState.Error(
                        uiModel =
                            viewModel.uiModelState().value?.copy(
                                paging =
                                    viewModel.uiModelState().value?.paging?.copy(
                                        isLoading = false,
                                        isEmpty = false,
                                        isError = true,
                                    ) ?: PagingState(),
                            ),
                        message = error.message,
                    )
                } else {
                    StickyState.Success(
                        uiModel =
                            viewModel.uiModelState().value?.copy(
                                paging =
                                    viewModel.uiModelState().value?.paging?.copy(
                                        isLoading = false,
                                        isEmpty = false,
                                        isError = true,
                                    ) ?: PagingState(),
                            ),
                    )
                }
            }

            2 -> {
                @Suppress("UNCHECKED_CAST")
                val success = result as DataResult.Success<Pagination<MarginPosition>>
                val uiModel = viewModel.uiModelState().value
                if (uiModel != null) {
                    val results = success.data?.results
                    if (!results.isNullOrEmpty()) {
                        // Appends to the current items list in place. Data class copy is shallow,
                        // so the new paging state shares that same list.
                        viewModel.uiModelState().value?.paging?.items?.addAll(results)
                        // isLastPage compares the reply's to field with nextKey before nextKey is
                        // incremented. With nextKey 3 and to "3", this is the last page and
                        // nextKey becomes 4.
                        StickyState.Success(
                            uiModel =
                                uiModel.copy(
                                    paging =
                                        uiModel.paging.copy(
                                            isLoading = false,
                                            isError = false,
                                            isLastPage =
                                                success.data?.to ==
                                                    viewModel.uiModelState().value?.paging?.nextKey.toString(),
                                            nextKey = uiModel.paging.nextKey + 1,
                                        ),
                                    totalCount = success.data?.let { it.total.toString() },
                                    closeButtonViewState = ViewState.Content,
                                ),
                        )
                    } else {
                        // Any empty page, first or later, marks the list empty and disables the
                        // close button.
                        StickyState.Empty(
                            uiModel =
                                uiModel.copy(
                                    paging =
                                        uiModel.paging.copy(
                                            isLoading = false,
                                            isEmpty = true,
                                            isError = false,
                                        ),
                                    closeButtonViewState = ViewState.Disabled,
                                ),
                        )
                    }
                } else {
                    // With no ui model yet, a default one is returned and the results are dropped.
                    StickyState.Success(
                        uiModel = MarginPositionsTabUiModel(),
                    )
                }
            }

            3 -> {
                result as DataResult.Success<*>
                viewModel.onAction(
                    MarginPositionsTabUiAction.OnRefresh,
                )
                Unit
            }

            else -> {
                // Any kind other than 0 to 3 lands here. The copy of currentUiModel clears the
                // close target and hides the close dialog.
                val success = result as DataResult.Success<*>
                LooseState.ShowMessage(
                    message = success.message ?: R.string.position_closed_successfully.toString(),
                    uiModel =
                        viewModel.currentUiModel().copy(
                            positionToClose = null,
                            showCloseDialog = false,
                        ),
                )
            }
        }
}
