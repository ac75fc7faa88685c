/*
 * Adds the spot grid bot's details to a lazy list, but only while the ui model holds a bot model.
 * The list gets two entries: a market info header, then a block of three label and value rows
 * closed by a divider.
 */
package com.cytario.bot.presentation.details.spot_grid

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cytario.bot.presentation.details.component.BotDetailItemRow
import com.cytario.bot.presentation.details.component.BotMarketInfo
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.util.common.ext.orPlaceholder
import ir.myter.bit24.R

private fun LazyListScope.spotGridListContent(
    uiModel: SpotGridBotsDetailsUiModel,
) {
    val bot = uiModel.botModel

    // Both entries test the same local, so they always appear or disappear together, and with no
    // bot model this adds nothing.
    if (bot != null)
        item {
            Box(
                modifier = Modifier.fillMaxWidth(),
            ) {
                // The header is aligned to the end edge, and missing roi or score values go
                // through orPlaceholder with "-" as the fallback.
                BotMarketInfo(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(horizontal = currentProDimensions().horizontalPadding)
                        .padding(top = currentProDimensions().sectionSpacing),
                    botId = bot.botId,
                    strategy = bot.strategy,
                    roi = bot.roi.orPlaceholder("-"),
                    score = bot.score.orPlaceholder("-"),
                    price = bot.price,
                )
            }
        }

    if (bot != null)
        item {
            // Label resource to value, rebuilt only when the ui model changes
            val map = remember(uiModel) {
                // mapOf keeps insertion order, so the rows render as investment amount, price
                // period, then grid count. The labels are keys, so a repeated label would replace
                // the earlier row.
                mapOf(
                    R.string.investment_amount_with_colon to uiModel.investmentAmount,
                    R.string.price_period_with_colon to uiModel.pricePeriod,
                    R.string.grid_count_with_colon to uiModel.gridCount,
                )
            }

            // Every row and the divider sit in one lazy item, so they scroll and recompose as a
            // single list entry.
            map.forEach {
                BotDetailItemRow(
                    modifier = Modifier
                        .padding(horizontal = currentProDimensions().horizontalPadding)
                        .padding(bottom = currentProDimensions().itemSpacing),
                    title = it.key,
                    value = it.value,
                )
            }
            // The divider's top spacing adds to the last row's bottom itemSpacing, which doubles
            // the gap above the line.
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = currentProDimensions().horizontalPadding)
                    .padding(
                        top = currentProDimensions().itemSpacing,
                        bottom = currentProDimensions().sectionSpacing,
                    ),
                color = Bit24Theme.colors.divider,
            )
        }
}
