/*
 * Renders one card in a list of ranked trading bots, plus the skeleton shown while such cards
 * load. BotRankingItem builds the card from a ProfitableBot in three rows: a header with a copy
 * button and the coin pair, a middle row with a chart image and the total profit, and a bottom row
 * of three labeled values. A local boolean state opens the ranking details sheet. The card tap and
 * the copy button both set that state, and the sheet's dismiss or copy action clears it. Only the
 * sheet's copy action calls the caller's function, passing the bot id as a string and the card's
 * bot type. BotRankingItemPreview copies the card layout with placeholder elements, and uses
 * BotRankingItemPlaceholder for each bottom-row cell.
 */
package com.cytario.bot.presentation.ranking.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection
import com.cytario.bot.presentation.ranking_details.RankingDetailsSheet
import com.cytario.core.ui.Bit24ProInfoTooltip
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.ext.withInspector
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.bot.domain.entity.bots.BotType
import com.cytario.services.bot.domain.entity.bots.rating.ProfitableBot
import ir.myter.bit24.R

/**
 * Skeleton for one labeled value cell: a label-width text above a value-width text, both
 * end-aligned and styled as label and body, so it follows the typography of the cell it stands in
 * for.
 */
@Composable
fun BotRankingItemPlaceholder() {
    Column(horizontalAlignment = Alignment.End) {
        Bit24ProText(
            modifier = Modifier.width(currentProDimensions.placeholderLabelWidth).withInspector(),
            style = currentTypography.labelSmall
        )
        Spacer(modifier = Modifier.height(currentProDimensions.placeholderSpacing))
        Bit24ProText(
            modifier = Modifier.width(currentProDimensions.placeholderValueWidth).withInspector(),
            style = currentTypography.bodySmall
        )
    }
}

/**
 * botType comes in separately rather than from the bot. It decides whether the quote symbol and
 * logo are shown, and it is the type handed to the sheet and to function on copy. function is
 * called only from the sheet's copy action, never directly from the card or its button.
 */
@Composable
fun BotRankingItem(
    modifier: Modifier,
    profitableBot: ProfitableBot,
    botType: BotType,
    function: (String, BotType) -> Unit
) {
    // Whether the details sheet is shown. It starts false and is remembered per card, so each list
    // item opens its own sheet, and the value survives recomposition but resets if the item leaves
    // composition.
    val state = remember { mutableStateOf(false) }
    Column(
        modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(currentProDimensions.cornerRadius))
            .border(
                currentProDimensions.borderWidth,
                Bit24Theme.currentColorSystem.border,
                RoundedCornerShape(currentProDimensions.cornerRadius)
            )
            .background(Bit24Theme.currentColorSystem.cardBackground, RectangleShape)
            .clickable {
                // Tapping anywhere on the card opens the same copy sheet as the Copy button.
                state.value = true
            }
            .padding(
                horizontal = currentProDimensions.cardPaddingHorizontal,
                vertical = currentProDimensions.cardPaddingVertical
            )
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Its click only raises the sheet flag; nothing is copied until the sheet's own copy
            // action runs.
            Bit24ProNewButton(
                text = stringResource(R.string.copy),
                onClick = { state.value = true }
            )
            // The weighted spacer takes all leftover width, pushing the button to one end of the
            // row and the coin pair to the other.
            Spacer(modifier = Modifier.weight(1f))
            // The separators are part of the strings: the base symbol gets a leading space and the
            // quote symbol a trailing slash, so reordering these children moves where the space
            // and slash fall. For a smart rebalance bot only this base symbol is shown.
            Bit24ProText(
                text = " " + profitableBot.baseCoinSymbol,
                style = currentTypography.titleSmall,
            )
            // Quote symbol and coin logo are skipped for smart rebalance bots
            if (botType != BotType.SMART_REBALANCE) {
                Bit24ProText(
                    text = profitableBot.quoteCoinSymbol + "/",
                    style = currentTypography.titleSmall,
                    color = Bit24Theme.currentColorSystem.textSecondary
                )
                Spacer(modifier = Modifier.width(currentProDimensions.itemSpacing))
                Bit24ProAsyncImage(
                    model = profitableBot.baseCoinLogo,
                    modifier = Modifier.size(currentProDimensions.coinLogoSize),
                    shape = CircleShape
                )
            }
        }
        Spacer(modifier = Modifier.height(currentProDimensions.sectionSpacing))
        // SpaceEvenly splits the free width into equal gaps around the chart and the profit
        // column.
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // chartUrl is loaded as an image at the fixed chart size; the chart itself is not
            // drawn here.
            Bit24ProAsyncImage(
                model = profitableBot.chartUrl,
                modifier = Modifier
                    .size(currentProDimensions.chartWidth, currentProDimensions.chartHeight)
            )
            Column(
                horizontalAlignment = Alignment.End
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Bit24ProInfoTooltip {}
                    Bit24ProText(
                        textRes = R.string.bots_total_profit,
                        style = currentTypography.labelSmall,
                        color = Bit24Theme.currentColorSystem.textTertiary
                    )
                }
                // The plus sign is fixed text, and Ltr direction keeps "+ " before the number and
                // "%" after it, so roi 12.5 shows as "+ 12.5%".
                Bit24ProText(
                    text = "+ " + profitableBot.roi + "%",
                    style = currentTypography.titleMedium.copy(textDirection = TextDirection.Ltr),
                    color = Bit24Theme.currentColorSystem.success
                )
            }
        }
        Spacer(modifier = Modifier.height(currentProDimensions.itemSpacing))
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            // Active time is shown as the bot provides it, in right-to-left direction.
            RatingBotItemDescText(
                textRes = R.string.active_time,
                text = profitableBot.activeTimeStr,
                style = currentTypography.bodySmall.copy(textDirection = TextDirection.Rtl)
            )
            // Yearly profit takes apr with an approximate-plus prefix, held left-to-right like the
            // total profit; apr 40 shows as "≈+40%".
            RatingBotItemDescText(
                textRes = R.string.yearly_profit,
                text = "≈+" + profitableBot.apr + "%",
                style = currentTypography.bodySmall.copy(textDirection = TextDirection.Ltr),
                color = Bit24Theme.currentColorSystem.success
            )
            // The copy count is followed by a fixed suffix word and set right-to-left, so the
            // number and the suffix keep that reading order.
            RatingBotItemDescText(
                textRes = R.string.copies_count,
                text = "${profitableBot.copyCount} نفر",
                style = currentTypography.bodySmall.copy(textDirection = TextDirection.Rtl)
            )
        }
    }

    // The sheet is declared beside the card Column rather than inside it, so it is not clipped by
    // the card's rounded shape or padding. It is the ranked bot's sheet (its details, with the copy
    // button): closing it copies nothing; its copy hands on this bot's id and this card's bot type.
    if (state.value) {
        // botId is turned into a string both here and in the copy callback, so the sheet and
        // function receive the same id text.
        RankingDetailsSheet(
            botId = profitableBot.botId.toString(),
            botType = botType,
            onDismiss = { state.value = false },
            onCopy = {
                state.value = false
                function(profitableBot.botId.toString(), botType)
            }
        )
    }
}


/** Loading placeholder laid out like [BotRankingItem]. */
@Composable
fun BotRankingItemPreview(
    modifier: Modifier
) {
    // Unlike the real card, this one has no clickable modifier and takes no bot or type, so it
    // always shows the logo slot that smart rebalance cards leave out.
    Column(
        modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(currentProDimensions.cornerRadius))
            .border(
                currentProDimensions.borderWidth,
                Bit24Theme.currentColorSystem.border,
                RoundedCornerShape(currentProDimensions.cornerRadius)
            )
            .background(Bit24Theme.currentColorSystem.cardBackground, RectangleShape)
            .padding(
                horizontal = currentProDimensions.cardPaddingHorizontal,
                vertical = currentProDimensions.cardPaddingVertical
            )
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The real copy label is kept, but the click does nothing, so tapping a loading card
            // has no effect.
            Bit24ProNewButton(
                modifier = Modifier.withInspector(),
                text = stringResource(R.string.copy),
                onClick = {}
            )
            Spacer(modifier = Modifier.weight(1f))
            // One symbol-width block stands in for the whole coin pair.
            Bit24ProText(
                modifier = Modifier.width(currentProDimensions.placeholderSymbolWidth).withInspector()
            )
            Spacer(modifier = Modifier.width(currentProDimensions.itemSpacing))
            Bit24ProAsyncImage(
                modifier = Modifier
                    .size(currentProDimensions.coinLogoSize)
                    .clip(CircleShape)
                    .withInspector()
            )
        }
        Spacer(modifier = Modifier.height(currentProDimensions.sectionSpacing))
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Bit24ProAsyncImage(
                modifier = Modifier
                    .size(currentProDimensions.chartWidth, currentProDimensions.chartHeight)
                    .withInspector()
            )
            // Title and value skeletons use the labelSmall and titleMedium styles of the real
            // total profit column.
            Column(
                horizontalAlignment = Alignment.End
            ) {
                Bit24ProText(
                    modifier = Modifier.width(currentProDimensions.placeholderTitleWidth).withInspector(),
                    style = currentTypography.labelSmall
                )
                Spacer(modifier = Modifier.height(currentProDimensions.placeholderSpacing))
                Bit24ProText(
                    modifier = Modifier.width(currentProDimensions.placeholderValueWidth).withInspector(),
                    style = currentTypography.titleMedium
                )
            }
        }
        Spacer(modifier = Modifier.height(currentProDimensions.cardPaddingHorizontal))
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            // Three cells match the active time, yearly profit and copies count of the real bottom
            // row.
            BotRankingItemPlaceholder()
            BotRankingItemPlaceholder()
            BotRankingItemPlaceholder()
        }
    }
}
