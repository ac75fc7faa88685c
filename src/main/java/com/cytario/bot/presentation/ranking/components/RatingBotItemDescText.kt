package com.cytario.bot.presentation.ranking.components

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.services.bot.domain.entity.bots.rating.ProfitableBot
import ir.myter.bit24.R
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.cytario.core.ui.model.PagingState
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle

import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentTypography

/**
 * Two stacked texts: a caption label from a string resource, with the value below it. variantIndex
 * must be a string resource id, not an index.
 */
@Composable
fun RatingBotItemDescText(
    @StringRes variantIndex: Int,
    text: String,
    style: TextStyle,
    color: Color = Bit24Theme.currentColorSystem.textPrimary,
    alignment: Alignment.Horizontal = Alignment.Start
) = Column(horizontalAlignment = alignment) {
    // The label always uses the caption style and secondary colour. The style and color parameters
    // apply only to the value text.
    plainText(
        text = stringResource(id = variantIndex),
        style = currentTypography.caption,
        color = Bit24Theme.currentColorSystem.textSecondary
    )
    plainText(
        text = text,
        style = style,
        color = color
    )
}

/**
 * One profitable bot of the ranking: its pair, profit (ROI), yearly profit (APR), running time and
 * copies; tapping it opens its details ([onDetails]), the copy button opens the create form filled
 * from it ([onCopy]).
 */
@Composable
fun ProfitableBotRow(bot: ProfitableBot, onDetails: () -> Unit, onCopy: () -> Unit) {
    Column(Modifier.fillMaxWidth().clickable(onClick = onDetails).padding(16.dp)) {
        plainText(text = "${bot.baseCoinSymbol}/${bot.quoteCoinSymbol}", style = currentTypography.title)
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            RatingBotItemDescText(R.string.total_profit, "${bot.roi}%", currentTypography.body)
            RatingBotItemDescText(R.string.active_time, bot.activeTimeStr, currentTypography.body)
            RatingBotItemDescText(R.string.copies_count, bot.copyCount.toString(), currentTypography.body)
            Bit24ProNewButton(text = R.string.copy, onClick = onCopy)
        }
    }
}

/**
 * The rows of a ranking tab's page of profitable bots; the last row shown asks for the next page
 * ([onNextPage]) until the server's last one.
 */
fun LazyListScope.profitableBotRows(
    paging: PagingState<ProfitableBot>,
    onNextPage: () -> Unit,
    onDetails: (ProfitableBot) -> Unit,
    onCopy: (ProfitableBot) -> Unit,
) = itemsIndexed(paging.items, key = { _, bot -> bot.customId }) { index, bot ->
    if (index == paging.items.lastIndex && !paging.endReached && !paging.isLoading) {
        LaunchedEffect(paging.nextKey) { onNextPage() }
    }
    ProfitableBotRow(bot, onDetails = { onDetails(bot) }, onCopy = { onCopy(bot) })
}
