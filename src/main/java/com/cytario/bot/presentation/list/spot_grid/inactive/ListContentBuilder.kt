/*
 * Adds the inactive spot grid bot rows to a lazy list from the model's paging state, and wires
 * their callbacks to the view model.
 */
package com.cytario.bot.presentation.list.spot_grid.inactive

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SnackbarHostState
import com.cytario.bot.presentation.list.spot_grid.components.addSpotGridActiveListItems

class ListContentBuilder(
    private val viewModel: SpotGridInActiveBotsListViewModel
) {

    operator fun invoke(
        listScope: LazyListScope,
        uiModel: SpotGridInActiveBotsListUiModel?,
        snackbarHostState: SnackbarHostState
    ) {
        // A null model adds no items.
        uiModel ?: return

        // A tap on a bot goes through ViewModelCallbacks mode 2, which casts the argument to a bot
        // id String and sends ShowBotDetails.
        listScope.addSpotGridActiveListItems(
            pagingState = uiModel.activeBotsListPagingState,
            actionInvoker = SpotGridInActiveBotsListActionInvoker(viewModel, 2),
            onBotClick = ViewModelCallbacks(viewModel, 2),
            botActionsInvoker = BotActionDispatcher(viewModel, 1)
        )

    }
}
