/*
 * Function object that adds the history tab's paged items to a lazy list. While the model is null
 * it adds nothing. Once the model is there, it passes the model's paging state to addPagingItems.
 * Loading more items, rendering rows, refreshing and login navigation are handled by callable
 * objects built from the view model, the model and the content lambda.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.all

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SnackbarHostState
import com.cytario.core.ui.component.addPagingItems
import com.cytario.dual_investment.presentation.conslist.ConsListLambda
import com.cytario.socket.pro.CaptureFunction

// Adds the paged history list once the UI model is available.
class AllHistoryListContent(
    private val viewModel: AllHistoryTabViewModel,
    private val content: (Any) -> Any
) : (LazyListScope, AllHistoryTabUiModel?, SnackbarHostState) -> Unit {
    override fun invoke(scope: LazyListScope, model: AllHistoryTabUiModel?, snackbarState: SnackbarHostState) {
        if (model != null) {
            scope.addPagingItems(
                pagingState = model.pagingState,
                onGetItems = AllHistoryTabAction(viewModel, 2),
                content = ConsListLambda(21, content),
                onRefreshClick = CaptureFunction(model, 18),
                onNavigateToLogin = AllHistoryTabLambda(model, viewModel),
                isGrid = false
            )
        }
    }
}
