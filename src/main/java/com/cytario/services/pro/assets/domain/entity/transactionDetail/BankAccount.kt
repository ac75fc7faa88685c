/*
 * Holds a bank account's display data (logo, IBAN and card number) as nullable strings, with no
 * validation in this model.
 */
package com.cytario.services.pro.assets.domain.entity.transactionDetail

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class BankAccount(
    val bankLogo: String?,
    val iban: String?,
    val creditCardNumber: String?,
) : BaseDomainModel
