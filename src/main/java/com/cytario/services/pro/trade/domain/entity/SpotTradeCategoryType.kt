package com.cytario.services.pro.trade.domain.entity

import kotlinx.serialization.Serializable

/**
 * Kind of a spot order; value is the code the API sends as "type" (the codes of
 * core.domain.spot.SpotType).
 */
@Serializable
enum class SpotTradeCategoryType(val value: Int) {
    Limit(0),
    Market(1),
    StopLimit(2),
    OCO(3),
    StopMarket(4),
    TrailingStop(5);

    companion object {
        /** The kind for a code as the API sends it ("0".."5"); null for a missing or unknown code. */
        fun fromValue(value: String?): SpotTradeCategoryType? =
            entries.firstOrNull { it.value.toString() == value?.trim() }
    }
}
