package com.cytario.services.club.domain.club.entities

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The prize a spin of the lucky wheel won, with the user's referral link. */
@Serializable
data class LuckWheelPrizeResponse(
    val message: String?,
    val prize: LuckyWheelPrize?,
    val referral: String?,
    val referralLink: String?,
    val referralQrcode: String?,
) : BaseDomainModel
