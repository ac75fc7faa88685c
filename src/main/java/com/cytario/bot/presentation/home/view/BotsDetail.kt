/*
 * Shows a summary card of bot holdings as three rows: invested amount, estimated total profit and
 * active bot count. Each row pairs a value with a caption label. Values arrive as preformatted
 * strings. A false hasData replaces every value with a "---" placeholder, but currency, which
 * defaults to the R.string.irt resource, is still appended to both amount rows. showPlusSign and
 * isProfit affect only the profit row.
 */
package com.cytario.bot.presentation.home.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import com.cytario.core.ui.Bit24ProInfoTooltip
import com.cytario.core.ui.StyledText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.bit24Dimensions
import com.cytario.core.ui.theme.bit24Typography
import ir.myter.bit24.R

@Composable
fun BotsDetail(
    hasData: Boolean,
    investment: String,
    equivalent: String,
    showPlusSign: Boolean,
    isProfit: Boolean,
    activeBots: String,
    currency: String = stringResource(id = R.string.irt)
) {
    // The background is applied before the padding, so the surface color also fills the padded
    // margin. spacedBy puts mediumSpacing between the three rows.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Bit24Theme.colors.surface, RectangleShape)
            .padding(bit24Dimensions.cardPadding),
        verticalArrangement = Arrangement.spacedBy(bit24Dimensions.mediumSpacing),
    ) {
        // SpaceBetween pushes the value and the label to opposite edges. Only this value is
        // limited to one line with an ellipsis, so a long investment string is cut off rather than
        // wrapped.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Amounts are laid out left to right regardless of the UI direction
            StyledText(
                modifier = Modifier.padding(top = bit24Dimensions.textTopPadding),
                text = (if (hasData) investment else "---") + " " + currency,
                style = bit24Typography.caption.copy(textDirection = TextDirection.Ltr),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            StyledText(
                text = stringResource(R.string.bots_my_investment),
                style = bit24Typography.caption,
                color = Bit24Theme.colors.textSecondary
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The prefix stays empty unless showPlusSign is set, so the caller decides when a gain
            // gets an explicit sign.
            val plusSign = if (showPlusSign) stringResource(R.string.plus_sign) else ""
            // The color is chosen even when hasData is false, so the placeholder is still tinted
            // with the success or error color.
            val color = if (isProfit) Bit24Theme.colors.success else Bit24Theme.colors.error
            // With hasData true and equivalent "120", the text is "≈ ", then the plus-sign string,
            // then "120", a space and the currency. Otherwise it is "--- " followed by the
            // currency.
            StyledText(
                modifier = Modifier.padding(top = bit24Dimensions.textTopPadding),
                text = (if (hasData) "≈ $plusSign$equivalent" else "---") + " " + currency,
                style = bit24Typography.caption.copy(textDirection = TextDirection.Ltr),
                color = color
            )
            // The weighted spacer takes all spare width, keeping the amount at the start and
            // grouping the tooltip icon with its label at the end.
            Spacer(modifier = Modifier.weight(1f))
            Bit24ProInfoTooltip {
                StyledText(
                    text = stringResource(R.string.bots_total_profit_desc),
                    style = bit24Typography.body,
                    color = Bit24Theme.colors.tooltipForeground,
                )
            }
            StyledText(
                text = stringResource(R.string.bots_total_profit),
                style = bit24Typography.caption,
                color = Bit24Theme.colors.textSecondary
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The active-bot count has no currency suffix; only the placeholder replaces it when
            // there is no data.
            StyledText(
                modifier = Modifier.padding(top = bit24Dimensions.textTopPadding),
                text = if (hasData) activeBots else "---",
                style = bit24Typography.caption.copy(textDirection = TextDirection.Ltr)
            )
            StyledText(
                text = stringResource(R.string.my_bots_active_bots),
                style = bit24Typography.caption,
                color = Bit24Theme.colors.textSecondary
            )
        }
    }
}
