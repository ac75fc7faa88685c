/*
 * Fills a lazy list with withdraw history rows from the ui model's paging state. Retry clicks go
 * to the view model's refresh, and the empty content is shown when paging has no items.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.withdraw

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SnackbarHostState

import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.ui.component.addPagingItems

@Suppress("AssignedValueIsNeverRead", "ViewModelConstructorInComposable")

class WithdrawHistoryListContent(
    private val viewModel: WithdrawHistoryTabViewModel,
    private val onRangeChange: (SelectedRange) -> Unit,
) : (LazyListScope, WithdrawHistoryTabUiModel?, SnackbarHostState) -> Unit {

    override fun invoke(
        scope: LazyListScope,
        uiModel: WithdrawHistoryTabUiModel?,
        snackbarHostState: SnackbarHostState,
    ) {
        // A null ui model adds no items at all, so the list stays blank until state arrives.
        val model = uiModel ?: return
        val pagingState = model.pagingState

        // Item keys come from the model, so rows keep their identity when later pages are
        // appended.
        scope.addPagingItems(
            pagingState = pagingState,
            onRetryClick = viewModel::refresh,
            itemContent = { item -> WithdrawHistoryItem(item = item, onRangeChange = onRangeChange) },
            itemKey = { item -> model.itemKey(item) },
            emptyContent = { WithdrawHistoryEmptyContent(uiModel = model, viewModel = viewModel) },
            showDivider = false,
        )
    }

}
