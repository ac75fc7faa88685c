/*
 * Renders the settlements list and the button used in the empty view. ContentLambda adds the paged
 * transactions to a lazy list and asks the view model for the next page when the list calls for
 * it. DeclineFiltersContent shows a button that resets all filters.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.settlements

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.wallet_history.presentation.marginWallet.tabs.settlements.components.SettlementTransactionItem
import com.cytario.core.ui.component.addPagingItems
import com.cytario.core.ui.theme.Bit24Theme
import ir.myter.bit24.R

class ContentLambda(
        val viewModel: MarginSettlementsHistoryViewModel,
) : Function3<LazyListScope, MarginSettlementsHistoryUiModel?, SnackbarHostState, Unit> {
    override fun invoke(
        scope: LazyListScope,
        uiModel: MarginSettlementsHistoryUiModel?,
        snackbarHostState: SnackbarHostState
    ) {
        // A null model adds no rows.
        if (uiModel != null) {
            val paging = uiModel.settlementsHistoryPagingState
            // The guard uses the paging state captured for this call: no request is sent once the
            // end is reached or while a page is loading, so repeated triggers during a fetch send
            // no duplicate requests. Items are keyed by their customId.
            scope.addPagingItems(
                    paging,
                    callPagingApi = { if (!paging.endReached && !paging.isLoading) viewModel.handleAction(MarginSettlementsHistoryUiAction.GetSettlementsHistory) },
                    content = { item, _ -> SettlementTransactionItem(item = item) },
                    itemKey = { index -> paging.items[index].customId }
            )
        }
    }
}

// Content of the empty view: a button that clears every filter
@Composable
fun ColumnScope.DeclineFiltersContent(viewModel: MarginSettlementsHistoryViewModel) {
    Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
    ) {
        // Clicking sends OnAllDeclineFilters, which restores the default coin and date filters and
        // fetches the first page again.
        Bit24ProNewButton(
                textRes = R.string.declineFilters,
                type = ButtonType.Outline(
                        bgColor = Bit24Theme.currentColorSystem.buttonOutlineBackground,
                        borderColor = Bit24Theme.currentColorSystem.buttonOutlineBorder
                ),
                size = ButtonSize.Medium,
                onClick = { viewModel.handleAction(MarginSettlementsHistoryUiAction.OnAllDeclineFilters) }
        )
    }
}
