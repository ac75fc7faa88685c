package com.cytario.margin.core.model

import com.cytario.services.pro.margin.domain.entity.orders.MarginOrder
import com.cytario.services.pro.margin.domain.entity.positions.MarginPosition

/**
 * What the take-profit/stop-loss sheet edits: the limits of a new trade at its order price, of an
 * open margin order, or of an open position.
 */
sealed interface EditTpSlType {
    data class Trade(val price: String?) : EditTpSlType
    data class Order(val order: MarginOrder) : EditTpSlType
    data class Position(val position: MarginPosition) : EditTpSlType
}
