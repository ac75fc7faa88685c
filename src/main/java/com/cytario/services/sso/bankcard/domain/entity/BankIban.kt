/*
 * Holds one bank account record (branding, card, IBAN and account numbers, default flag, expiry
 * text and status) for encoding and decoding with kotlinx.serialization.
 */
package com.cytario.services.sso.bankcard.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable with no default, so each key may carry JSON null. Each SerialName
 * equals its property name, so renaming a property keeps its wire key.
 */
@Serializable
data class BankIban(
    @SerialName("id")
    val id: String?,
    @SerialName("bankName")
    val bankName: String?,
    @SerialName("bankLogo")
    val bankLogo: String?,
    @SerialName("bankLogoUrl")
    val bankLogoUrl: String?,
    @SerialName("fullName")
    val fullName: String?,
    @SerialName("cardNumber")
    val cardNumber: String?,
    @SerialName("ibanNumber")
    val ibanNumber: String?,
    @SerialName("isDefault")
    val isDefault: Boolean?,
    @SerialName("accountNumber")
    val accountNumber: String?,
    @SerialName("expireAt")
    val expireAt: String?,
    @SerialName("status")
    val status: BankCardStatus?
) : BaseDomainModel
