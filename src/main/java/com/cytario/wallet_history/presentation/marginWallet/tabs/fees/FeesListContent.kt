/*
 * Feeds the commission history into a LazyListScope as paged rows, one per transaction and keyed
 * by its customId. The screen passes it around as a function value. When invoked with a ui model,
 * it asks the view model for the next page only while paging is neither finished nor already
 * loading, so repeated scroll callbacks do not stack requests.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.fees

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SnackbarHostState
import com.cytario.core.ui.component.addPagingItems
import com.cytario.services.pro.assets.domain.entity.margin.CommissionTransaction
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope

internal class FeesListContent(
    private val viewModel: MarginFeesHistoryViewModel,
    private val sheetState: BottomSheetState,
    private val scope: CoroutineScope
) : (LazyListScope, MarginFeesHistoryUiModel?, SnackbarHostState) -> Unit {
    override fun invoke(
        scope: LazyListScope,
        uiModel: MarginFeesHistoryUiModel?,
        snackBarHostState: SnackbarHostState
    ) {
        // A null ui model adds no items at all.
        uiModel?.let { list ->
            scope.addPagingItems(
                pagingState = list.commissionsPagingState,
                callPagingApi = { if (!list.commissionsPagingState.endReached && !list.commissionsPagingState.isLoading) viewModel.sendAction(MarginFeesHistoryUiAction.GetFeesHistory) },
                itemKey = { index -> list.commissionsPagingState.items[index].customId },
                content = { commissionTransaction: CommissionTransaction, _: Int ->
                    CommissionItemContent(
                        this@FeesListContent.scope,
                        viewModel,
                        sheetState,
                        commissionTransaction
                    )
                },
                showDividers = false
            )
        }
    }
}
