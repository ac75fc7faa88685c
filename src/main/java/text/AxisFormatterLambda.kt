/*
 * Picks the axis label text from two settings. The mode selects percent or number formatting, and
 * the flag decides whether the real value is shown at all.
 */
package text

import com.cytario.core.ui.chart.markerPadding
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.formatNumber
import com.patrykandpatrick.vico.core.axis.AxisPosition
import com.patrykandpatrick.vico.core.axis.formatter.AxisValueFormatter
import com.patrykandpatrick.vico.core.chart.values.ChartValues

import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode

/**
 * Formats axis values either as a percentage (mode 0) or as a plain number;
 * values are masked with "***" when [isPercent] is false.
 */
class AxisFormatterLambda<Position : AxisPosition>(val isPercent: Boolean, val mode: Int) :
    AxisValueFormatter<Position> {
    override fun formatValue(value: Float, chartValues: ChartValues): CharSequence {
        with(markerPadding) {
            var percent = "***"
            return if (mode == 0) {
                if (isPercent) {
                    // After parsing, setScale with DOWN cuts the value to two places toward zero
                    // and does not round it, so 12.349 becomes 12.34 and -0.019 becomes -0.01.
                    val decimal = ConversionUtil.parseBigDecimal(value.toString(), 5, true).setScale(2, RoundingMode.DOWN)
                    // Zero is forced to a plain 0 so it prints "0%" and not "0.00%". Other values
                    // lose trailing zeros, so 12.50 prints "12.5%".
                    percent = (if (decimal.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else decimal.stripTrailingZeros()).toPlainString() + "%"
                }
                percent
            } else {
                val s = value.toString()
                if (isPercent) {
                    formatNumber(s)
                } else percent
            }
        }
    }
}
