/*
 * Carries only a bank's name and logo fields, using the same wire keys as the matching fields of a
 * full bank record.
 */
package com.cytario.services.sso.bankcard.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BankInfo(
    @SerialName("bankName")
    val bankName: String?,
    @SerialName("bankLogo")
    val bankLogo: String?,
    @SerialName("bankLogoUrl")
    val bankLogoUrl: String?
) : BaseDomainModel
