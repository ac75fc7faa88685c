/*
 * Prepares order-book rows for display: a fixed placeholder list for loading, and a normalizer
 * that truncates amounts to a given precision and gives each row its value as a fraction of the
 * largest row's value.
 */
package com.cytario.market_detail.presentation

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.runtime.mutableStateListOf
import com.cytario.pro.markets.domain.entity.MarketOrder
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.divideSafely
import com.cytario.util.common.validation.ValidUtil
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Eight zero rows in one top-level state list, so any change to it is seen wherever it is shown.
 */
val placeholderOrders = MutableList(8) {
    MarketOrder(null, "0", "0", null, 0f)
}.toMutableStateList()

/**
 * Rows with a blank amount or price are dropped, and an empty list comes back when no row's amount
 * times price is positive. Example: rows (2, 10) and (1, 5) give a maximum of 20 and depths 1.0
 * and 0.25.
 */
fun SnapshotStateList<MarketOrder>.normalizeOrders(precision: Int?): SnapshotStateList<MarketOrder> {
    val normalized = mutableStateListOf<MarketOrder>()
    val validOrders = this.filter {
        ValidUtil.areAllNotBlank(it.amount, it.price)
    }
    val maxUsd = validOrders.maxOfOrNull {
        ConversionUtil.parseBigDecimal(it.amount, 5, true) * ConversionUtil.parseBigDecimal(it.price, 7, false)
    } ?: BigDecimal.ZERO
    if (maxUsd > BigDecimal.ZERO) {
        forEachIndexed { index: Int, order: MarketOrder ->
            if (ValidUtil.areAllNotBlank(order.amount, order.price)) {
                val amount = ConversionUtil.parseBigDecimal(order.amount, 7, false)
                val price = ConversionUtil.parseBigDecimal(order.price, 7, false)
                // Truncates rather than rounds: with precision 2, 1.239 becomes "1.23"; with null
                // precision, the fraction is dropped.
                val amountValue = amount.setScale(precision ?: 0, RoundingMode.DOWN).toPlainString()
                val total = amount * price
                // Share of the largest order, used as the depth bar width
                val depth = total.divideSafely(maxUsd, 2, RoundingMode.DOWN).toFloat()
                normalized.add(order.copy(amount = amountValue, percent = depth))
            }
        }
    }
    return normalized
}
