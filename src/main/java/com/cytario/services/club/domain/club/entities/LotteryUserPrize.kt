/*
 * Carries one lottery prize-winner record, decoded with kotlinx.serialization from the snake_case
 * JSON keys named by each @SerialName.
 */
package com.cytario.services.club.domain.club.entities

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All four fields are nullable, and userScore is kept as text rather than a number.
 */
@Serializable
data class LotteryUserPrize(
    @SerialName("prize_title")
    val prizeTitle: String?,
    @SerialName("prize_image_src")
    val prizeImageSrc:String?,
    @SerialName("user_mobile")
    val userMobile:String?,
    @SerialName("user_score")
    val userScore:String?
):BaseDomainModel
