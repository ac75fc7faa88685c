/*
 * Decodes a user's lottery prize record (title, image source, mobile number and chance, all
 * nullable strings) and maps it field for field onto LotteryUserPrize.
 */
package com.cytario.services.club.data.core.club.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.club.domain.club.entities.LotteryUserPrize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LotteryUserPrizeJson(
    @SerialName("prize_title") val prizeTitle : String?,
    @SerialName("prize_image_src") val prizeImageSrc : String?,
    @SerialName("user_mobile") val userMobile : String?,
    @SerialName("user_chance") val userChance : String?,
): BaseJson<LotteryUserPrize> {

    /**
     * Arguments are positional and all strings, so reordering LotteryUserPrize's constructor
     * parameters would swap these values without a compile error.
     */
    override fun toDomainModel(): BaseDomainModel {
        return LotteryUserPrize(
            prizeTitle,
            prizeImageSrc,
            userMobile,
            userChance
        )
    }

}
