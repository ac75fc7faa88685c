// Stand-in for io.github.dokar3:sheets (com.dokar.sheets.PeekHeight), which the registry does not serve.
package com.dokar.sheets

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Density

/** The height a peeked sheet shows: in px, in dp, or as a fraction of the sheet content. */
@Immutable
class PeekHeight private constructor(private val value: Float, private val type: Int) {

    internal fun toPx(density: Density, contentHeight: Int): Int = when (type) {
        TYPE_PX -> value.toInt()
        TYPE_DP -> with(density) { value * this.density }.toInt()
        else -> (contentHeight * value).toInt()
    }

    companion object {
        private const val TYPE_PX = 0
        private const val TYPE_DP = 1
        private const val TYPE_FRACTION = 2

        fun px(value: Int): PeekHeight = PeekHeight(value.toFloat(), TYPE_PX)
        fun dp(value: Int): PeekHeight = PeekHeight(value.toFloat(), TYPE_DP)
        fun dp(value: Float): PeekHeight = PeekHeight(value, TYPE_DP)
        fun fraction(value: Float): PeekHeight = PeekHeight(value.coerceIn(0f, 1f), TYPE_FRACTION)
    }
}
