/*
 * Draws one labelled figure from a bot's profit details and picks which figure by an integer
 * selector. Selectors 0 to 4 show total profit, active time, yearly profit, weekly profit and
 * daily profit, and any other value shows the copy count. Row 0 adds spacing above itself and the
 * fallback row adds spacing below, so a run of rows 0 to 5 is framed by these gaps. Profit figures
 * are set left-to-right, while active time and copy count are set right-to-left.
 */
package com.cytario.bot.presentation.ranking_details

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDirection
import com.cytario.bot.presentation.ranking.components.RatingBotItemDescText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.bot.domain.entity.bots.rating.ProfitableBotDetails
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.isLessThan
import com.cytario.util.common.ext.orPlaceholder
import ir.myter.bit24.R
import java.math.BigDecimal

// Renders one row of the profitable bot details list, picked by [selector].
internal class ProfitableBotDetailsItem(
    private val selector: Int,
    private val details: ProfitableBotDetails?,
) {
    @Composable
    fun LazyItemScope.Content() {
        when (selector) {
            0 -> {
                Spacer(modifier = Modifier.height(currentProDimensions().verticalSpacing))
                // Total profit always has a plus sign and the positive colour, whatever its sign,
                // and orPlaceholder is given a dash for a missing value.
                RatingBotItemDescText(
                    labelRes = R.string.total_profit,
                    valueText = "+${details?.totalProfit.orPlaceholder("-")}%",
                    style = currentTypography().body.copy(textDirection = TextDirection.Ltr),
                    color = Bit24Theme.currentColorSystem().positive,
                    alignment = Alignment.n
                )
            }

            1 -> {
                // Null details or a null activeTimeStr both show a plain dash.
                RatingBotItemDescText(
                    labelRes = R.string.active_time,
                    valueText = details?.activeTimeStr ?: "-",
                    style = currentTypography().body.copy(textDirection = TextDirection.Rtl),
                    alignment = Alignment.n
                )
            }

            2 -> {
                // The approximately-equal sign marks the yearly figure as an estimate, and like
                // total profit it is always styled positive.
                RatingBotItemDescText(
                    labelRes = R.string.yearly_profit,
                    valueText = "≈+${details?.yearlyProfit.orPlaceholder("-")}%",
                    style = currentTypography().body.copy(textDirection = TextDirection.Ltr),
                    color = Bit24Theme.currentColorSystem().positive,
                    alignment = Alignment.n
                )
            }

            3 -> {
                // remember is keyed on the raw weekly string, so the sign is parsed again only
                // when that value changes.
                val isNegativeWeek by remember(details?.weeklyProfit) {
                    mutableStateOf(
                        ConversionUtil.parseBigDecimal(details?.weeklyProfit, 7, false).isLessThan(BigDecimal.ZERO)
                    )
                }
                // A weekly value below zero gets no added plus and the negative colour, while zero
                // or above gets a plus and the positive colour, so "0" shows as +0%.
                RatingBotItemDescText(
                    labelRes = R.string.weekly_profit,
                    valueText = "${if (isNegativeWeek.not()) "+" else ""}${details?.weeklyProfit}%",
                    style = currentTypography().body.copy(textDirection = TextDirection.Ltr),
                    color = if (isNegativeWeek) Bit24Theme.currentColorSystem().negative
                    else Bit24Theme.currentColorSystem().positive,
                    alignment = Alignment.n
                )
            }

            4 -> {
                // This uses the same keyed parse as the weekly row, applied to the daily string.
                val isNegativeDay by remember(details?.dailyProfit) {
                    mutableStateOf(
                        ConversionUtil.parseBigDecimal(details?.dailyProfit, 7, false).isLessThan(BigDecimal.ZERO)
                    )
                }
                RatingBotItemDescText(
                    labelRes = R.string.daily_profit,
                    valueText = "${if (isNegativeDay.not()) "+" else ""}${details?.dailyProfit}%",
                    style = currentTypography().body.copy(textDirection = TextDirection.Ltr),
                    color = if (isNegativeDay) Bit24Theme.currentColorSystem().negative
                    else Bit24Theme.currentColorSystem().positive,
                    alignment = Alignment.n
                )
            }

            else -> {
                // Missing details show a count of 0, followed by a fixed unit suffix.
                RatingBotItemDescText(
                    labelRes = R.string.copies_count,
                    valueText = "${details?.copyCount ?: 0} نفر",
                    style = currentTypography().body.copy(textDirection = TextDirection.Rtl),
                    alignment = Alignment.n
                )
                // The trailing gap closes the group after the last row.
                Spacer(modifier = Modifier.height(currentProDimensions().verticalSpacing))
            }
        }
    }
}
