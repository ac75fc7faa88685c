/*
 * Adds the bot list rows to a lazy list scope, wiring reload, item-click and finish-button
 * callbacks to the view model through kind-selected handlers.
 */
package com.cytario.bot.presentation.list.smart_rebalance.active

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SnackbarHostState
import com.cytario.bot.presentation.list.smart_rebalance.component.renderRebalanceBotsList

class ActiveBotsLazyListBuilder(
    private val viewModel: SmartRebalanceActiveBotsListViewModel
) : (LazyListScope, SmartRebalanceActiveBotsListUiModel?, SnackbarHostState) -> Unit {
    override operator fun invoke(
        scope: LazyListScope,
        uiModel: SmartRebalanceActiveBotsListUiModel?,
        snackbarHostState: SnackbarHostState
    ) {
        // Before a model exists, no rows are added.
        if (uiModel == null) return
        // ActiveBotsActionHandler kind 1 routes row clicks to ShowBotDetails, and
        // FinishBotClickHandler kind 0 opens the finish dialog.
        scope.renderRebalanceBotsList(
            pagingState = uiModel.pagingState,
            onReload = ActiveBotsListActionRunner(viewModel, 3),
            onBotItemClick = ActiveBotsActionHandler(kind = 1, viewModel = viewModel),
            onFinishBotClick = FinishBotClickHandler(kind = 0, viewModel = viewModel)
        )
    }
}
