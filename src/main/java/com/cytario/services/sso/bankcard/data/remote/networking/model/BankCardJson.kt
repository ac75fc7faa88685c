package com.cytario.services.sso.bankcard.data.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.sso.bankcard.domain.entity.BankCard
import com.cytario.services.sso.bankcard.domain.entity.BankCardStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BankCardJson(
    val id: String,
    @SerialName("bank_name") val bankName: String?,
    @SerialName("bank_logo") val bankLogo: String?,
    @SerialName("bank_logo_url") val bankLogoUrl: String?,
    @SerialName("card_number") val cardNumber: String?,
    @SerialName("full_name") val fullName: String?,
    @SerialName("iban_number") val ibanNumber: String?,
    @SerialName("is_default") val isDefault: Boolean?,
    @SerialName("account_number") val accountNumber: String?,
    @SerialName("expire_at") val expireAt: String?,
    val status: Int?,
    @SerialName("status_string") val statusString: String?,
) : BaseJson<BankCard> {
    override fun toDomainModel(): BaseDomainModel {
        // Both the textual and the numeric status go to BankCardStatus.fromCode, so that mapping
        // chooses the result. Only the resulting enum reaches BankCard. The raw status and
        // statusString values are not kept.
        val statusEnum = BankCardStatus.fromCode(statusString, status)
        return BankCard(
            id = id,
            bankName = bankName,
            bankLogo = bankLogo,
            bankLogoUrl = bankLogoUrl,
            cardNumber = cardNumber,
            fullName = fullName,
            ibanNumber = ibanNumber,
            isDefault = isDefault,
            accountNumber = accountNumber,
            expireAt = expireAt,
            status = statusEnum
        )
    }
}
