/*
 * Draws a row with an optional edit icon followed by the order's stop-loss and take-profit
 * percentages, or three dashes when neither is set. The click action is passed in and wired
 * straight to the icon.
 */
package margin.order.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDirection
import com.cytario.core.ui.component.IconButton
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrder
import com.cytario.util.common.ext.truncateDecimals
import com.cytario.util.common.ext.orPlaceholder
import ir.myter.bit24.R

class MarginOrderTitleRow(
    private val showEdit: Boolean,
    private val onEditClick: () -> Unit,
    private val order: MarginOrder,
    val index: Int
) {
    @Composable
    fun invoke() {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // showEdit controls both the icon and its spacer, so the text starts flush at the
            // row's edge when editing is hidden.
            if (showEdit) {
                IconButton(
                    buttonType = IconButtonType.Icon(),
                    iconRes = R.drawable.edit,
                    buttonSize = IconButtonSize.Small,
                    curveType = CurveType.Full,
                    contentColor = Bit24Theme.currentColorSystem.icon,
                    onClick = onEditClick
                )
                Spacer(Modifier.width(currentProDimensions().spacingSmall))
            }
            // isNullOrEmpty treats an empty string the same as null, so both count as not set.
            val hasStopLoss = !order.stopLossPercent.isNullOrEmpty()
            val hasTakeProfit = !order.takeProfitPercent.isNullOrEmpty()
            // Once either value is set, both are shown. A missing one becomes "-" before
            // truncateDecimals(0), and each part then gets a percent sign, with a separator
            // character between the two.
            val textToShow = if (hasStopLoss || hasTakeProfit) {
                order.stopLossPercent.orPlaceholder("-").truncateDecimals(0) +
                    "% \u066b " +
                    order.takeProfitPercent.orPlaceholder("-").truncateDecimals(0) + "%"
            } else {
                "---"
            }
            // Ltr fixes the reading order so that the stop-loss part stays before the take-profit
            // part in a right-to-left layout.
            plainText(
                text = textToShow,
                style = currentTypography.body.copy(textDirection = TextDirection.Ltr)
            )
        }
    }
}
