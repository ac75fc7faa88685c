package com.cytario.services.pro.assets.domain.type

/** The margin fee filter: all loans, or those of one loan status (its wire index). */
enum class MarginFeeStatus(val value: String?) {
    ALL(null),
    IN_PROGRESS("0"),
    RETURNED("1"),
    CANCELED("2"),
    LIQUIDATED("3"),
}
