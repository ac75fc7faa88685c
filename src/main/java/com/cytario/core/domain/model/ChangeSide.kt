/*
 * Classifies a price-change string as a rise or a fall and carries the color, icon and label to
 * show for each side. fromPriceChange parses the string and returns one of the two singleton
 * objects. The @Stable annotation lets Compose treat the values as stable.
 */
package com.cytario.core.domain.model

import androidx.annotation.StringRes
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.isGreaterThan
import com.cytario.util.common.ext.isLessThan
import ir.myter.bit24.R
import java.math.BigDecimal

@Stable
sealed class ChangeSide(
    val color: Color,
    val iconRes: Int,
    @StringRes val labelRes: Int,
) {

    data object Up : ChangeSide(
        color = Color(0xFF1EA362),
        iconRes = R.drawable.price_up,
        R.string.priceChangeUp
    )

    data object Down : ChangeSide(
        color = Color(0xFFD4394D),
        iconRes = R.drawable.price_down,
        R.string.priceChangeDown
    )

    companion object {
        // A zero change is shown as Down as well.
        fun fromPriceChange(priceChange: String): ChangeSide {
            // The string is parsed again for each comparison. For example, "0.3" returns Up, while
            // "-0.3" fails the first check and returns Down from the second.
            return if (ConversionUtil.parseBigDecimal(priceChange, 5, true).isGreaterThan(BigDecimal.ZERO)) {
                Up
            } else if (ConversionUtil.parseBigDecimal(priceChange, 5, true).isLessThan(BigDecimal.ZERO)) {
                Down
            }  else {
                Down
            }
        }
    }
}
