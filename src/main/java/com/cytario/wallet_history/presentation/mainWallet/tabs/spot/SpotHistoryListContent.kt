/*
 * Adapts the spot history tab to a lazy list. When a UI model exists, it registers paging items
 * whose page loading, row rendering, capture and empty state are wired to the given view model,
 * click callback or model.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.spot

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SnackbarHostState
import com.cytario.core.ui.component.addPagingItems
import com.cytario.dual_investment.presentation.conslist.ConsListLambda
import com.cytario.socket.pro.CaptureFunction

class SpotHistoryListContent(
    private val viewModel: SpotHistoryTabViewModel,
    private val onItemClick: (SpotHistoryTabItemData?) -> Unit
) : (LazyListScope, SpotHistoryTabUiModel?, SnackbarHostState) -> Unit {
    override fun invoke(scope: LazyListScope, uiModel: SpotHistoryTabUiModel?, snackbarHostState: SnackbarHostState) {
        // With a null model nothing is added, so the list shows neither rows nor an empty state.
        uiModel?.let { model ->
            scope.addPagingItems(
                pagingState = model.pagingState,
                pageLoader = SpotHistoryPageLoader(viewModel, 2),
                listContent = ConsListLambda(24, onItemClick),
                captureFunction = CaptureFunction(model, 21),
                emptyContent = { SpotHistoryEmptyContent(model, viewModel)() },
                reverseLayout = false
            )
        }
    }
}
