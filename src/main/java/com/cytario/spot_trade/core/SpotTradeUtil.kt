/*
 * Provides placeholder orders and turns an order list into depth rows in two passes. The first
 * pass finds the largest amount-times-price value. The second copies each usable order with a
 * truncated amount and a rate relative to that maximum.
 */
package com.cytario.spot_trade.core

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import com.cytario.pro.markets.domain.entity.MarketOrder
import com.cytario.util.common.ext.divideSafely
import com.cytario.util.common.ext.parseBigDecimal
import com.cytario.util.common.validation.areAllNotBlank
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * A single top-level mutable state list of eight zero-valued orders, so any change to it is seen
 * by every reader.
 */
val placeholderOrders = List(8) {
    MarketOrder(
        price = "0",
        amount = "0",
        ratePercent = 0.0f
    )
}.toMutableStateList()

// Scales each order's amount and sets its share of the largest order value as ratePercent
fun SnapshotStateList<MarketOrder>.buildDepthOrders(
    orderSize: Int?
): SnapshotStateList<MarketOrder> {
    val result = SnapshotStateList<MarketOrder>()
    // Skips orders with a blank amount or price. The fold starts from null, so the first product
    // always becomes the running maximum, and the elvis gives zero when no order is usable.
    val totalValue = filter {
        areAllNotBlank(it.amount, it.price)
    }.fold(null as BigDecimal?) { value, order ->
        val total = order.amount
            .parseBigDecimal(5, true)
            .multiply(order.price.parseBigDecimal(7, false))

        when {
            value == null || total > value -> total
            else -> value
        }
    } ?: BigDecimal.ZERO

    // With no positive maximum an empty list is returned, which also keeps the later division from
    // dividing by zero.
    if (totalValue <= BigDecimal.ZERO) return result

    forEachIndexed { index, order ->
        var rate = 0f
        var _orderSize = orderSize

        // Orders with a blank field are dropped, so the result can be shorter than the input.
        if (areAllNotBlank(order.amount, order.price)) {
            val volume = order.amount.parseBigDecimal(7, false)
            val price = order.price.parseBigDecimal(7, false)

            // A null orderSize truncates amounts to whole numbers: 1.987 becomes "1", and with
            // orderSize 2 it becomes "1.98".
            if (_orderSize == null) _orderSize = 0

            val fixedAmount =
                volume.setScale(_orderSize, RoundingMode.DOWN).toPlainString()
            val orderValue = volume.multiply(price)
            // The rate is a fraction cut to two decimals, not 0 to 100. For example, value 50 over
            // maximum 200 gives 0.25, and the largest order gets 1.0.
            rate = orderValue.divideSafely(totalValue, 2, RoundingMode.DOWN).toFloat()

            result.add(order.copy(amount = fixedAmount, ratePercent = rate))
        }
    }
    return result
}
