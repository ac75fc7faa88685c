/*
 * Holds a decoded lottery state: the user's club score and chances, the score the lottery needs,
 * its status as a LotteryStatus enum with a display title, and its end time.
 */
package com.cytario.services.club.domain.club.entities

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.services.club.domain.club.entities.enums.LotteryStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is required and non-null except lottery_data, which may be null; scores, chances and
 * end time stay strings, so they need parsing before any comparison.
 */
@Serializable
data class LotteryData(
    @SerialName("message")
    val message: String,
    @SerialName("user_club_score")
    val userClubScore: String,
    @SerialName("user_lottery_chance")
    val userLotteryChance: String,
    @SerialName("user_available_chance")
    val userAvailableChance: String,
    @SerialName("lottery_need_score")
    val lotteryNeedScore: String,
    @SerialName("lottery_status")
    val lotteryStatus: LotteryStatus,
    @SerialName("lottery_status_title")
    val lotteryStatusTitle: String,
    @SerialName("lottery_end_at")
    val lotteryEndAt: String,
    @SerialName("lottery_data")
    val lotteryData: LotteryDataContent?
) : BaseDomainModel
