/*
 * Fills a lazy list with the positions tab's content: a leading item, then the paging list, whose
 * rows PositionItemContent draws. This runs in the list builder, not in composition. Nothing here
 * is remembered, so each call builds its callbacks anew.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.positions

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SnackbarHostState
import com.cytario.core.ui.component.Bit24ProPagingList
import com.cytario.wallet_history.presentation.marginWallet.tabs.transfers.DispatchLambda
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope

internal class PositionsListContent(
    private val viewModel: MarginPositionsViewModel,
    private val scope: CoroutineScope,
    private val sheetState: BottomSheetState,
) : Function3<LazyListScope, MarginPositionsTabUiModel?, SnackbarHostState, Unit> {
    override fun invoke(
        lazyListScope: LazyListScope,
        uiModel: MarginPositionsTabUiModel?,
        snackbarHostState: SnackbarHostState,
    ) {
        // With no ui model nothing is added, so the list stays empty.
        if (uiModel == null) return

        // Added before the paging list so that it sits at the top.
        lazyListScope.item(content = `ComposableSingletons$MarginPositionsTabScreenKt`.lambda1)
        Bit24ProPagingList(
            scopeWithKeys = lazyListScope,
            pagingState = uiModel.paging,
            onRefresh = MarginPositionsActionCallback(viewModel, 1),
            itemContent = PositionItemContent(viewModel, scope, sheetState),
            itemKey = `ComposableSingletons$MarginPositionsTabScreenKt`.lambda2,
            itemContentType = DispatchLambda(uiModel, 9),
            itemSpacerComposable = `ComposableSingletons$MarginPositionsTabScreenKt`.lambda3,
            isEnabled = true,
        )
    }
}
