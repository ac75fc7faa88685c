/*
 * Renders one table cell for a MarginPosition and picks the value by columnIndex in a single when.
 * Each branch draws plain text, apart from column 10, which draws a risk icon beside the margin
 * rate, and column 15, which colours profit or loss. Numeric and coin values get a left-to-right
 * text direction, so digits, signs and coin names keep their order inside a right-to-left layout.
 * Any index outside 0 to 15 falls through to the total followed by the quote coin name.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.positionsHistory

import android.text.TextUtils
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDirection
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.component.renderImage
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.pro.margin.domain.entity.positions.MarginPosition
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.orPlaceholder
import ir.myter.bit24.R

// Cell content of a margin position table; columnIndex selects the value shown.
@Composable
fun MarginPositionRowContent(item: MarginPosition, columnIndex: Int) {
    when (columnIndex) {
        // Columns 0 and 8 both show the pair, kept to one line.
        0 -> plainText(text = item.pair.orPlaceholder("-"), style = currentTypography().body, maxLines = 1)

        1 -> plainText(text = item.typeText, style = currentTypography().body)

        2 -> plainText(text = item.statusText, style = currentTypography().body)

        // The amount is followed by the quote coin name, with "-" passed to orPlaceholder for when
        // quoteCoin is null. Column 14 shows the same text.
        3 -> plainText(
            text = "${item.amount} ${item.quoteCoin?.name.orPlaceholder("-")}",
            style = currentTypography().body.copy(textDirection = TextDirection.Ltr),
        )

        4 -> plainText(text = item.total, style = currentTypography().body)

        5 -> plainText(
            text = item.averageOpeningPrice,
            style = currentTypography().body.copy(textDirection = TextDirection.Ltr),
        )

        // Only a liquidation price made wholly of digits goes through formatWithGrouping. Any
        // other string, such as one with a decimal point or a sign, is shown as it is.
        6 -> plainText(
            text = if (TextUtils.isDigitsOnly(item.liquidationPrice)) item.liquidationPrice.formatWithGrouping() else item.liquidationPrice,
            style = currentTypography().body.copy(textDirection = TextDirection.Ltr),
        )

        7 -> plainText(
            text = item.closePrice.orPlaceholder("-"),
            style = currentTypography().body.copy(textDirection = TextDirection.Ltr),
        )

        8 -> plainText(text = item.pair.orPlaceholder("-"), style = currentTypography().body, maxLines = 1)

        // Same layout as column 3, but using settledAmount instead of amount.
        9 -> plainText(
            text = "${item.settledAmount} ${item.quoteCoin?.name.orPlaceholder("-")}",
            style = currentTypography().body.copy(textDirection = TextDirection.Ltr),
        )

        10 -> {
            Row(
                horizontalArrangement = Arrangement.spacedBy(currentProDimensions().itemSpacing),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon is chosen by the risk ordinal: 0 and 1 share the green icon, 2 is
                // yellow and 3 is red. An ordinal above 3 throws.
                val icon = when (item.marginRateRisk.ordinal) {
                    0 -> R.drawable.margin_rate_green
                    1 -> R.drawable.margin_rate_green
                    2 -> R.drawable.margin_rate_yellow
                    3 -> R.drawable.margin_rate_red
                    else -> throw NoWhenBranchMatchedException()
                }
                renderImage(modifier = Modifier.size(currentProDimensions().iconSize), id = icon)
                // The text colour follows the same ordinal but splits 0 from 1, with 0 neutral and
                // 1 positive, so the two lowest levels share an icon but differ in colour. The
                // rate is shown with a trailing percent sign.
                plainText(
                    text = "${item.marginRate}%",
                    style = currentTypography().body.copy(textDirection = TextDirection.Ltr),
                    color = when (item.marginRateRisk.ordinal) {
                        0 -> Bit24Theme.currentColorSystem().neutral
                        1 -> Bit24Theme.currentColorSystem().positive
                        2 -> Bit24Theme.currentColorSystem().warning
                        3 -> Bit24Theme.currentColorSystem().negative
                        else -> throw NoWhenBranchMatchedException()
                    },
                )
            }
        }

        11 -> plainText(text = item.openedAt, style = currentTypography().body)

        // Column 12 repeats the status text of column 2.
        12 -> plainText(text = item.statusText, style = currentTypography().body)

        13 -> plainText(text = item.closedAt, style = currentTypography().body)

        14 -> plainText(
            text = "${item.amount} ${item.quoteCoin?.name.orPlaceholder("-")}",
            style = currentTypography().body.copy(textDirection = TextDirection.Ltr),
        )

        15 -> {
            // The plus sign is added only on profit; a loss gets no added sign, and pnl is shown
            // as given. For example, pnl "12.5", pnlPercent "3" and coin "USDT" with isProfit true
            // give "+12.5 USDT (+3%)" in the positive colour.
            val sign = if (item.isProfit) "+" else ""
            plainText(
                text = "$sign${item.pnl} ${item.quoteCoin?.name.orPlaceholder("-")} ($sign${item.pnlPercent}%)",
                style = currentTypography().body.copy(textDirection = TextDirection.Ltr),
                color = if (item.isProfit) Bit24Theme.currentColorSystem().positive else Bit24Theme.currentColorSystem().negative,
            )
        }

        else -> plainText(
            text = "${item.total} ${item.quoteCoin?.name.orPlaceholder("-")}",
            style = currentTypography().body.copy(textDirection = TextDirection.Ltr),
        )
    }
}
