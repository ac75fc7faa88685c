/*
 * Serializable payload holding an optional card number, serialized under the key card_number, and
 * an optional IBAN.
 */
package com.cytario.services.sso.bankcard.domain.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BankAccountCreation(
    @SerialName("card_number")
    val cardNumber: String? = null,
    val iban: String? = null
)
