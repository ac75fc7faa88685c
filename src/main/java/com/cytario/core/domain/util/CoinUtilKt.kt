package com.cytario.core.domain.util

import com.cytario.core.domain.model.ChangeSide
import com.cytario.core.domain.model.Coin
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.isGreaterThan
import com.cytario.util.common.ext.isLessThan
import java.math.BigDecimal

/**
 * Zero counts as Down here. Use toProChangeSide when zero needs its own state.
 */
fun String?.toChangeSide(): ChangeSide {
    val value = ConversionUtil.parseBigDecimal(
        this,
        decimalPlace = 5,
        filterNonNumeric = true
    )

    return if (value.isGreaterThan(BigDecimal.ZERO))
        ChangeSide.Up
    else
        ChangeSide.Down
}

fun String?.toProChangeSide(): ProChangeSide {
    val value = ConversionUtil.parseBigDecimal(
        this,
        decimalPlace = 5,
        filterNonNumeric = true
    )

    // Same parsing as toChangeSide, but an exact zero gets its own case instead of falling into
    // Down.
    return when{
        value.isGreaterThan(BigDecimal.ZERO) -> ProChangeSide.Up
        value.isLessThan(BigDecimal.ZERO) -> ProChangeSide.Down
        else -> ProChangeSide.Zero
    }
}

/**
 * A fixed coin built on each call, so callers never share an instance. (Coin keeps no network
 * fields: the IRT coin's network type 0 and USDT's network 7 of type 2 are not carried.)
 */
fun getIrtCoin(): Coin {
    return Coin(
        symbol = "IRT",
        name = "تومان",
        icon = "https://api.exchange.example/irt.png"
    )
}

fun getUsdtCoin(): Coin {
    return Coin(
        symbol = "USDT",
        name = "تتر",
        icon = "https://storage.exchange.example/public/uploads/coins/596ac4ed-3c63-45cf-9f30-c28646ec0532.png"
    )
}

/**
 * A coin's price change, when given, must hold a number ("1,000,000", "-2.5%").
 */
fun validateChanges(changes: String?) {
    require(changes.isNullOrBlank() || changes.any { it.isDigit() }) { "Price change without a number: $changes" }
}
