/*
 * Decodes a lottery payload and turns it into a LotteryDataContent, copying the text fields as
 * they are and rebuilding both lists element by element. Prizes and user prizes map to different
 * collection types.
 */
package com.cytario.services.club.data.core.club.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.core.domain.new_base.entity.DomainModelList
import com.cytario.services.club.domain.club.entities.LotteryPrize
import com.cytario.services.club.domain.club.entities.LotteryDataContent
import com.cytario.services.club.domain.club.entities.LotteryUserPrize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LotteryDataContentJson(
    val title: String?,
    val rules: String?,
    @SerialName("left_time") val leftTime: String?,
    val type: String?,
    @SerialName("type_text") val typeText: String?,
    val prizes: List<LotteryPrizeJson>?,
    @SerialName("user_prizes") val userPrizes: List<LotteryUserPrizeJson>?,
) : BaseJson<LotteryDataContent> {

    /**
     * mapTo fills a new DomainModelList and returns it. A null list stays null, and an empty list
     * gives an empty DomainModelList. User prizes become an ordinary List instead.
     */
    override fun toDomainModel(): LotteryDataContent = LotteryDataContent(
        title = title,
        rules = rules,
        leftTime = leftTime,
        type = type,
        typeText = typeText,
        prizes = prizes?.mapTo(DomainModelList()) { LotteryPrize(title = it.title, image = it.image, count = it.count) },
        userPrizes = userPrizes?.map {
            // The JSON userChance value is stored in the domain model's userScore field.
            LotteryUserPrize(
                prizeTitle = it.prizeTitle,
                prizeImageSrc = it.prizeImageSrc,
                userMobile = it.userMobile,
                userScore = it.userChance
            )
        }
    )
}
