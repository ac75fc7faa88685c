/*
 * Draws a tappable card for one Apr entry. Its top block centres a target-price caption over the
 * grouped price and the uppercased contract symbol. Its bottom strip, on a highlight background,
 * puts the apr percentage at the start and its caption at the end. The card holds no state, reads
 * only apr.price and apr.apr, and forwards every tap to onClick.
 */
package com.cytario.dual_investment.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import com.cytario.core.ui.StyledText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.dimensions
import com.cytario.core.ui.theme.typography
import com.cytario.services.dual_investment.domain.entity.Apr
import com.cytario.util.common.ext.formatWithGrouping
import ir.myter.bit24.R

/**
 * The caller's modifier is applied first, so its constraints take effect before fillMaxWidth and
 * the clip; a tap anywhere on the card, including the highlight strip, calls onClick.
 */
@Composable
fun AprItem(
    modifier: Modifier,
    apr: Apr,
    contractSymbol: String,
    onClick: () -> Unit
) {
    // The clip comes before background and clickable, so the fill and the ripple stay inside the
    // rounded corners, and the border uses the same radius to match.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape = RoundedCornerShape(dimensions().cornerRadius))
            .background(Bit24Theme.colors().cardBackground, RectangleShape)
            .border(
                width = dimensions().borderWidth,
                color = Bit24Theme.colors().cardBorder,
                shape = RoundedCornerShape(dimensions().cornerRadius)
            )
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The cornerRadius dimension doubles as the top padding, so the top inset follows the
        // corner size rather than a separate spacing value.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensions().horizontalPadding)
                .padding(
                    top = dimensions().cornerRadius,
                    bottom = dimensions().bottomPadding
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            StyledText(
                text = stringResource(R.string.column_title_target_price),
                style = typography().caption,
                color = Bit24Theme.colors().textSecondary,
                textAlign = TextAlign.End
            )
            // Ltr text direction keeps the grouped price to the left of the uppercased symbol even
            // when the surrounding layout is right-to-left.
            StyledText(
                text = "${apr.price.formatWithGrouping()} ${contractSymbol.uppercase()}",
                style = typography().subtitle.copy(textDirection = TextDirection.Ltr),
                color = Bit24Theme.colors().textPrimary,
                textAlign = TextAlign.End
            )
        }

        // Only the top corners are rounded here; the bottom corners come from the outer column's
        // clip. SpaceBetween pushes the value and its caption to opposite ends.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(
                    RoundedCornerShape(
                        topStart = dimensions().cornerRadius,
                        topEnd = dimensions().cornerRadius
                    )
                )
                .background(Bit24Theme.colors().cardHighlight, RectangleShape)
                .padding(
                    horizontal = dimensions().horizontalPadding,
                    vertical = dimensions().cornerRadius
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // apr.apr is interpolated as-is with a percent sign appended, so its decimals come
            // from its own string form.
            StyledText(
                text = "${apr.apr}%",
                style = typography().title,
                color = Bit24Theme.colors().accent,
                textAlign = TextAlign.Start
            )
            StyledText(
                text = stringResource(R.string.column_title_apr),
                style = typography().caption,
                color = Bit24Theme.colors().textSecondary,
                textAlign = TextAlign.End
            )
        }
    }
}
