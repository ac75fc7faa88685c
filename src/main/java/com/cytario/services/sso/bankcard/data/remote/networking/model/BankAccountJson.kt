package com.cytario.services.sso.bankcard.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.sso.bankcard.domain.entity.BankCardStatus
import com.cytario.services.sso.bankcard.domain.entity.BankIban

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BankAccountJson(
    @SerialName("id")
    val id: String?,
    @SerialName("bank_name")
    val bankName: String?,
    @SerialName("bank_logo")
    val bankLogo: String?,
    @SerialName("bank_logo_url")
    val bankLogoUrl: String?,
    @SerialName("full_name")
    val fullName: String?,
    @SerialName("card_number")
    val cardNumber: String?,
    @SerialName("iban_number")
    val ibanNumber: String?,
    @SerialName("is_default")
    val isDefault: Boolean?,
    @SerialName("account_number")
    val accountNumber: String?,
    @SerialName("expire_at")
    val expireAt: String?,
    @SerialName("status")
    val status: Int?,
    @SerialName("status_string")
    val statusString: String?,
): BaseJson<BankIban> {

    /**
     * Fields copy across unchanged except status. The numeric code and the status_string text both
     * go to BankCardStatus.fromCode, which picks the domain status, so nulls in either value reach
     * that method instead of failing here.
     */
    override fun toDomainModel(): BankIban {
        return BankIban(
            id = id,
            bankName = bankName,
            bankLogo = bankLogo,
            bankLogoUrl = bankLogoUrl,
            fullName = fullName,
            cardNumber = cardNumber,
            ibanNumber = ibanNumber,
            isDefault = isDefault,
            accountNumber = accountNumber,
            expireAt = expireAt,
            status = BankCardStatus.fromCode(title = statusString, code = status)
        )
    }

}
