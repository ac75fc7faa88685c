/*
 * Decodes the destination account details for a PayID deposit and copies them unchanged into a
 * PayIdDepositBankInfo.
 */
package com.cytario.services.lite.depositWithdraw.data.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.pay_id.PayIdDepositBankInfo
import kotlinx.serialization.Serializable

/**
 * None of the four fields has a default value, so with the default Json settings each key must
 * appear in the payload, though its value may be null.
 */
@Serializable
data class PayIdDepositBankInfoJson(
    val destinationDepositNumber: String?,
    val destinationIban: String?,
    val destinationOwnerName: String?,
    val payId: String?
) : BaseJson<PayIdDepositBankInfo> {
    override fun toDomainModel(): BaseDomainModel = PayIdDepositBankInfo(
        destinationDepositNumber = destinationDepositNumber,
        destinationIban = destinationIban,
        destinationOwnerName = destinationOwnerName,
        payId = payId
    )
}
