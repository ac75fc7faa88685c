/*
 * Serializable domain model holding a PayID deposit's destination account details; every field is
 * nullable, so any may be absent.
 */
package com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.pay_id

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class PayIdDepositBankInfo(
    val destinationDepositNumber: String?,
    val destinationIban: String?,
    val destinationOwnerName: String?,
    val payId: String?,
) : BaseDomainModel
