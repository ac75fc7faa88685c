/*
 * Serializable domain model for a mobile lookup; its five nullable fields have no SerialName, so
 * their camelCase property names are the JSON keys.
 */
package com.cytario.services.lite.internalTransfer.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class CheckUserMobile(
    val defaultReferralCode: String?,
    val isExists: Boolean?,
    val referralUrl: String?,
    val isEligible: Boolean?,
    val eligiblePopup: EligiblePopup?
) : BaseDomainModel
