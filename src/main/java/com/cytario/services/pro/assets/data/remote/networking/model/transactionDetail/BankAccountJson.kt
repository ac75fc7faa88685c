/*
 * Decodes a bank account's IBAN, logo and card number and maps them into the BankAccount domain
 * model.
 */
package com.cytario.services.pro.assets.data.remote.networking.model.transactionDetail

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.pro.assets.domain.entity.transactionDetail.BankAccount
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BankAccountJson(
    val iban: String?,
    @SerialName("bank_logo")
    val bankLogo: String?,
    @SerialName("credit_card_number")
    val creditCardNumber: String?,
) : BaseJson<BankAccount> {
    /**
     * BankAccount gets its arguments by position in the order logo, IBAN, card number, which
     * differs from this class's field order. Reordering either side would swap these strings
     * without a compile error.
     */
    override fun toDomainModel(): BaseDomainModel =
        BankAccount(bankLogo, iban, creditCardNumber)
}
