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
 * A fixed coin built on each call, so callers never share an instance.
 */
fun getIrtCoin(): Coin {
    return Coin(
        englishTitle = "IRT",
        name = "تومان",
        image = "https://api.exchange.example/irt.png",
        networkType = 0
    )
}

fun getUsdtCoin(): Coin {
    return Coin(
        englishTitle = "USDT",
        name = "تتر",
        image = "https://storage.exchange.example/public/uploads/coins/596ac4ed-3c63-45cf-9f30-c28646ec0532.png",
        networkId = "7",
        networkType = 2
    )
}
