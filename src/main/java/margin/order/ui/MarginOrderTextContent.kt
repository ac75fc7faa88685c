/*
 * Renders one field of a margin order as a single body-styled text, with the constructor index
 * choosing the field. Indexes 0 to 7 and 8 to 13 form two separate field sets. Most fields fall
 * back to a dash or triple dash when missing. Values mixing an amount and a coin symbol are forced
 * left to right. The profit-and-loss field is also colored by whether the order is in profit.
 */
package margin.order.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextDirection
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrder
import com.cytario.util.common.ext.orPlaceholder
import com.cytario.util.common.ext.truncateDecimals

class MarginOrderTextContent(
    private val order: MarginOrder,
    val index: Int
) {
    /**
     * This must be called from composable code, and each call emits exactly one plainText.
     */
    @Composable
    fun invoke() {
        // Some indexes render identical text: 0 and 8, 2 and 10, 3 and 9, and 4 and 12. Any index
        // outside 0 to 13 falls to the else branch, which repeats index 5.
        when (index) {
            0 -> {
                plainText(
                    text = order.typeText.orPlaceholder("-"),
                    style = currentTypography.body
                )
            }

            1 -> {
                plainText(
                    text = order.initialCollateral.orPlaceholder("-"),
                    style = currentTypography.body,
                )

            }

            2 -> {
                // Unlike the neighboring fields, amount is passed as is, without a placeholder.
                plainText(
                    text = order.amount,
                    style = currentTypography.body,
                )

            }

            3 -> {
                plainText(
                    text = order.price.orPlaceholder("-"),
                    style = currentTypography.body,
                )

            }

            4 -> {
                // filledPercent is passed through truncateDecimals(0), and only then is a literal
                // percent sign appended.
                plainText(
                    text = order.filledPercent.truncateDecimals(0) + "%",
                    style = currentTypography.body,
                )

            }

            5 -> {

                // A null total shows three dashes. The symbol is interpolated directly, so a
                // missing quoteCoin prints as the text null.
                plainText(
                    text = "${order.total ?: "---"} ${order.quoteCoin?.symbol}",
                    style = currentTypography.body.copy(textDirection = TextDirection.Ltr),
                )

            }

            6 -> {

                // This field puts the placeholder on the symbol instead of on the fee amount.
                plainText(
                    text = "${order.scaledHrlFee} ${order.quoteCoin?.symbol.orPlaceholder("-")}",
                    style = currentTypography.body.copy(textDirection = TextDirection.Ltr),
                )

            }

            7 -> {

                // A null statusText shows three dashes.
                plainText(
                    text = order.statusText ?: "---",
                    style = currentTypography.body,
                )

            }

            8 -> {
                plainText(
                    text = order.typeText.orPlaceholder("-"),
                    style = currentTypography.body
                )

            }

            9 -> {
                plainText(
                    text = order.price.orPlaceholder("-"),
                    style = currentTypography.body,
                )

            }

            10 -> {

                plainText(
                    text = order.amount,
                    style = currentTypography.body,
                )

            }

            11 -> {
                plainText(
                    text = order.averageOpeningPrice.orPlaceholder("-"),
                    style = currentTypography.body,
                )

            }

            12 -> {
                plainText(
                    text = order.filledPercent.truncateDecimals(0) + "%",
                    style = currentTypography.body,
                )

            }

            13 -> {
                // isInProfit drives both plus signs and the positive or negative color. A loss
                // gets no prefix, so any minus sign must already be part of pnlAmount and
                // pnlPercent. For example, in profit with amount 12.5, symbol ABC and percent 3.1,
                // this shows +12.5 ABC (+3.1%).
                val isPositive = order.isInProfit
                val prefix = if (isPositive) "+" else ""
                val amount = order.pnlAmount
                val symbol = order.quoteCoin?.symbol
                val percentPrefix = if (isPositive) "+" else ""
                val percent = order.pnlPercent
                plainText(
                    text = "$prefix$amount $symbol ($percentPrefix$percent%)",
                    style = currentTypography.body.copy(textDirection = TextDirection.Ltr),
                    color = if (order.isInProfit) Bit24Theme.currentColorSystem.positive else Bit24Theme.currentColorSystem.negative,
                )
            }

            else -> {
                // This branch is the fallback for unlisted indexes and renders the same
                // total-and-symbol text as index 5.
                plainText(
                    text = "${order.total ?: "---"} ${order.quoteCoin?.symbol}",
                    style = currentTypography.body.copy(textDirection = TextDirection.Ltr),
                )

            }
        }
    }
}
