/*
 * Decodes the bank name and logo fields of a bank lookup and converts them into the BankInfo
 * domain entity. It is also the nested type inside BankInfoMessageJson.
 */
package com.cytario.services.sso.bankcard.data.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.sso.bankcard.domain.entity.BankInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BankInfoJson(
    @SerialName("bank_name") val bankName: String?,
    @SerialName("bank_logo") val bankLogo: String?,
    @SerialName("bank_logo_url") val bankLogoUrl: String?,
) : BaseJson<BankInfo> {
    /**
     * The three nullable fields are copied unchanged. Named arguments keep the mapping correct
     * even though their order differs from the declared properties.
     */
    override fun toDomainModel(): BaseDomainModel {
        return BankInfo(
            bankLogo = bankLogo,
            bankLogoUrl = bankLogoUrl,
            bankName = bankName,
        )
    }
}
