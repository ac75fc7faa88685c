/*
 * Adapts the details model's order paging state to the shared paging-list helper, supplying the
 * next-page error fallback, the forwarding of tab clicks and a key for each row.
 */
package com.cytario.bot.presentation.details.spot_grid

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.bot.domain.entity.botHistory.BotTabType
import com.cytario.services.bot.domain.entity.botHistory.BotTradeHistoryItem

/**
 * On a next-page error the screen stays in a Success state with loading cleared and retryNextList
 * set, keeping the selected tab. Tab clicks become OnListTypeClicked, and row keys are read as
 * items[index].id, so the helper must pass an index inside items.
 */
fun SpotGridBotsDetailsUiModel.updateTradeHistoryListFromUi(action: (SpotGridBotsDetailsUiAction) -> Unit) =
    ordersPagingState.createNextStatePagingStateForUi<BotTabType, BotTradeHistoryItem, _>(
        uiMapper = { errorType: DataResult.Error ->
            val selectedType = selectedOrdersListType
            StickyState.Success(
                copy(
                    ordersPagingState =
                    ordersPagingState.copy(isLoadingNextList = false, retryNextList = true),
                    selectedOrdersListType = selectedType
                )
            )
        },
        stickyOnClicked = {
            action(
                SpotGridBotsDetailsUiAction.OnListTypeClicked(it)
            )
        },
        // Key for the item at the given list position
        idSelector = { index: Int -> ordersPagingState.items[index].id }
    )
