/*
 * Models the club home page response decoded by kotlinx.serialization, bundling lottery, question,
 * slider, luck wheel and user score data.
 */
package com.cytario.services.club.domain.club.entities

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Scores, chances and the lottery code arrive as strings rather than numbers, the questions key
 * maps to clubQuestions, and every field accepts a JSON null.
 */
@Serializable
data class ClubHomePage(
    @SerialName("active_lottery") val activeLottery: ActiveLottery?,
    @SerialName("content") val content: String?,
    @SerialName("need_score_for_chance") val needScoreForChance: String?,
    @SerialName("questions") val clubQuestions: List<ClubQuestion>?,
    @SerialName("sliders") val sliders: List<ClubSlider>?,
    @SerialName("user_chance") val userChance: String?,
    @SerialName("user_lottery_code") val userLotteryCode: String?,
    @SerialName("luck_wheel_banner") val luckWheelBanner: LuckWheelBanner?,
    @SerialName("luck_wheel_url") val luckWheelUrl: String?,
    @SerialName("user_score") val userScore: String?,
) : BaseDomainModel
