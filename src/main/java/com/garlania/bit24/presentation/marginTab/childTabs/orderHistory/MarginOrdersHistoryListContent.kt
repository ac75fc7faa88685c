/*
 * Adds the margin order history list to a lazy list scope: a top spacer, then the paged order rows
 * from the model's paging state. It is a plain function rather than a composable; it only
 * registers lazy items. Rows come from OrderItemContent, which shares the view model, scope and
 * sheet state. More pages are requested through the view model with id 4.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.orderHistory

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.Modifier

import com.cytario.core.ui.component.addPagingItems
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.wallet_history.presentation.marginWallet.tabs.transfers.ModelContentLambda
import com.dokar.sheets.BottomSheetState

import kotlinx.coroutines.CoroutineScope

class MarginOrdersHistoryListContent(
    private val viewModel: MarginOrdersHistoryViewModel,
    private val coroutineScope: CoroutineScope,
    private val sheetState: BottomSheetState,
) : (LazyListScope, MarginOrdersHistoryTabUiModel?, SnackbarHostState) -> Unit {

    override fun invoke(
        scope: LazyListScope,
        model: MarginOrdersHistoryTabUiModel?,
        state: SnackbarHostState,
    ) {
        // With no model, nothing is added, not even the spacer.
        if (model == null) return
        scope.item { Spacer(modifier = Modifier.height(Bit24Theme.spacing.iconSpacing)) }
        // Shows a spinner while loading, builds the empty view from the model with id 8, and draws
        // nothing for errors.
        scope.addPagingItems(
            pagingState = model.paging,
            onLoadMore = ViewModelActionLambda(viewModel, 4),
            itemContent = OrderItemContent(viewModel, coroutineScope, sheetState),
            loadingComponent = { CircularProgressIndicator() },
            emptyComponent = ModelContentLambda(model, 8),
            errorComponent = {},
            enabled = true,
        )
    }
}
