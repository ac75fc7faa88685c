package com.cytario.bot.presentation.details.component

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.orders.core.BotHistoryItem
import com.cytario.services.bot.domain.entity.botHistory.BotTabType
import com.cytario.services.bot.domain.entity.botHistory.BotTradeHistoryItem
import com.cytario.services.bot.domain.entity.bots.BotLimitType
import ir.myter.bit24.R

/**
 * A bot's details rows: each a title and its value, read together; with [onCopyId], the identifier's
 * row copies it (the view models' CopyBotIdentifier).
 */
fun LazyListScope.botDetailRows(rows: List<Pair<Int, String>>, onCopyId: (() -> Unit)? = null) {
    rows.forEach { (titleRes, text) ->
        val copies = if (onCopyId != null && titleRes == R.string.bots_identifier) Modifier.clickable(onClick = onCopyId) else Modifier
        item { BotDetailItemRow(modifier = copies.semantics(mergeDescendants = true) {}.padding(horizontal = 16.dp, vertical = 6.dp), titleRes = titleRes, text = text) }
    }
}

/**
 * A bot's profit or loss [limit] as its details show it: "---" when none is set, else the limit
 * with "%" for a percent limit or the [quote] coin for a price limit.
 */
fun botLimitText(limit: String?, type: BotLimitType, quote: String): String =
    if (limit.isNullOrBlank() || type == BotLimitType.NOT_SET) "---" else limit + if (type == BotLimitType.PERCENT) "%" else " $quote"

/**
 * A running bot's finish button, which asks for the finish dialog through [onFinish]; with [onEdit],
 * the edit button beside it (its advanced settings' edit, as the details' advanced settings section
 * draws the two).
 */
fun LazyListScope.botFinishButton(show: Boolean, onEdit: (() -> Unit)? = null, onFinish: () -> Unit) {
    if (show) item {
        Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            if (onEdit != null) Bit24ProNewButton(modifier = Modifier.weight(1f), text = R.string.edit, onClick = onEdit)
            Bit24ProNewButton(modifier = Modifier.weight(1f), text = R.string.finish, onClick = onFinish)
        }
    }
}

/**
 * A bot's orders: the open orders and orders history tabs ([selected] marked; the open orders with
 * their count) and the selected tab's orders (BotHistoryItem), paged: the next page is asked for
 * through [onLoadMore] when the last order loaded shows and the list has more; an order's details
 * (a history row's) through [onOrderClick].
 */
fun LazyListScope.botOrders(
    selected: BotTabType,
    openOrdersCount: Int?,
    paging: PagingState<BotTradeHistoryItem>,
    onSelect: (BotTabType) -> Unit,
    onLoadMore: () -> Unit,
    onOrderClick: (BotTradeHistoryItem) -> Unit = {},
) {
    item {
        Row(Modifier.fillMaxWidth().padding(8.dp)) {
            listOf(BotTabType.OpenOrders to R.string.open_orders, BotTabType.OrdersHistory to R.string.order_history).forEach { (tab, label) ->
                Bit24ProText(
                    modifier = Modifier.weight(1f).clickable { onSelect(tab) }.padding(8.dp),
                    text = stringResource(label) + if (tab == BotTabType.OpenOrders) " (${openOrdersCount ?: 0})" else "",
                    color = if (tab == selected) Bit24Theme.currentColorSystem.textPrimary else Bit24Theme.currentColorSystem.textSecondary,
                )
            }
        }
    }
    if (paging.isEmpty) item { Bit24ProText(modifier = Modifier.padding(16.dp), text = R.string.botsStillHasNoOpenOrders) }
    itemsIndexed(paging.items, key = { _, order -> "order-" + order.id }) { index, order ->
        if (index == paging.items.lastIndex && !paging.endReached && !paging.isLoading) LaunchedEffect(paging.nextKey) { onLoadMore() }
        BotHistoryItem(order = order, tabType = selected, onOrderHistoryClick = { onOrderClick(order) })
    }
}

/** The finish dialog: [text] naming the bot, yes to finish it ([onConfirm]), no to keep it ([onDismiss]). */
@Composable
fun FinishBotDialog(@StringRes title: Int, text: String, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Bit24ProText(text = title) },
        text = { Bit24ProText(text = text) },
        confirmButton = { Bit24ProNewButton(text = R.string.yes, onClick = onConfirm) },
        dismissButton = { Bit24ProNewButton(text = R.string.no, onClick = onDismiss) },
    )
}
