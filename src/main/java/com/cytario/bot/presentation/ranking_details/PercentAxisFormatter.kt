/*
 * Formats values on a vertical chart axis as percentages by appending a percent sign to the value
 * formatted with formatTwoDecimals.
 */
package com.cytario.bot.presentation.ranking_details

import com.cytario.util.common.ext.formatTwoDecimals
import com.patrykandpatrick.vico.core.axis.AxisPosition
import com.patrykandpatrick.vico.core.axis.formatter.AxisValueFormatter
import com.patrykandpatrick.vico.core.chart.values.ChartValues

private class PercentAxisFormatter : AxisValueFormatter<AxisPosition.Vertical> {
    override fun formatValue(value: Float, chartValues: ChartValues): CharSequence {
        return "${value.formatTwoDecimals()}%"
    }
}
