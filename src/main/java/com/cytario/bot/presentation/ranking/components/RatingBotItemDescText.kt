package com.cytario.bot.presentation.ranking.components

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.services.bot.domain.entity.bots.BotType
import com.cytario.services.bot.domain.entity.bots.rating.ProfitableBot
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
 * Two stacked texts: a caption label from a string resource ([textRes]), with the value below it.
 */
@Composable
fun RatingBotItemDescText(
    @StringRes textRes: Int,
    text: String,
    style: TextStyle,
    color: Color = Bit24Theme.currentColorSystem.textPrimary,
    alignment: Alignment.Horizontal = Alignment.Start
) = Column(horizontalAlignment = alignment) {
    // The label always uses the caption style and secondary colour. The style and color parameters
    // apply only to the value text.
    plainText(
        text = stringResource(id = textRes),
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
 * The rows of a ranking tab's page of profitable bots ([BotRankingItem] cards of [botType]); the
 * last row shown asks for the next page ([onNextPage]) until the server's last one.
 */
fun LazyListScope.profitableBotRows(
    paging: PagingState<ProfitableBot>,
    botType: BotType,
    onNextPage: () -> Unit,
    onCopy: (ProfitableBot) -> Unit,
) = itemsIndexed(paging.items, key = { _, bot -> bot.customId }) { index, bot ->
    if (index == paging.items.lastIndex && !paging.endReached && !paging.isLoading) {
        LaunchedEffect(paging.nextKey) { onNextPage() }
    }
    BotRankingItem(Modifier.padding(horizontal = currentProDimensions.horizontalPadding), bot, botType) { _, _ -> onCopy(bot) }
    Spacer(modifier = Modifier.size(currentProDimensions.horizontalPadding))
}
