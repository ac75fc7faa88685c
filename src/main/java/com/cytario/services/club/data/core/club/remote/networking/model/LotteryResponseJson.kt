package com.cytario.services.club.data.core.club.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.club.domain.club.entities.LotteryResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so kotlinx.serialization expects every key present, though each value
 * may be null.
 */
@Serializable
data class LotteryResponseJson(
    @SerialName("active_lottery")         val activeLottery      : ActiveLotteryJson?,
    @SerialName("message")                val message            : String?,
    @SerialName("need_score_for_chance")  val needScoreForChance : String?,
    @SerialName("user_lottery_code")      val userLotteryCode    : String?,
) : BaseJson<LotteryResponse> {
    override fun toDomainModel(): BaseDomainModel {
        // Arguments are positional, so their order must match LotteryResponse's constructor; a
        // null activeLottery stays null.
        return LotteryResponse(
            activeLottery?.toDomainModel(), message, needScoreForChance, userLotteryCode
        )
    }

}
