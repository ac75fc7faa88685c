package com.cytario.services.sso.bankcard.domain.entity

import kotlinx.serialization.Serializable

/**
 * A bank account is added either as a card number or as an IBAN.
 */
@Serializable
enum class BankAccountType {
    BankCard,
    IbanAccount,
}
