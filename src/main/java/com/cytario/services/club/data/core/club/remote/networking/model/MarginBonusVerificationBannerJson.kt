/*
 * Decodes the banner flag from the show_banner key and the amount text from the bonus_amount_text
 * key, then maps them to a MarginBonusVerificationBanner domain model.
 */
package com.cytario.services.club.data.core.club.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.club.domain.club.entities.MarginBonusVerificationBanner
import com.cytario.util.common.ext.orPlaceholder
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MarginBonusVerificationBannerJson(
    @SerialName("show_banner")
    val showBanner: Boolean?,
    @SerialName("bonus_amount_text")
    val bonusAmountText: String?,
) : BaseJson<MarginBonusVerificationBanner> {
    /**
     * The amount text goes through orPlaceholder with "-" as the placeholder, and a null
     * showBanner becomes false, so a response without the flag yields a hidden banner.
     */
    override fun toDomainModel(): BaseDomainModel = MarginBonusVerificationBanner(
        bonusAmountText = bonusAmountText.orPlaceholder("-"),
        showBanner = showBanner ?: false
    )
}
