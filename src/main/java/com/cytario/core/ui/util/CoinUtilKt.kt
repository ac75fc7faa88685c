/*
 * Maps numeric amounts and change directions to the theme's positive, neutral or negative colors.
 */
package com.cytario.core.ui.util

import androidx.compose.runtime.Composable
import com.cytario.core.domain.util.ProChangeSide
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.isGreaterThan
import com.cytario.util.common.ext.isNumericallyEqual
import androidx.compose.ui.graphics.Color
import java.math.BigDecimal
import java.math.RoundingMode

@Composable
fun coinColorForAmount(amount: String?): Color {
    // Null becomes empty before parsing. Truncating toward zero at 5 decimals makes values such as
    // 0.000004 or -0.000009 become 0.00000, so they get the neutral color.
    val b = with(ConversionUtil) { amount.orEmpty().parseBigDecimal(true) }.setScale(5, RoundingMode.DOWN)
    return when {
        b.isGreaterThan(BigDecimal.ZERO) -> Bit24Theme.color.positive
        b.isNumericallyEqual(BigDecimal.ZERO) -> Bit24Theme.color.neutral
        else -> Bit24Theme.color.negative
    }
}

@Composable
fun colorForChangeSide(changeSide: ProChangeSide): Color {
    // Exhaustive over the three change sides with no else branch, so adding a side makes this fail
    // to compile.
    return when(changeSide) {
        ProChangeSide.Down -> Bit24Theme.color.negative
        ProChangeSide.Up -> Bit24Theme.color.positive
        ProChangeSide.Zero -> Bit24Theme.color.neutral
    }
}
