/*
 * Lays out a chart's bottom-axis labels in one full-width row. The row is indented at the start by
 * the theme's axis padding, and each label uses the chart axis label style and colour.
 */
package com.cytario.core.ui.chart

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography

import kotlinx.collections.immutable.PersistentList

/**
 * this is bottom axis layout.
 * @param modifier modifier of overall usages.
 * @param bottomAxisValues values of bottom axis.
 */
@Composable
internal fun bottomAxisSection(
    modifier: Modifier = Modifier,
    bottomAxisValues: PersistentList<String>
) {

    // SpaceBetween pins the first label to the start and the last to the end, and spaces the rest
    // evenly. Three labels sit at start, centre and end, a single label sits at the start, and an
    // empty list leaves an empty row.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = currentProDimensions.chartAxisStartPadding),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        bottomAxisValues.forEach {
            plainText(
                text = it,
                style = currentTypography.chartAxisLabel,
                color = Bit24Theme.colors.chartAxisText
            )
        }
    }
}
