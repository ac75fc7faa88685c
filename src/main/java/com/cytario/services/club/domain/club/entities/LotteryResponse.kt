/*
 * Holds a lottery reply with the active lottery, a message, the score needed for a chance and the
 * user's lottery code.
 */
package com.cytario.services.club.domain.club.entities

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LotteryResponse(
    @SerialName("active_lottery")
    val activeLottery:ActiveLottery?,
    val message: String?,
    @SerialName("need_score_for_chance")
    val needScoreForChance: String?,
    @SerialName("user_lottery_code")
    val userLotteryCode:String?
): BaseDomainModel
