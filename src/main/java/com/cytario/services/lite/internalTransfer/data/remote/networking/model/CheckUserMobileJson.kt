/*
 * Holds the JSON reply to a mobile-number check and maps it into the CheckUserMobile domain
 * entity. The nested popup is handed to EligiblePopupJson for its own mapping.
 */
package com.cytario.services.lite.internalTransfer.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.lite.internalTransfer.domain.entity.CheckUserMobile
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is nullable, so a JSON null in any of them decodes without error.
 */
@Serializable
data class CheckUserMobileJson(
	@SerialName("default_referral_code") val defaultReferralCode: String?,
	@SerialName("is_exists") val isExists: Boolean?,
	@SerialName("referral_url") val referralUrl: String?,
	@SerialName("is_eligible") val isEligible: Boolean?,
	@SerialName("eligible_popup") val eligiblePopup: EligiblePopupJson?
) : BaseJson<CheckUserMobile> {

	override fun toDomainModel(): CheckUserMobile {
		// Copies each value across unchanged. A null popup stays null instead of being mapped.
		return CheckUserMobile(
			defaultReferralCode = defaultReferralCode,
			isExists = isExists,
			referralUrl = referralUrl,
			isEligible = isEligible,
			eligiblePopup = eligiblePopup?.toDomainModel()
		)
	}
}
