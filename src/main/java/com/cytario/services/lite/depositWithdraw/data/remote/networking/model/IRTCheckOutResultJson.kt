package com.cytario.services.lite.depositWithdraw.data.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.withdraw.CashWithdrawResult
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IRTCheckOutResultJson(
    @SerialName("amount") val amount: String?,
    @SerialName("bank_name") val bankName: String?,
    @SerialName("card_number") val cardNumber: String?,
    @SerialName("iban") val iban: String?,
    @SerialName("account_number") val accountNumber: String?,
    @SerialName("bank_logo") val bankLogo: String?,
) : BaseJson<CashWithdrawResult> {
    /**
     * Each value is copied by name without change, so a null field stays null in the result.
     */
    override fun toDomainModel(): BaseDomainModel = CashWithdrawResult(
        amount = amount,
        bankName = bankName,
        cardNumber = cardNumber,
        iban = iban,
        accountNumber = accountNumber,
        bankLogo = bankLogo
    )
}
