/*
 * Adds the martingale list's active-bot rows to a lazy list scope by delegating to the spot-grid
 * list builder, passing this list's paging state and callbacks. A null UI model adds no items.
 */
package com.cytario.bot.presentation.list.martingale.active

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SnackbarHostState
import com.cytario.bot.presentation.list.spot_grid.components.SpotGridActiveListScreenContentKt

class ActiveBotsLazyListContent(val viewModel: MartingaleActiveBotsListViewModel) : (LazyListScope, MartingaleActiveBotsListUiModel?, SnackbarHostState) -> Unit {
    override fun invoke(lazyListScope: LazyListScope, uiModel: MartingaleActiveBotsListUiModel?, snackbarHostState: SnackbarHostState) {
        if (uiModel != null) {
            val pagingState = uiModel.activeBotsListPagingState
            // These callbacks are created anew on every call rather than remembered. Bot clicks go
            // to ActiveBotsActionHandler kind 2, which sends ShowBotDetails for the clicked id.
            val onRetryClick = MartingaleActiveBotsListClickHandler(viewModel, 2)
            val onActionClick = BotActionCallback(viewModel, 1)
            SpotGridActiveListScreenContentKt.addSpotGridActiveListItems(
                lazyListScope = lazyListScope,
                pagingState = pagingState,
                onBotClick = ActiveBotsActionHandler(viewModel, 2),
                onRetryClick = onRetryClick,
                onActionClick = onActionClick
            )
        }
    }
}
