/*
 * Draws a loaded smart rebalance bot's details into a lazy list by passing its fields to the
 * shared detail parts: titled rows, the edit and finish buttons, and the paged orders tabs. The
 * function only reads the ui model. Every tap becomes a SmartRebalanceBotsDetailsUiAction handed
 * to sendAction, so the view model makes all state changes. Items are added in a fixed order:
 * detail rows, next rebalance, assets, buttons, then orders.
 */
package com.cytario.bot.presentation.details.smart_rebalance.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.cytario.bot.presentation.details.component.BotDetailItemRow
import com.cytario.bot.presentation.details.component.botDetailRows
import com.cytario.bot.presentation.details.component.botFinishButton
import com.cytario.bot.presentation.details.component.botLimitText
import com.cytario.bot.presentation.details.component.botOrders
import com.cytario.bot.presentation.details.smart_rebalance.SmartRebalanceBotsDetailsUiAction
import com.cytario.bot.presentation.details.smart_rebalance.SmartRebalanceBotsDetailsUiModel
import com.cytario.services.bot.domain.entity.bots.BotActiveState
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.RebalanceCheckType
import ir.myter.bit24.R

/**
 * A smart rebalance bot's details, once loaded (its state is in the bar): its investment, value now, profit, limits, up time,
 * creation, identifier and next rebalance (a time, or the percent change that starts one), each
 * asset with its share (the row opens the assets' details sheet), edit and finish while it runs, and
 * its orders by tab.
 */
fun LazyListScope.smartRebalanceDetailsScreenContent(
    uiModel: SmartRebalanceBotsDetailsUiModel?,
    sendAction: (SmartRebalanceBotsDetailsUiAction) -> Unit,
) {
    // Nothing is added until both the model and its bot exist, so a loading screen gets an empty
    // list rather than partial rows.
    val bot = uiModel?.bot ?: return
    // Both limits use the one limitType, so both show "%" or both show the quote coin; for
    // example, profitLimit "5" with PERCENT reads "5%". The copy click lands only on the row
    // titled R.string.bots_identifier.
    botDetailRows(
        listOf(
            R.string.investment_amount to uiModel.investmentAmountDisplay,
            R.string.bots_investment_moment_value to uiModel.profitDisplay,
            R.string.bots_total_profit to bot.profitAmount.toPlainString() + " " + bot.quoteCoinSymbol,
            R.string.profit_limit to botLimitText(bot.profitLimit, bot.limitType, bot.quoteCoinSymbol),
            R.string.loss_limit to botLimitText(bot.lossLimit, bot.limitType, bot.quoteCoinSymbol),
            R.string.bots_up_time to uiModel.botDescription,
            R.string.bots_created_time to bot.createdAtJalali,
            R.string.bots_identifier to bot.id,
        ),
        onCopyId = { sendAction(SmartRebalanceBotsDetailsUiAction.CopyBotIdentifier) },
    )
    // This row is built here rather than through botDetailRows because its text needs
    // stringResource, which is composable and so can only run inside item.
    item {
        // A TIME check shows nextRebalanceCheck as it is; otherwise the percent has ".00" removed,
        // so "5.00" reads "5" while "5.50" stays as it is.
        BotDetailItemRow(
            modifier = Modifier.semantics(mergeDescendants = true) {}.padding(horizontal = 16.dp, vertical = 6.dp),
            titleRes = R.string.next_rebalance,
            text = if (bot.rebalanceCheckType == RebalanceCheckType.TIME) bot.nextRebalanceCheck
            else stringResource(R.string.rebalance_percent_change, bot.rebalancePercent.replace(".00", "")),
        )
    }
    // The assets' row opens their details sheet.
    item {
        // joinToString uses ", " between entries, so two assets A at 60 and B at 40 read "A 60%, B
        // 40%".
        BotDetailItemRow(
            modifier = Modifier.clickable { sendAction(SmartRebalanceBotsDetailsUiAction.ShowAssetsDetailsBottomSheet) }
                .semantics(mergeDescendants = true) {}.padding(horizontal = 16.dp, vertical = 6.dp),
            titleRes = R.string.assets,
            text = bot.assets.joinToString { it.symbol + " " + it.initPercent + "%" },
        )
    }
    // The button row appears only while the bot is ACTIVE. The trailing lambda is onFinish, and it
    // passes botName so the finish dialog can name the bot.
    botFinishButton(
        bot.active == BotActiveState.ACTIVE,
        onEdit = { sendAction(SmartRebalanceBotsDetailsUiAction.ShowEditSheet) },
    ) { sendAction(SmartRebalanceBotsDetailsUiAction.ShowFinishBotDialog(uiModel.botName)) }
    // An order click sends OnOrderDetailClicked before ShowSpotOrderDetailSheet, so the order is
    // handed over before the sheet is asked for.
    botOrders(
        selected = uiModel.selectedOrdersListType,
        openOrdersCount = uiModel.openOrdersCount,
        paging = uiModel.ordersPagingState,
        onSelect = { sendAction(SmartRebalanceBotsDetailsUiAction.OnListTypeClicked(it)) },
        onLoadMore = { sendAction(SmartRebalanceBotsDetailsUiAction.LoadMore) },
        onOrderClick = { order ->
            sendAction(SmartRebalanceBotsDetailsUiAction.OnOrderDetailClicked(order))
            sendAction(SmartRebalanceBotsDetailsUiAction.ShowSpotOrderDetailSheet)
        },
    )
}
