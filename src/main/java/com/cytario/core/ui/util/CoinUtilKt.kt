package com.cytario.core.ui.util

import androidx.compose.runtime.Composable
import com.cytario.core.domain.util.ProChangeSide
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.isGreaterThan
import com.cytario.util.common.ext.isNumericallyEqual
import java.math.BigDecimal

@Composable
fun coinColorForAmount(amount: String?): Long {
    // Parses with scale 5. The result feeds the sign check below, so a value that rounds to zero
    // at that scale shows as neutral.
    val b = ConversionUtil.parseBigDecimal(amount, 5, true)
    return when {
        // Positive amounts get the positive color, exact zero gets neutral, and anything else,
        // negatives included, gets negative.
        isGreaterThan(b, BigDecimal.ZERO) -> Bit24Theme.color().positive
        isNumericallyEqual(b, BigDecimal.ZERO) -> Bit24Theme.color().neutral
        else -> Bit24Theme.color().negative
    }
}

@Composable
fun colorForChangeSide(changeSide: ProChangeSide): Long {
    return when(changeSide) {
        ProChangeSide.Down -> Bit24Theme.color().negative
        ProChangeSide.Up -> Bit24Theme.color().positive
        ProChangeSide.Zero -> Bit24Theme.color().neutral
    }
}
