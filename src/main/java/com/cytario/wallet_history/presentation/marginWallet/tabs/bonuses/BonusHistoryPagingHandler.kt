/*
 * Turns the outcome of loading one page of bonus transactions into the next `StickyState`. Both
 * paths read the current `MarginBonusHistoryUiModel` from the view model and return null when
 * there is none. On error, the flags are set to error with no loading and not empty, and the items
 * and `nextKey` are left as they are. On success, the new results are appended in place to the
 * existing items list, and the state is then rebuilt from a second read of the UI model.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.bonuses

import androidx.compose.runtime.toMutableStateList
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.pro.assets.domain.entity.margin.BonusTransaction
import kotlin.jvm.functions.Function1

/**
 * Maps a bonus page load error (mode 0) or success (other modes) to the next screen state.
 */
class BonusHistoryPagingHandler(
    val viewModel: MarginBonusHistoryViewModel,
    val mode: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when (mode) {
            0 -> viewModel.onBonusPagingError()
            else -> viewModel.onBonusPagingSuccess(p1 as DataResult.Success<Pagination<BonusTransaction>>)
        }
}

private fun MarginBonusHistoryViewModel.onBonusPagingError(): StickyState<MarginBonusHistoryUiModel>? {
    val model = uiState().uiModel as MarginBonusHistoryUiModel?
    return model?.let { model ->
        model.copy(
            bonusPagingState = model.bonusPagingState.copy(
                isError = true,
                isLoading = false,
                isEmpty = false
            )
        ).let {
            StickyState.Success(it)
        }
    }
}

private fun MarginBonusHistoryViewModel.onBonusPagingSuccess(result: DataResult.Success<Pagination<BonusTransaction>>): StickyState<MarginBonusHistoryUiModel>? =
    (uiState().uiModel as MarginBonusHistoryUiModel?)?.let { uiModel ->
        val currentState = uiModel.bonusPagingState
        val paging = result.data
        val items = paging?.results
        // The page key is compared as text with the server's `lastPage`. For example, `nextKey` 3
        // and `lastPage` "3" give true, while a null paging gives false.
        val isLastPage = paging?.lastPage == currentState.nextKey.toString()
        // This mutates the current items list directly. Null results append nothing.
        currentState.items.addAll(items?.toMutableStateList() ?: emptyList())

        // The state is read again after the append. If the model is gone by then, a default
        // `PagingState()` is used instead.
        val latestState = (uiState().uiModel as MarginBonusHistoryUiModel?)?.bonusPagingState
        // Null or empty results give `Empty` with `isEmpty` set and `nextKey` unchanged, even when
        // earlier pages added items.
        if (items.isNullOrEmpty())
            StickyState.Empty(
                uiModel.copy(
                    bonusPagingState = latestState?.copy(isEmpty = true, isLoading = false, isLastPage = isLastPage) ?: PagingState()
                )
            )
        else {
            // `nextKey` advances only while the page is not the last one. With `nextKey` 2 and
            // `lastPage` "5" it becomes 3; with `nextKey` 5 and `lastPage` "5" it stays 5.
            uiModel.copy(
                bonusPagingState = latestState?.copy(
                    nextKey = if (!isLastPage) currentState.nextKey + 1 else currentState.nextKey,
                    isLoading = false,
                    isEmpty = false,
                    isError = false,
                    isLastPage = isLastPage
                ) ?: PagingState()
            ).let { StickyState.Success(it) }
        }
    }
