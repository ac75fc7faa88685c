/*
 * Fills a LazyListScope from the transfer-history paging state as a callable object taking the
 * scope, ui model and snackbar host. The paging helper receives fetchNextPage for loading more,
 * TransferHistoryItem for each row and the empty content as its filter content.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.transfer

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SnackbarHostState
import com.cytario.core.ui.component.addPagingItems
import com.cytario.wallet_history.presentation.mainWallet.tabs.transfer.component.TransferHistoryItem

internal class TransferHistoryTabListContent(
    private val viewModel: TransferHistoryTabViewModel,
    private val onItemClick: (TransferHistory) -> Unit
) : (LazyListScope, TransferHistoryTabUiModel?, SnackbarHostState) -> Unit {
    override fun invoke(
        scope: LazyListScope,
        uiModel: TransferHistoryTabUiModel?,
        snackbarHostState: SnackbarHostState
    ) {
        // With no ui model nothing is added to the list.
        uiModel ?: return

        scope.addPagingItems(
            pagingState = uiModel.pagingState,
            onNextClick = viewModel::fetchNextPage,
            itemContent = { item ->
                TransferHistoryItem(
                    item = item,
                    onItemClick = onItemClick,
                )
            },
            itemKey = { index -> uiModel.pagingState.items?.getOrNull(index)?.id ?: index },
            filterContent = { TransferHistoryTabEmptyContent(uiModel, viewModel) },
            showDivider = false,
        )
    }
}
