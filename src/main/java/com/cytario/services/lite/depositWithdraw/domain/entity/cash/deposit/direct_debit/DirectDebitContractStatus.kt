/*
 * Models a direct debit contract's state as a closed set of serializable variants, each with an
 * optional display title; the SerialName values act as type tags when serialized, and fromCode
 * turns a code string into a variant.
 */
package com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface DirectDebitContractStatus {
    /**
     * Nullable on every variant, and fromCode passes it through unchanged.
     */
    val title: String?

    @Serializable
    @SerialName("unknown")
    data class Unknown(override val title: String?) : DirectDebitContractStatus

    @Serializable
    @SerialName("active")
    data class Active(override val title: String?) : DirectDebitContractStatus

    @Serializable
    @SerialName("canceled")
    data class Canceled(override val title: String?) : DirectDebitContractStatus

    @Serializable
    @SerialName("fail")
    data class Fail(override val title: String?) : DirectDebitContractStatus

    @Serializable
    @SerialName("wait_for_result")
    data class WaitForResult(override val title: String?) : DirectDebitContractStatus

    @Serializable
    @SerialName("expired")
    data class Expired(override val title: String?) : DirectDebitContractStatus

    companion object {
        /**
         * Only exact matches "1" to "5" pick a named state; anything else, including null or " 1",
         * yields Unknown, so fromCode("7", "x") returns Unknown("x").
         */
        fun fromCode(code: String?, title: String?): DirectDebitContractStatus = when (code) {
            "1" -> Active(title)
            "2" -> WaitForResult(title)
            "3" -> Canceled(title)
            "4" -> Fail(title)
            "5" -> Expired(title)
            else -> Unknown(title)
        }
    }
}
