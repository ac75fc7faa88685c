package com.cytario.services.pro.user.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.pro.user.domain.entity.MarginExamStatus
import com.cytario.services.pro.user.domain.entity.MarginOrderStatus
import com.cytario.services.pro.user.domain.entity.MarginRulesStatus
import com.cytario.services.pro.user.domain.entity.MarginVideoViewedStatus
import com.cytario.services.pro.user.domain.entity.ProUserInfo
import com.cytario.services.pro.user.domain.entity.ProUserLevel
import com.cytario.services.pro.user.domain.entity.UserOrderStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProUserInfoJson(
    @SerialName("channel_hash")
    val channelHash: String?,
    @SerialName("id")
    val id: String?,
    @SerialName("level")
    val level: ProUserLevelJson?,
    @SerialName("order_status")
    val orderStatus: MarginPrerequisitesJson?,
    @SerialName("margin_order_status")
    val marginOrderStatus: MarginPrerequisitesJson?,
    @SerialName("margin_exam_status")
    val marginExamStatus: MarginPrerequisitesJson?,
    @SerialName("margin_video_viewed")
    val marginVideoViewed: MarginPrerequisitesJson?,
    @SerialName("margin_rules_status")
    val marginRulesStatus: MarginPrerequisitesJson?,
    @SerialName("trade_volume")
    val tradeVolume: String?,
) : BaseJson<ProUserInfo> {

    /**
     * Only index "1" gives the enabled, passed or accepted value. "0", any other string, a null
     * index or a null object all give the off value, so each "0" branch matches its else branch.
     * For example, order_status {"index":"2"} gives DISABLE, and a null margin_exam_status gives
     * NotPassed. The name field is never read here.
     */
    override fun toDomainModel() = ProUserInfo(
        channelHash = channelHash,
        id = id,
        level = level?.toDomainModel(),
        orderStatus = when (orderStatus?.index) {
            "1" -> UserOrderStatus.ENABLE
            "0" -> UserOrderStatus.DISABLE
            else -> UserOrderStatus.DISABLE
        },
        marginOrderStatus = when (marginOrderStatus?.index) {
            "1" -> MarginOrderStatus.Active
            "0" -> MarginOrderStatus.Inactive
            else -> MarginOrderStatus.Inactive
        },
        marginRulesStatus = when (marginRulesStatus?.index) {
            "1" -> MarginRulesStatus.Accepted
            else -> MarginRulesStatus.NotAccepted
        },
        marginVideoViewedStatus = when (marginVideoViewed?.index) {
            "1" -> MarginVideoViewedStatus.Viewed
            else -> MarginVideoViewedStatus.NotViewed
        },
        marginExamStatus = when (marginExamStatus?.index) {
            "1" -> MarginExamStatus.Passed
            "0" -> MarginExamStatus.NotPassed
            else -> MarginExamStatus.NotPassed
        },
        tradeVolume = tradeVolume
    )
}
