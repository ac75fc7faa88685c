/*
 * Fills a LazyListScope with deposit history rows, driven by the paging state of the current ui
 * model. Reaching the end of the list asks the view model for the next page. An empty list shows
 * DepositHistoryEmptyContent.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.deposit

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SnackbarHostState
import com.cytario.core.ui.component.addPagingItems
import com.cytario.wallet_history.presentation.mainWallet.tabs.deposit.component.DepositHistoryItem

/**
 * Implemented as a three-argument function, so it can be passed wherever a (LazyListScope, model,
 * SnackbarHostState) content lambda is expected.
 */
internal class DepositHistoryListContent(
    private val viewModel: DepositHistoryTabViewModel,
    private val onAction: (DepositHistoryTabAction) -> Unit,
) : Function3<LazyListScope, DepositHistoryTabUiModel?, SnackbarHostState, Unit> {

    override fun invoke(
        scope: LazyListScope,
        uiModel: DepositHistoryTabUiModel?,
        snackbarHostState: SnackbarHostState,
    ) {
        // A null model adds no rows at all, not even the empty state.
        uiModel ?: return
        scope.addPagingItems(
            pagingState = uiModel.pagingState,
            onReachedListEnd = { viewModel.handleAction(DepositHistoryTabAction.OnReachedListEnd) },
            itemContent = { item -> DepositHistoryItem(item = item, onAction = onAction) },
            itemKey = { index -> uiModel.pagingState.items?.getOrNull(index)?.hashCode() ?: index },
            onEmptyContent = { DepositHistoryEmptyContent(uiModel, viewModel) },
            showDivider = false,
        )
    }
}
