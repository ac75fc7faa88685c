/*
 * Renders the profit and loss limits of a margin trade as a right-aligned block: a spacer, a
 * surface-coloured box with one row for the profit limit and one for the loss limit, then an
 * animated info message. The model's infoType drives two things at once, the box border and the
 * visibility of LimitInfoMessage, so they appear and disappear together. Each row pairs a grouped
 * amount, the model's currency symbol and a percent with a localized label.
 */
package app.customerclub.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextDirection
import com.cytario.core.domain.asString
import com.cytario.core.ui.component.VerticalAnimatedVisibility
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.margin.presentation.MarginTradeUiModel
import com.cytario.util.common.ext.formatWithGrouping
import ir.myter.bit24.R

/**
 * Profit and loss limits box shown inside the vertical animated wrapper,
 * followed by the info message of the current [com.cytario.core.ui.component.InfoType].
 */
@Composable
internal fun AnimatedVisibilityScope.ProfitLossLimits(model: MarginTradeUiModel) {
    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.End) {
        Spacer(Modifier.height(currentProDimensions.spacingLarge))
        // Kept as var so the border can be appended only when an info message exists.
        var boxModifier = Modifier.fillMaxWidth()
            .background(Bit24Theme.colors.surface)
            .clip(RoundedCornerShape(currentProDimensions.cornerRadius))
        val infoType = model.infoType
        val limits = model.limits
        if (infoType != null) {
            // outline the box while an info message is shown
            boxModifier = boxModifier.border(
                currentProDimensions.borderWidth,
                Bit24Theme.colors.infoBorder,
                RoundedCornerShape(currentProDimensions.cornerRadius),
            )
        }
        // Padding comes after the background, clip and border, so it insets the rows inside the
        // coloured, outlined box, and the rows are spaced by spacingSmall.
        Column(
            boxModifier.padding(
                horizontal = currentProDimensions.spacingMedium,
                vertical = currentProDimensions.spacingSmall,
            ),
            verticalArrangement = Arrangement.spacedBy(currentProDimensions.spacingSmall),
        ) {
            // SpaceBetween puts the value at the start of the row and the label at the end.
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Forced left-to-right so the amount, symbol, dash and percent keep their order in
                // a right-to-left layout. With profitAmount 2500 and profitPercent 10, the text
                // reads as 2500 grouped by formatWithGrouping, then the symbol, then "- 10 %".
                plainText(
                    text = "${limits?.profitAmount.toString().formatWithGrouping()} ${model.currencySymbol()} - ${limits?.profitPercent} %",
                    style = currentTypography.body.copy(textDirection = TextDirection.Ltr),
                )
                stringResourceText(
                    textRes = R.string.profit_limit,
                    style = currentTypography.body,
                    color = Bit24Theme.colors.textSecondary,
                )
            }
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Same layout as the profit row, built from the loss amount and loss percent.
                plainText(
                    text = "${limits?.lossAmount.toString().formatWithGrouping()} ${model.currencySymbol()} - ${limits?.lossPercent} %",
                    style = currentTypography.body.copy(textDirection = TextDirection.Ltr),
                )
                stringResourceText(
                    textRes = R.string.loss_limit,
                    style = currentTypography.body,
                    color = Bit24Theme.colors.textSecondary,
                )
            }
        }
        // Shown only while infoType is non-null, which matches the condition for the border above.
        VerticalAnimatedVisibility(null, model.infoType != null) {
            LimitInfoMessage(model)
        }
    }
}

/** Message text of the current info type, empty when there is none. */
@Composable
internal fun AnimatedVisibilityScope.LimitInfoMessage(model: MarginTradeUiModel) {
    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.End) {
        Spacer(Modifier.height(currentProDimensions.spacingSmall))
        // asString resolves the info type's message. A missing type or message leaves the text
        // empty rather than removing it.
        val message = model.infoType?.message?.asString()
        plainText(
            text = message ?: "",
            style = currentTypography.body,
            color = Bit24Theme.colors.infoText,
        )
    }
}
