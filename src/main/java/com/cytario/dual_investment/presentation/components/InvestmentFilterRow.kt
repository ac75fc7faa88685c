/*
 * Builds a full-width filter bar of up to three tappable chips: a filters chip with an optional
 * dot badge, a date-range chip and a free label chip. Each chip is shown or hidden by its own
 * flag. filterRow decides which chips appear and what text they carry, and passes every tap
 * straight to the matching callback without keeping any state of its own. filterChip draws each
 * chip as a drop-down icon followed by its label, and the chips are packed toward the end of the
 * bar with chipSpacing between them.
 */
package com.cytario.dual_investment.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.ui.component.Bit24ProIcon
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

/**
 * Places the drop-down icon before the label and pushes both toward the end of the chip with
 * spacingMedium between them. The whole chip takes the click, not just its text.
 */
@Composable
private fun filterChip(
    modifier: Modifier = Modifier,
    label: String,
    onClick: () -> Unit,
) {
    Row(
        modifier =
            modifier
                .background(
                    color = Color.Unspecified,
                    shape = RoundedCornerShape(currentProDimensions.spacingSmall),
                ).clickable(onClick = onClick),
        horizontalArrangement = Arrangement.spacedBy(currentProDimensions.spacingMedium, Alignment.End),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Bit24ProIcon(
            modifier = Modifier.size(currentProDimensions.dropDownIconSize),
            id = R.drawable.ic_drop_down,
            tint = Bit24Theme.currentColorSystem.iconTint,
        )
        plainText(
            text = label,
            style = currentTypography.chipLabel,
            color = Bit24Theme.currentColorSystem.primaryText,
            textAlign = TextAlign.End,
        )
    }
}

/**
 * Every parameter has a default, so with no arguments the filters, range and label chips all show
 * and the badge stays hidden. The label chip's text is label when it is non-null, otherwise the
 * string resource labelRes.
 */
@Composable
fun filterRow(
    modifier: Modifier = Modifier,
    labelRes: Int = 0,
    showRange: Boolean = true,
    showLabel: Boolean = true,
    showBadge: Boolean = false,
    showIcon: Boolean = true,
    label: String? = null,
    range: SelectedRange? = null,
    onFiltersClicked: () -> Unit = {},
    onRangeClick: () -> Unit = {},
    onLabelClick: () -> Unit = {},
) {
    // Horizontal padding is applied before vertical padding, and both come after the background,
    // so the surface colour also fills the padded area.
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .background(
                    color = Bit24Theme.currentColorSystem.surfaceBackground,
                    shape = RectangleShape,
                ).padding(
                    horizontal = currentProDimensions.spacingMedium,
                ).padding(
                    vertical = currentProDimensions.rowVerticalPadding,
                ),
        horizontalArrangement = Arrangement.spacedBy(currentProDimensions.chipSpacing, Alignment.End),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (showIcon) {
            // The Box stacks the badge on top of the filters chip, so the dot sits at the chip's
            // top-start corner without changing the chip's layout.
            Box {
                filterChip(label = stringResource(R.string.filters), onClick = onFiltersClicked)

                // clip(CircleShape) comes before background, so the square background is cut to a
                // circle of badgeSize. badgeStartPadding moves the dot inward from the start edge.
                if (showBadge) {
                    // Small dot drawn over the filters chip
                    Box(
                        modifier =
                            Modifier
                                .padding(start = currentProDimensions.badgeStartPadding)
                                .align(Alignment.TopStart)
                                .size(currentProDimensions.badgeSize)
                                .clip(CircleShape)
                                .background(
                                    color = Bit24Theme.currentColorSystem.badgeColor,
                                    shape = RectangleShape,
                                ),
                    )
                }
            }
        }

        if (showRange) {
            // Each preset SelectedRange maps to its own string. A null range, or any other
            // subtype, falls to the else branch and shows the choose_date prompt, so range = null
            // gives the choose-date text.
            filterChip(
                label =
                    when (range) {
                        is SelectedRange.CustomRange -> stringResource(R.string.customRange)
                        is SelectedRange.Last30Days -> stringResource(R.string.last_30_days)
                        is SelectedRange.Last60Days -> stringResource(R.string.last_60_days)
                        is SelectedRange.Last7Days -> stringResource(R.string.last_7_days)
                        is SelectedRange.Last90Days -> stringResource(R.string.last_90_days)
                        else -> stringResource(R.string.choose_date)
                    },
                onClick = onRangeClick,
            )
        }

        if (showLabel) {
            // A non-null label takes precedence even when labelRes is set, so label = "BTC" shows
            // BTC whatever labelRes holds.
            filterChip(label = label ?: stringResource(labelRes), onClick = onLabelClick)
        }
    }
}
