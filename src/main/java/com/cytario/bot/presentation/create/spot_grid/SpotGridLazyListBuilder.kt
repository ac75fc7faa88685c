/*
 * Fills a LazyListScope with the creation screen's sections in a fixed order. Copy mode is read
 * from secondaryUiState, which counts as a copy when its profitableBotId is non-null, while every
 * item draws its content from uiState.
 */
package com.cytario.bot.presentation.create.spot_grid

import androidx.compose.foundation.lazy.LazyListScope

import app.bot.martingale.BotCreateItemContent

// Builds the LazyColumn items of the spot grid bot creation screen.
class SpotGridLazyListBuilder(
    private val uiState: CreateSpotGridBotUiModel,
    private val secondaryUiState: CreateSpotGridBotUiModel,
    private val viewModel: CreateSpotGridBotsViewModel
) : Function1<LazyListScope, Unit> {
    override fun invoke(listScope: LazyListScope) {
        val isProfitableBotCopy = secondaryUiState.generalStates.profitableBotId != null
        val onSend: (CreateSpotGridBotUiAction) -> Unit = viewModel::sendAction

        // In copy mode the list is the copied bot's details, shown only when uiState has them,
        // then sections 2 and 4; otherwise it is sections 0, 1, 2, 3 and 4.
        if (isProfitableBotCopy) {
            uiState.profitableBotDetails?.let { botDetails ->
                listScope.item {
                    BotCreateItemContent(
                        details = botDetails,
                        onAction = onSend
                    )
                }
            }
        }

        if (!isProfitableBotCopy) {
            listScope.item { CreateSpotGridItemContent(0, uiState, onSend) }
        }

        if (!isProfitableBotCopy) {
            listScope.item { CreateSpotGridItemContent(1, uiState, onSend) }
        }

        listScope.item { CreateSpotGridItemContent(2, uiState, onSend) }

        if (!isProfitableBotCopy) {
            listScope.item { CreateSpotGridItemContent(3, uiState, onSend) }
        }

        listScope.item { CreateSpotGridItemContent(4, uiState, onSend) }
    }
}
