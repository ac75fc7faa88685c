/*
 * Serializable bank card domain model whose fields are all nullable; its companion supplies an
 * extension that returns a copy with only the default flag changed.
 */
package com.cytario.services.sso.bankcard.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class BankCard(
    val id: String?,
    val bankName: String?,
    val bankLogo: String?,
    val bankLogoUrl: String?,
    val fullName: String?,
    val cardNumber: String?,
    val ibanNumber: String?,
    val isDefault: Boolean?,
    val accountNumber: String?,
    val expireAt : String?,
    val status: BankCardStatus?
) : BaseDomainModel {
    companion object {
        /**
         * Copies every other property from the receiver unchanged, so the result matches
         * copy(isDefault = isDefault); passing null clears the flag instead of keeping the old
         * value.
         */
        fun BankCard.withIsDefault(isDefault: Boolean?) = BankCard(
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
            status = status
        )
    }
}
