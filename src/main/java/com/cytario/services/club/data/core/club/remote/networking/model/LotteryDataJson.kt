package com.cytario.services.club.data.core.club.remote.networking.model

import com.cytario.util.common.DateUtil
import com.cytario.data.remote.BaseJson
import com.cytario.services.club.domain.club.entities.LotteryData
import com.cytario.services.club.domain.club.entities.enums.LotteryStatus
import com.cytario.util.common.ext.orFallback
import com.cytario.util.common.ext.orPlaceholder
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The status stays a raw string during decoding and is only matched against LotteryStatus during
 * conversion, so an unrecognised value cannot fail decoding. The end time is also a string and is
 * read as a Long only then: "123" becomes 123, while "12.5" or "abc" becomes null.
 */
@Serializable
data class LotteryDataJson(
    val message: String?,
    @SerialName("user_club_score") val userClubScore: String?,
    @SerialName("user_lottery_chance") val userLotteryChance: String?,
    @SerialName("user_available_chance") val userAvailableChance: String?,
    @SerialName("lottery_need_score") val lotteryNeedScore: String?,
    @SerialName("lottery_status") val lotteryStatus: String?,
    @SerialName("lottery_status_title") val lotteryStatusTitle: String?,
    @SerialName("lottery_end_at") val lotteryEndAt: String?,
    @SerialName("lottery_data") val lotteryData: LotteryDataContentJson?,
) : BaseJson<LotteryData> {
    /**
     * Text fields fall back to "-" for display. A status value not found in
     * LotteryStatus.allStatuses maps to UNKNOWN rather than throwing. A non-numeric or absent end
     * time reaches formatDateTime as null, and missing nested data stays null.
     */
    override fun toDomainModel() = LotteryData(
        message = message.orPlaceholder("-"),
        userClubScore = userClubScore.orFallback("-"),
        userLotteryChance = userLotteryChance.orFallback("-"),
        userAvailableChance = userAvailableChance.orFallback("-"),
        lotteryNeedScore = lotteryNeedScore.orFallback("-"),
        lotteryStatus = LotteryStatus.allStatuses.firstOrNull { it.value == lotteryStatus } ?: LotteryStatus.UNKNOWN,
        lotteryStatusTitle = lotteryStatusTitle.orPlaceholder("-"),
        lotteryData = lotteryData?.toDomainModel(),
        lotteryEndAt = DateUtil.formatDateTime(lotteryEndAt?.toLongOrNull())
    )
}
