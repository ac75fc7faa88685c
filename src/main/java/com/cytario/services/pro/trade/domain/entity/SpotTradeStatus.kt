package com.cytario.services.pro.trade.domain.entity

import kotlinx.serialization.Serializable

/**
 * State of a spot order, from the API's status code (the codes of core.domain.spot.SpotStatus):
 * "0" open (partly executed once some value is done), "1" done, "2" canceled, "3" or "4" partly executed.
 */
@Serializable
enum class SpotTradeStatus {
    Open,
    PartiallyExecuted,
    Done,
    Canceled,
    Unknown;

    companion object {
        fun fromCode(statusCode: String?, doneValue: String?): SpotTradeStatus = when (statusCode?.trim()) {
            "0" -> if ((doneValue?.toBigDecimalOrNull()?.signum() ?: 0) > 0) PartiallyExecuted else Open
            "1" -> Done
            "2" -> Canceled
            "3", "4" -> PartiallyExecuted
            else -> Unknown
        }
    }
}
