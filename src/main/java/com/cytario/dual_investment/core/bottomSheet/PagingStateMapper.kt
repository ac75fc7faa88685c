/*
 * Merges a freshly loaded page of results into the paging state of one of four screens and returns
 * the updated UI model wrapped in StickyState.Success. The kind field chooses the branch, and each
 * branch casts previous and viewModel to the types it expects, so the caller must pass values that
 * match the kind. Every branch builds the item list, the last-page flag and the next page number
 * the same way. Kinds 0 and 1 read the earlier state through a Ref.ObjectRef holder and also
 * update the coin count and search visibility. Kind 2 and the fallback branch take a nullable
 * PagingState and start from a default state when it is null.
 */
package com.cytario.dual_investment.core.bottomSheet

import androidx.compose.runtime.toMutableStateList

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.dual_investment.presentation.conslist.CoinsListModel
import com.cytario.dual_investment.presentation.conslist.CoinsListViewModel
import com.cytario.dual_investment.presentation.history.HistoryModel
import com.cytario.dual_investment.presentation.history.HistoryViewModel
import com.cytario.multi_wallet.presentation.tabs.investment.InvestmentWalletModel
import com.cytario.multi_wallet.presentation.tabs.investment.InvestmentWalletViewModel
import com.cytario.util.common.ext.ConversionUtil

import kotlin.jvm.internal.Ref

// Merges a loaded page into the paging state of the view model selected by kind;
// yields null when the result carries no page
class PagingStateMapper(
        @JvmField val reset: Boolean,
        @JvmField val previous: Any?,
        @JvmField val page: Int,
        @JvmField val viewModel: BaseViewModel,
        @JvmField val kind: Int
): (DataResult.Success<*>) -> Any? {
    /**
     * Returns null when success.data is null. Otherwise it returns StickyState.Success, whose
     * model is itself null if the view model's current uiModel is null, because the copy is made
     * through a safe call.
     */
    override fun invoke(success: DataResult.Success<*>): Any? {
        // Kinds 0, 1 and 2 have their own branches; every other value, including negatives, falls
        // to the wallet branch.
        return when (kind) {
            0 -> { // InvestmentCoinsBottomSheetViewModel
                // Here previous must be a Ref.ObjectRef holding a PagingState; any other type
                // throws ClassCastException, as does a view model of the wrong class below.
                @Suppress("UNCHECKED_CAST")
                val previous = previous as Ref.ObjectRef<PagingState<Any?>>
                val vm = viewModel as InvestmentCoinsBottomSheetViewModel
                // A null payload makes the whole mapping return null, so the UI state is left as
                // it was.
                val data = success.data as Pagination?
                if (data != null) {
                    // When reset is true, earlier pages are dropped. Otherwise the old items are
                    // copied into a new list, so appending does not touch the previous state's
                    // list.
                    val combined: MutableList<Any?> = if (reset) mutableListOf() else previous.element.items.toMutableList()
                    // A null results list appends nothing, so the merged list is just the earlier
                    // items.
                    combined.addAll(data.results.orEmpty())
                    // For example, a lastPage of "3" marks the state as last when page is 3 or
                    // more, but not when page is 2.
                    val isLast = ConversionUtil.parseIntSafe(data.lastPage) <= this@PagingStateMapper.page
                    val isEmpty = combined.isEmpty()
                    // For example, with page 2 and at least one item the stored page becomes 3.
                    // With no items at all it stays at 2, so the next load asks for the same page
                    // again.
                    val nextPage = if (combined.isNotEmpty()) this@PagingStateMapper.page + 1 else this@PagingStateMapper.page
                    // The copy keeps every PagingState field not listed here. showSearch is true
                    // whenever totalData is above 7. At 7 or fewer it is true only while a search
                    // query is typed; for example, 5 coins with an empty query hide the search.
                    StickyState.Success(
                        (vm.uiState.uiModel as InvestmentCoinsBottomSheetModel?)?.copy(
                            coinsCount = data.totalData,
                            coinsListPagingState = previous.element.copy(
                                isLoading = false,
                                items = combined.toMutableStateList(),
                                isEmpty = isEmpty,
                                isLastPage = isLast,
                                page = nextPage
                            ),
                            showSearch = if (data.totalData <= 7) (vm.uiState.uiModel as InvestmentCoinsBottomSheetModel?)?.searchQuery?.isNotEmpty() == true else true
                        )
                    )
                } else null
            }
            // Same merge as kind 0, applied to CoinsListViewModel and CoinsListModel.
            1 -> { // CoinsListViewModel
                @Suppress("UNCHECKED_CAST")
                val previous = previous as Ref.ObjectRef<PagingState<Any?>>
                val vm = viewModel as CoinsListViewModel
                val data = success.data as Pagination?
                if (data != null) {
                    val combined: MutableList<Any?> = if (reset) mutableListOf() else previous.element.items.toMutableList()
                    combined.addAll(data.results.orEmpty())
                    val isLast = ConversionUtil.parseIntSafe(data.lastPage) <= this@PagingStateMapper.page
                    val isEmpty = combined.isEmpty()
                    val nextPage = if (combined.isNotEmpty()) this@PagingStateMapper.page + 1 else this@PagingStateMapper.page
                    StickyState.Success(
                        (vm.uiState.uiModel as CoinsListModel?)?.copy(
                            coinsCount = data.totalData,
                            coinsListPagingState = previous.element.copy(
                                isLoading = false,
                                items = combined.toMutableStateList(),
                                isEmpty = isEmpty,
                                isLastPage = isLast,
                                page = nextPage
                            ),
                            showSearch = if (data.totalData <= 7) (vm.uiState.uiModel as CoinsListModel?)?.searchQuery?.isNotEmpty() == true else true
                        )
                    )
                } else null
            }
            // Kind 2 receives the earlier PagingState directly, and it may be null.
            2 -> { // HistoryViewModel
                @Suppress("UNCHECKED_CAST")
                val previous = previous as PagingState<Any?>?
                val vm = viewModel as HistoryViewModel
                val data = success.data as Pagination?
                if (data != null) {
                    // With no earlier state and no reset, the list starts empty, as a reset would.
                    val combined: MutableList<Any?> = if (reset) mutableListOf() else previous?.items?.toMutableList() ?: mutableListOf()
                    combined.addAll(data.results.orEmpty())
                    val isLast = ConversionUtil.parseIntSafe(data.lastPage) <= this@PagingStateMapper.page
                    // A null earlier state is replaced by a default PagingState before copying, so
                    // the result is never null.
                    val updatedState = (previous ?: PagingState()).copy(
                        isLoading = false,
                        items = combined.toMutableStateList(),
                        isEmpty = combined.isEmpty(),
                        isLastPage = isLast,
                        page = if (combined.isNotEmpty()) this.page + 1 else this.page
                    )
                    // Only historyListPagingState changes; no count or search flag is set for this
                    // screen.
                    StickyState.Success(
                        (vm.uiState.uiModel as HistoryModel?)?.copy(historyListPagingState = updatedState)
                    )
                } else null
            }
            else -> { // InvestmentWalletViewModel
                // The fallback branch repeats kind 2 but writes into InvestmentWalletModel's
                // historyListPagingState.
                @Suppress("UNCHECKED_CAST")
                val previous = previous as PagingState<Any?>?
                val vm = viewModel as InvestmentWalletViewModel
                val data = success.data as Pagination?
                if (data != null) {
                    val combined: MutableList<Any?> = if (reset) mutableListOf() else previous?.items?.toMutableList() ?: mutableListOf()
                    combined.addAll(data.results.orEmpty())
                    val isLast = ConversionUtil.parseIntSafe(data.lastPage) <= this@PagingStateMapper.page
                    val updatedState = (previous ?: PagingState()).copy(
                        isLoading = false,
                        items = combined.toMutableStateList(),
                        isEmpty = combined.isEmpty(),
                        isLastPage = isLast,
                        page = if (combined.isNotEmpty()) this.page + 1 else this.page
                    )
                    StickyState.Success(
                        (vm.uiState.uiModel as InvestmentWalletModel?)?.copy(historyListPagingState = updatedState)
                    )
                } else null
            }
        }
    }
}
