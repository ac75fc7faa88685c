/*
 * Serializable domain model of a cash withdrawal result, giving the amount with bank and account
 * details.
 */
package com.cytario.services.lite.depositWithdraw.domain.entity.cash.withdraw

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

/**
 * Every field is nullable, so readers must handle any of them being null.
 */
@Serializable
data class CashWithdrawResult(
    val amount: String?,
    val bankName: String?,
    val cardNumber: String?,
    val iban: String?,
    val accountNumber: String?,
    val bankLogo: String?,

): BaseDomainModel
