/*
 * Holds a slice's colour, raw value and symbol. It also formats that value as a whole-number
 * percent label.
 */
package com.cytario.core.ui.pieChart

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import java.math.RoundingMode

@Immutable
data class ChartData(
    val color: Color,
    val data: Float,
    val symbol: String,
){
    /**
     * The value is rounded half-up to five decimals and then truncated to an integer. For example,
     * "12.999996" becomes 13.00000 and then "13%", while "12.7" becomes "12%".
     */
    val percentText = "${data.toString().toBigDecimal().setScale(5, RoundingMode.HALF_UP).setScale(0, RoundingMode.DOWN).toPlainString()}%"
    /**
     * percentText is left out because it comes only from data.
     */
    override fun toString(): String {
        return "ChartData(color=$color, data=$data, symbol=$symbol)"
    }
}

/**
 * The slice shown in the chart's centre: the selected one, else the largest.
 */
internal fun calculateDegree(selected: ChartData?, chartData: List<ChartData>): ChartData? =
    selected ?: chartData.maxByOrNull { it.data }
