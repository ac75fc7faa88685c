/*
 * Fills a lazy list with the active bot rows from the model's paging state and wires each row
 * event to a handler bound to the view model.
 */
package com.cytario.bot.presentation.list.infinity_grid.active

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SnackbarHostState
import com.cytario.bot.presentation.list.spot_grid.components.addSpotGridActiveListItems

class ListContentBuilder(
    private val viewModel: InfinityGridActiveBotsListViewModel,
) : (LazyListScope, InfinityGridActiveBotsListUiModel?, SnackbarHostState) -> Unit {
    /**
     * Needed for the cast of BotsListEventMapper, which is typed (Any) -> Any, to (String) ->
     * Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        scope: LazyListScope,
        model: InfinityGridActiveBotsListUiModel?,
        snackbarHostState: SnackbarHostState
    ) {
        // A null model adds no items.
        if (model == null) return
        val pagingState = model.activeBotsListPagingState
        // New handler objects are made on every call. BotsListEventMapper kind 2 dispatches
        // ShowBotDetails with the string it gets, and FinishBotRequestHandler kind 0 opens the
        // finish dialog from (botId, botName).
        addSpotGridActiveListItems(
            scope = scope,
            activeBotsListPagingState = pagingState,
            onUiAction = InfinityGridActiveBotsListActionHandler(viewModel, 1),
            onShowFinishBotDialogEvent = BotsListEventMapper(viewModel, 2) as (String) -> Unit,
            onFinishBotRequestEvent = FinishBotRequestHandler(viewModel, 0),
        )
    }
}
