package com.cytario.services.club.data.core.club.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.club.domain.club.entities.ClubHomePage
import com.cytario.services.club.domain.club.entities.ClubQuestion
import com.cytario.services.club.domain.club.entities.ClubSlider
import com.cytario.services.club.domain.club.entities.LuckWheelBanner
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ClubHomePageJson(
    @SerialName("active_lottery")
    val activeLottery: ActiveLotteryJson?,
    val content: String?,
    @SerialName("need_score_for_chance")
    val needScoreForChance: String?,
    @SerialName("questions")
    val clubQuestions: List<ClubQuestionJson>?,
    val sliders: List<ClubSliderJson>?,
    @SerialName("user_chance")
    val userChance: String?,
    @SerialName("user_lottery_code")
    val userLotteryCode: String?,
    @SerialName("luck_wheel_banner")
    val luckWheelBanner: LuckWheelBannerJson?,
    @SerialName("luck_wheel_url")
    val luckWheelUrl: String?,
    @SerialName("user_score")
    val userScore: String?
) : BaseJson<ClubHomePage> {
    override fun toDomainModel(): ClubHomePage {
        // Scores, chances and the needed score stay strings as sent, with no parsing to numbers
        // here. The luck wheel banner keeps only its mobile field.
        return ClubHomePage(
            activeLottery = activeLottery?.toDomainModel(),
            content = content,
            needScoreForChance = needScoreForChance,
            clubQuestions = clubQuestions?.map {
                // Each question keeps its order value as received. The list is not sorted here, so
                // it stays in payload sequence.
                ClubQuestion(
                    content = it.content,
                    order = it.order,
                    title = it.title
                )
            },
            sliders = sliders?.map {
                ClubSlider(
                    image = it.image,
                    link = it.link,
                    title = it.title
                )
            },
            userChance = userChance,
            userLotteryCode = userLotteryCode,
            luckWheelBanner = luckWheelBanner?.let { LuckWheelBanner(it.mobile) },
            luckWheelUrl = luckWheelUrl,
            userScore = userScore
        )
    }
}
