package com.cytario.services.pro.margin.domain.entity.orders

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

/**
 * A margin order's side as the API's side index: buy (long) "1", sell (short) "0"; ALL is the
 * list filter that sends no side.
 */
@Serializable
enum class MarginOrderSide(val value: String?) : BaseDomainModel {
    ALL(null), BUY("1"), SELL("0");

    companion object {
        fun fromString(index: String?): MarginOrderSide? = entries.firstOrNull { it.value != null && it.value == index }
    }
}
