/*
 * Adds the paged bot rows to a lazy list and turns row events into view model actions. Reaching
 * the end loads the next page, a tap opens bot details, and the finish button asks for
 * confirmation through FinishBotHandler.
 */
package com.cytario.bot.presentation.list.martingale.inactive

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SnackbarHostState
import com.cytario.bot.presentation.list.spot_grid.components.addSpotGridActiveListItems

class ActiveBotsListContent(private val viewModel: MartingaleInActiveBotsListViewModel) : (LazyListScope, MartingaleInActiveBotsListUiModel?, SnackbarHostState) -> Unit {

    override fun invoke(lazyListScope: LazyListScope, uiModel: MartingaleInActiveBotsListUiModel?, snackbarHostState: SnackbarHostState) {
        // With a null model no rows are added.
        uiModel?.run {
            // Kind 1 makes the finish button open the confirmation dialog rather than finishing at
            // once. LoadActiveBots(false) adds to the pages already loaded instead of resetting
            // them.
            addSpotGridActiveListItems(
                lazyListScope = lazyListScope,
                activeBotsListPagingState = activeBotsListPagingState,
                onLoadMore = { viewModel.sendAction(MartingaleInActiveBotsListUiAction.LoadActiveBots(false)) },
                onBotClick = { botId -> viewModel.sendAction(MartingaleInActiveBotsListUiAction.ShowBotDetails(botId)) },
                onFinishBotClicked = FinishBotHandler(viewModel, 1),
            )
        }
    }
}
