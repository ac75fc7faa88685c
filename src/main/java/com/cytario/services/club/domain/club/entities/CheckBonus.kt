/*
 * Reports a bonus check with a message, a campaign-active flag, an amount and a campaign banner
 * URL.
 */
package com.cytario.services.club.domain.club.entities

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The amount arrives as text, so any arithmetic needs parsing first.
 */
@Serializable
data class CheckBonus(
    @SerialName("message") val message: String?,
    @SerialName("is_bonus_campaign_active") val isBonusCampaignActive: Boolean?,
    @SerialName("amount") val amount: String?,
    @SerialName("bonus_campaign_banner_url") val bonusCampaignBannerUrl: String?
): BaseDomainModel
