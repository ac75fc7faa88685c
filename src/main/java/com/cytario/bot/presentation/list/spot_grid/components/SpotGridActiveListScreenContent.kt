/*
 * Adds the active spot grid bots to a lazy list by giving the shared paging helper a row renderer,
 * a loading row and an empty-list row whose link text is specific to active grid bots.
 */
package com.cytario.bot.presentation.list.spot_grid.components

import androidx.compose.foundation.lazy.LazyListScope
import bot.presentation.list.BotListItemRenderer
import com.cytario.core.ui.component.addPagingItems
import com.cytario.core.ui.model.PagingState

fun LazyListScope.addSpotGridActiveListItems(
    pagingState: PagingState,
    callPagingApi: () -> Unit,
    showBotDetailsClicked: (botId: String) -> Unit,
    finishBotClicked: (botId: String, botName: String) -> Unit,
) {
    // callPagingApi and both click callbacks are passed through unchanged, so this function starts
    // no load itself and every rendered item reports clicks to the same handlers.
    addPagingItems(
        pagingState = pagingState,
        callPagingApi = callPagingApi,
        renderItem = { item ->
            BotListItemRenderer(
                item = item,
                finishBotClicked = finishBotClicked,
                showBotDetailsClicked = showBotDetailsClicked,
            )
        },
        loadingContent = { BotListLoadingItem() },
        emptyListContent = { EmptyBotsList(linkTitle = ResStrings.cd_h1_in_pagmode_for_active_grid) },
    )
}
