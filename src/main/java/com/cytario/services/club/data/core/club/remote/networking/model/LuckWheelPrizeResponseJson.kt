package com.cytario.services.club.data.core.club.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.club.domain.club.entities.LuckWheelPrizeResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both referral_link and referral_qrcode keys are renamed; every field may be absent and decodes
 * to null.
 */
@Serializable
data class LuckWheelPrizeResponseJson(
    val message: String?,
    val prize: LuckyWheelPrizeJson?,
    val referral: String?,
    @SerialName("referral_link")
    val referralLink: String?,
    @SerialName("referral_qrcode")
    val referralQrcode: String?
) : BaseJson<LuckWheelPrizeResponse> {
    /**
     * Only the nested prize needs conversion; a missing prize yields a null prize while the
     * message and referral fields pass through unchanged.
     */
    override fun toDomainModel(): LuckWheelPrizeResponse {
        return LuckWheelPrizeResponse(
            message = message,
            prize = prize?.toDomainModel(),
            referral = referral,
            referralLink = referralLink,
            referralQrcode = referralQrcode
        )
    }
}
