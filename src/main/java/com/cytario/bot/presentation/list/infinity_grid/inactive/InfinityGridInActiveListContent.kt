/*
 * Adds the inactive bot rows to a lazy list by passing the model's paging state and the view
 * model's callbacks to the shared spot grid list builder.
 */
package com.cytario.bot.presentation.list.infinity_grid.inactive

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SnackbarHostState
import com.cytario.bot.presentation.list.spot_grid.components.addSpotGridActiveListItems

class InfinityGridInActiveListContent(
    private val viewModel: InfinityGridInActiveBotsListViewModel
) : (
        LazyListScope,
        InfinityGridInActiveBotsListUiModel?,
        SnackbarHostState
    ) -> Unit {

    override fun invoke(
        scope: LazyListScope,
        model: InfinityGridInActiveBotsListUiModel?,
        snackbar: SnackbarHostState
    ) {
        // A null model adds no items. The bot action and retry handlers are fetched from the view
        // model on each invocation, and a bot click becomes a ShowBotDetails action.
        model?.let { safeModel ->
            addSpotGridActiveListItems(
                scope = scope,
                state = safeModel.activeBotsListPagingState,
                onBotClick = { botId: String ->
                    viewModel.onAction(
                        InfinityGridInActiveBotsListUiAction.ShowBotDetails(botId)
                    )
                },
                onBotActionClick = viewModel.onBotActionClick(),
                onRetry = viewModel.onRetryClick()
            )
        }
    }
}
