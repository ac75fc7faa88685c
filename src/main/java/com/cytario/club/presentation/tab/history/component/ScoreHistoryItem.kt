/*
 * Renders one entry of a score history list as a Compose column: a title line, then a row holding
 * the creation time on one side and the score on the other. The `hideSign` flag decides both how
 * the score is written and which theme color it uses. Missing values are passed to `orPlaceholder`
 * with "-" as the placeholder. Horizontal and vertical padding come from the current pro
 * dimensions, so entries stacked in a list are spaced evenly.
 */
package com.cytario.club.presentation.tab.history.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDirection
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.club.domain.club.entities.ScoreHistory
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.orPlaceholder

/**
 * Stateless item. It reads only the `history` fields `title`, `createdAt`, `score` and
 * `isIncrease`. The caller owns any click handling and list keys through `modifier`.
 */
@Composable
fun ScoreHistoryItem(
    modifier: Modifier = Modifier,
    history: ScoreHistory,
    hideSign: Boolean = false
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = currentProDimensions().screenPadding,
                vertical = currentProDimensions().spacing
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title spans the full width, so long titles wrap instead of pushing into the row
        // below.
        plainText(
            modifier = Modifier.fillMaxWidth(),
            text = history.title.orPlaceholder("-"),
            style = currentTypography().titleStyle
        )
        Spacer(modifier = Modifier.height(currentProDimensions().spacing))
        // SpaceBetween pushes the date and the score to opposite edges of the row.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Forcing left-to-right direction keeps the characters of the date in order when the
            // surrounding layout is right-to-left.
            plainText(
                text = history.createdAt.orPlaceholder("-"),
                style = currentTypography().bodyStyle.copy(textDirection = TextDirection.Ltr)
            )
            // With `hideSign`, the bare grouped score is shown. Otherwise "+" is prepended when
            // `isIncrease` is true and "-" when it is false, so a score of "250" shows as "+" or
            // "-" followed by the grouped value.
            plainText(
                text = if (hideSign) {
                    history.score.orPlaceholder("-").formatWithGrouping()
                } else {
                    val prefix = if (history.isIncrease) "+" else "-"
                    "$prefix${history.score.orPlaceholder("-").formatWithGrouping()}"
                },
                style = currentTypography().bodyStyle.copy(textDirection = TextDirection.Ltr),
                color = when {
                    // `hideSign` is checked first, so the neutral color wins even for increases.
                    // Only signed scores get the positive or negative color.
                    hideSign -> Bit24Theme.currentColorSystem().neutralColor
                    history.isIncrease -> Bit24Theme.currentColorSystem().positiveColor
                    else -> Bit24Theme.currentColorSystem().negativeColor
                }
            )
        }
    }
}
