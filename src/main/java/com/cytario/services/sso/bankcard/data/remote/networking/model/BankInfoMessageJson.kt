/*
 * Wraps a server message and an optional nested bank_information object. Conversion delegates the
 * nested part to BankInfoJson, then builds a BankInfoMessage from both values.
 */
package com.cytario.services.sso.bankcard.data.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.sso.bankcard.domain.entity.BankInfo
import com.cytario.services.sso.bankcard.domain.entity.BankInfoMessage
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BankInfoMessageJson(
    val message: String?,
    @SerialName("bank_information") val bankInformation: BankInfoJson?
) : BaseJson<BankInfoMessage> {

    override fun toDomainModel(): BaseDomainModel {
        val bankInfo = bankInformation?.toDomainModel() as BankInfo?
        return BankInfoMessage(message, bankInfo)
    }
}
