/*
 * Renders one of two blocks of a Martingale bot's detail list, chosen by mode. Mode 0 draws the
 * centered market header. Any other value draws labelled rows of the bot's settings, followed by a
 * divider. The rows come from an ordered map of string resource id to display text; the map is
 * built once per bot and copied when an iteration-progress row has to be added.
 */
package com.cytario.bot.presentation.details.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.services.bot.domain.entity.bots.martingle.MartingaleBot
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.formatDecimal
import com.cytario.util.common.ext.formatNumber
import com.cytario.util.common.ext.orDefault
import ir.myter.bit24.R

class MartingaleDetailsItem(
    val bot: MartingaleBot,
    val mode: Int
) {
    @Composable
    fun LazyItemScope.Content() {
        when (mode) {
            0 -> {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                ) {
                    // Missing from and to numbers are shown as "-" rather than left blank.
                    BotMarketInfo(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(horizontal = currentProDimensions.horizontalPadding)
                            .padding(top = currentProDimensions.spacingLarge),
                        icon = bot.icon,
                        botName = bot.baseSymbol,
                        fromNumb = bot.fromNumber.orDefault("-"),
                        toNumb = bot.toNumber.orDefault("-"),
                        pair = bot.pair
                    )
                }
            }

            else -> {
                val context = LocalContext.current

                // Keyed on bot, so the texts are rebuilt only when the bot changes. mapOf keeps
                // insertion order, and that is the order in which the rows are drawn. An
                // iterationCount of exactly "0" shows the infinity string instead of a number.
                var details: Map<Int, String> = remember(bot) {
                    mapOf(
                        R.string.investment_amount_with_colon to "${bot.investmentAmount.toPlainString().formatDecimal().formatNumber()}${" "}${bot.baseSymbol}",
                        R.string.bots_martingale_price_reduction_amount to "${
                            bot.priceReductionAmount.orDefault("-").formatDecimal()
                        }%",
                        R.string.bots_martingale_buy_steps_count to bot.buyStepsCount.orDefault("-").formatDecimal(),
                        R.string.bots_martingale_each_step_ratio to bot.eachStepRatio.orDefault("-").formatDecimal(),
                        R.string.bots_martingale_profit_threshold_percent to "${
                            bot.profitThresholdPercent.orDefault("-").formatDecimal().formatNumber()
                        }%",
                        R.string.bots_martingale_iteration_count to
                                if (bot.iterationCount != "0") bot.iterationCount.orDefault("-").formatDecimal().formatNumber() else context.getString(R.string.infinity)
                    )
                }

                // The remembered map is never mutated. Instead, a mutable copy gets the
                // iteration-done row appended last whenever the count, converted by toSafeInt, is
                // not 1, so a single-iteration bot shows no progress row.
                if (ConversionUtil.toSafeInt(bot.iterationCount) != 1)
                    details = details.toMutableMap().apply {
                        // Done and total are joined by the literal " از " separator. For example,
                        // done "2" with count "5" gives "2 از 5", and a count of "0" puts the
                        // infinity string in place of the total.
                        this[R.string.bots_martingale_iteration_done] =
                            bot.iterationDone + " از " + if (bot.iterationCount == "0") stringResource(R.string.infinity) else bot.iterationCount
                    }

                // Each entry becomes one row, with its key passed as the title resource id.
                details.forEach { (title, value) ->
                    BotDetailItemRow(
                        title = title,
                        modifier = Modifier
                            .padding(horizontal = currentProDimensions.horizontalPadding)
                            .padding(bottom = currentProDimensions.spacingMedium),
                        value = value
                    )
                }

                HorizontalDivider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = currentProDimensions.horizontalPadding)
                        .padding(top = currentProDimensions.spacingMedium),
                    color = Bit24Theme.currentColorSystem.divider
                )
            }
        }
    }
}
