/*
 * Adds one list row per paged smart-rebalance bot. Each item from addPagingItems becomes display
 * strings, flags and theme colors for renderBotListItem, whose clicks go back out through the two
 * id-based callbacks.
 */
package com.cytario.bot.presentation.list.smart_rebalance.component

import androidx.compose.foundation.lazy.LazyListScope

import com.cytario.core.ui.component.addPagingItems
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.services.bot.domain.entity.bots.BotActiveState

/**
 * Extension on LazyListScope, so it must be called inside a lazy list's content block. Fetching
 * and paging go through pagingState and callPagingApi via addPagingItems.
 */
fun LazyListScope.renderRebalanceBotsList(
    pagingState: PagingState,
    callPagingApi: () -> Unit,
    showBotDetailsClicked: (Int) -> Unit,
    finishBotClicked: (Int, String) -> Unit,
) {
    // BotActiveState.valueOf throws IllegalArgumentException when appBot.state is not exactly a
    // constant name. Zero totalProfits sets neither profit flag, and a null quoteCurrency gives an
    // empty amount type. The finish callback receives the bot id and the state's fa text.
    // Placeholder and loading slots draw nothing.
    addPagingItems(
        pagingState = pagingState,
        callPagingApi = callPagingApi,
        itemContent = { appBot, _ ->
            val botState = BotActiveState.valueOf(appBot.state)
            val colorSystem = Bit24Theme.currentColorSystem()

            renderBotListItem(
                state = botState,
                name = appBot.name(),

                // Time & Amount Info
                persianDateString = appBot.persianCreateAt,
                investmentAmount = appBot.firstCurrencyAmount,

                // Next Rebalance Info
                rebalanceCheckType = appBot.rebalanceCheckType,
                rebalanceCheckValue = appBot.rebalanceCheckValue.toString(),
                rebalanceCheckPercent = appBot.rebalanceCheckValue.toString(),
                runningTime = appBot.runningTime(),

                // Profit Info
                isPositiveProfits = (appBot.totalProfits.signum() > 0),
                isNegativeProfits = (appBot.totalProfits.signum() < 0),
                totalProfitsString = appBot.totalProfits.toPlainString(),
                amountType = appBot.quoteCurrency?.enTitle ?: "",

                labelColor = colorSystem.secondaryText,
                valueColor = colorSystem.primaryText,

                onDismiss = { finishBotClicked(appBot.botId, botState.fa) },
                onClick = { showBotDetailsClicked(appBot.botId) },
            )
        },
        placeholder = {},
        loading = {},
    )
}
