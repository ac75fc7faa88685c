/*
 * Fills a lazy list with OTC history rows through addPagingItems, driven by the model's paging
 * state. When the list asks for more, GetOrders goes to the view model only if the end has not
 * been reached and no load is running, so repeated triggers during a load send no extra request.
 * Row clicks go to onItemClicked, and OTCHistoryEmptyStateContent is used when the list is empty.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.otc

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.Modifier
import com.cytario.core.ui.component.addPagingItems
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.TransactionOverallDetails
import com.cytario.wallet_history.presentation.mainWallet.tabs.otc.component.OTCHistoryItem

internal class OTCHistoryTabContent(
    private val viewModel: OTCHistoryTabViewModel,
   private val onItemClicked: (TransactionOverallDetails) -> Unit
) : (LazyListScope, OTCHistoryTabUiModel?, SnackbarHostState) -> Unit {
    override fun invoke(
        scope: LazyListScope,
        uiModel: OTCHistoryTabUiModel?,
        snackbarHostState: SnackbarHostState
    ) {
        // A null model adds no items, not even the empty state.
        uiModel?.let { model ->
            scope.addPagingItems(
                pagingState = model.pagingState,
                callPagingApi = {
                    if (!model.pagingState.endReached && !model.pagingState.isLoading) viewModel.sendAction(OTCHistoryTabUiAction.GetOrders)
                },
                content = { data, index ->
                    OTCHistoryItem(modifier = Modifier, item = data) {
                      // Passes the row's data itself, not its index, to the click handler.
                      onItemClicked(data)
                    }
                },
                emptyContent = OTCHistoryEmptyStateContent(
                    model = model,
                    viewModel = viewModel
                ),
                showDividers = false,
            )
        }
    }
}
