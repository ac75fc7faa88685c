/*
 * Draws one ranked bot row with BotRankingItem, followed by a gap. The variant given at
 * construction picks which bot type the row is shown as, and the same content slot is passed to
 * every row.
 */
package com.cytario.bot.presentation.ranking.tabs.infinity_grid

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cytario.bot.presentation.ranking.components.BotRankingItem
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.services.bot.domain.entity.bots.BotType
import com.cytario.services.bot.domain.entity.bots.rating.ProfitableBot

/**
 * variant is fixed for the instance, so every row drawn by one instance gets the same bot type.
 */
class RankingBotItemContent(
    val variant: Int,
    val content: @Composable () -> Unit
) {
    @Composable
    operator fun invoke(index: Int, profitableBot: ProfitableBot) {

        // 0 shows INFINITY_GRID, 1 MARTINGALE and 2 SMART_REBALANCE; any other value, such as 3 or
        // -1, falls to SPOT_GRID.
        when (variant) {
            0 -> {
                // Every branch uses the same horizontal padding and content, so only botType
                // differs between variants.
                BotRankingItem(
                    modifier = Modifier.padding(horizontal = currentProDimensions.horizontalPadding),
                    profitableBot = profitableBot,
                    botType = BotType.INFINITY_GRID,
                    content = content
                )
                // The spacer's size equals the horizontal padding, so the gap after each row
                // matches the space at its sides.
                Spacer(modifier = Modifier.size(currentProDimensions.horizontalPadding))
            }

            1 -> {
                BotRankingItem(
                    modifier = Modifier.padding(horizontal = currentProDimensions.horizontalPadding),
                    profitableBot = profitableBot,
                    botType = BotType.MARTINGALE,
                    content = content
                )
                Spacer(modifier = Modifier.size(currentProDimensions.horizontalPadding))
            }

            2 -> {
                BotRankingItem(
                    modifier = Modifier.padding(horizontal = currentProDimensions.horizontalPadding),
                    profitableBot = profitableBot,
                    botType = BotType.SMART_REBALANCE,
                    content = content
                )
                Spacer(modifier = Modifier.size(currentProDimensions.horizontalPadding))
            }

            else -> {
                BotRankingItem(
                    modifier = Modifier.padding(horizontal = currentProDimensions.horizontalPadding),
                    profitableBot = profitableBot,
                    botType = BotType.SPOT_GRID,
                    content = content
                )
                Spacer(modifier = Modifier.size(currentProDimensions.horizontalPadding))
            }

        }


    }
}
