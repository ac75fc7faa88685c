/*
 * Lays out a Martingale bot's summary as three full-width rows of BotDetailOverviewItem cells: up
 * time and total profit, then identifier and investment value, then creation time. Every value is
 * read straight from the MartingaleBot passed in. The only outgoing action is the copy callback
 * attached to the identifier cell.
 */
package com.cytario.bot.presentation.details.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.services.bot.domain.entity.bots.BotActiveState
import com.cytario.services.bot.domain.entity.bots.martingle.MartingaleBot
import com.cytario.util.common.ext.formatWithGrouping
import ir.myter.bit24.R

/**
 * Holds no state of its own and recomposes with whatever bot it is given; onCopyBotIdClicked is
 * only forwarded, never called here.
 */
@Composable
fun BotOverviewSection(
    modifier: Modifier = Modifier,
    bot: MartingaleBot,
    onCopyBotIdClicked: () -> Unit,
) {
    // The caller's modifier is applied to this section, so callers can resize or pad it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(currentProDimensions().horizontalPadding),
        verticalArrangement = Arrangement.spacedBy(currentProDimensions().spacingMedium),
    ) {
        // Both cells take weight 1f, so up time and profit split the row evenly, separated by
        // itemSpacing.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(currentProDimensions().itemSpacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            BotDetailOverviewItem(
                modifier = Modifier.weight(1f),
                labelRes = R.string.bots_up_time,
                value = bot.activeTime,
            )
            // The tip is resolved to a string during composition, so the item receives plain text
            // rather than a resource id.
            val profit = stringResource(R.string.bots_total_profit_tip)
            // hasProfit only picks the colour, success or error. The profit text is shown
            // unchanged and forced left-to-right, so its characters keep that order inside a
            // right-to-left layout.
            val profitColor = if (bot.hasProfit) {
                Bit24Theme.currentColorSystem().textSuccess
            } else {
                Bit24Theme.currentColorSystem().textError
            }
            BotDetailOverviewItem(
                modifier = Modifier.weight(1f),
                labelRes = R.string.bots_total_profit,
                value = bot.profit,
                valueColor = profitColor,
                textDirection = TextDirection.Ltr,
                tipText = profit,
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The identifier cell gets no value; it carries only the copy lambda, which wraps the
            // caller's callback.
            BotDetailOverviewItem(
                modifier = Modifier.weight(1f),
                labelRes = R.string.bots_identifier,
                value = null,
                copyBotId = { onCopyBotIdClicked() },
            )
            // Only BotActiveState.Finished shows the end-value label; every other state falls to
            // else and shows the moment-value label.
            val label = when (bot.active) {
                BotActiveState.Finished -> {
                    R.string.bots_investment_end_value
                }
                else -> {
                    R.string.bots_investment_moment_value
                }
            }
            // When liveAmount is null, no value is passed to the item.
            val value = bot.liveAmount?.let { "${it.formatWithGrouping()} ${bot.quoteCoinSymbol}" }
            // The value puts the grouped amount before the quote symbol, separated by a space, and
            // is forced left-to-right like the profit.
            BotDetailOverviewItem(
                modifier = Modifier.weight(1f),
                labelRes = label,
                value = value,
                textDirection = TextDirection.Ltr,
            )
        }
        // This row holds a single weighted cell, so the creation time takes the full width.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            BotDetailOverviewItem(
                modifier = Modifier.weight(1f),
                labelRes = R.string.bots_created_time,
                value = bot.createdAtJalali,
                textDirection = TextDirection.Ltr,
            )
        }
    }
}
