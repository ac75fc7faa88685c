/*
 * Closed set of five prize kinds, with fromCode mapping the strings "1" through "5" to them in
 * declaration order.
 */
package com.cytario.services.club.domain.club.entities

sealed interface PrizeType {
    data object RialCharge : PrizeType
    data object CryptoCharge : PrizeType
    data object LiteCommission : PrizeType
    data object ProCommission : PrizeType
    data object DiscountCode : PrizeType

    companion object {
        /**
         * Matches the exact string only, so null, "0", " 1" or any other code returns null instead
         * of throwing.
         */
        fun fromCode(code: String?): PrizeType? = when (code) {
            "1" -> RialCharge
            "2" -> CryptoCharge
            "3" -> LiteCommission
            "4" -> ProCommission
            "5" -> DiscountCode
            else -> null
        }
    }
}
