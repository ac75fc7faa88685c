/*
 * Decodes a bonus-check response with kotlinx.serialization, binding each snake_case key to its
 * property, and copies all four fields unchanged into a CheckBonus domain object.
 */
package com.cytario.services.club.data.core.club.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.club.domain.club.entities.CheckBonus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CheckBonusJson(
    @SerialName("message") val message: String?,
    @SerialName("is_bonus_campaign_active") val isBonusCampaignActive: Boolean?,
    @SerialName("amount") val amount: String?,
    @SerialName("bonus_campaign_banner_url") val bonusCampaignBannerUrl: String?
): BaseJson<CheckBonus> {
    override fun toDomainModel(): BaseDomainModel {
        // No field gets a default here, so nulls from the payload reach CheckBonus, and amount
        // stays a String with no numeric parsing.
        return CheckBonus(
            message = message,
            isBonusCampaignActive = isBonusCampaignActive,
            amount = amount,
            bonusCampaignBannerUrl = bonusCampaignBannerUrl
        )
    }
}
