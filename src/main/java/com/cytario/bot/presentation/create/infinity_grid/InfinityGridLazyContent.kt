/*
 * Fills the create-bot lazy list from the current ui state, choosing between two layouts depending
 * on whether a profitable bot is set. Without one, it adds five InfinityGridItemContent sections,
 * routeId 0 through 4, in that order. With one, a BotCreateItemContent comes first, followed only
 * by routes 2 and 4. Every item receives the same sendAction, bound to the view model.
 */
package com.cytario.bot.presentation.create.infinity_grid

import androidx.compose.foundation.lazy.LazyListScope
import com.cytario.core.ui.viewmodel.UiAction
import app.bot.martingale.BotCreateItemContent

internal class InfinityGridLazyContent(
    private val uiState: CreateInfinityGridBotUiModel,
    private val previousUiState: CreateInfinityGridBotUiModel,
    private val viewModel: CreateInfinityGridViewModel
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // The mode and the content both come from uiState, so the item layout switches in the
        // same state in which profitableBot changes.
        val isProfitableBot = uiState.generalStates.profitableBot != null
        val sendAction: (UiAction) -> Unit = viewModel::sendAction
        lazyListScope.apply {
            if (isProfitableBot) {
                // If profitableBot is set but profitableBotDetails is null, this item is skipped
                // and the list holds only routes 2 and 4.
                uiState.profitableBotDetails?.let { profitableBotDetails ->
                    item(
                        content = BotCreateItemContent(
                            botDetails = profitableBotDetails,
                            sendAction = sendAction,
                            routeId = 1
                        )
                    )
                }
            }
            if (isProfitableBot.not()) {
                item(
                    content = InfinityGridItemContent(
                        uiState = uiState,
                        sendAction = sendAction,
                        routeId = 0
                    )
                )
            }
            if (isProfitableBot.not()) {
                item(
                    content = InfinityGridItemContent(
                        uiState = uiState,
                        sendAction = sendAction,
                        routeId = 1
                    )
                )
            }
            // Routes 2 and 4 are added in both modes, and placing them between the conditional
            // items keeps the order 0, 1, 2, 3, 4 in the default layout.
            item(
                content = InfinityGridItemContent(
                    uiState = uiState,
                    sendAction = sendAction,
                    routeId = 2
                )
            )
            if (isProfitableBot.not()) {
                item(
                    content = InfinityGridItemContent(
                        uiState = uiState,
                        sendAction = sendAction,
                        routeId = 3
                    )
                )
            }
            item(
                content = InfinityGridItemContent(
                    uiState = uiState,
                    sendAction = sendAction,
                    routeId = 4
                )
            )
        }
    }
}
