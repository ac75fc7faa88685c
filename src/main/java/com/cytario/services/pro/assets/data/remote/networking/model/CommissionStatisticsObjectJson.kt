/*
 * Deserializes a commission statistics object and maps it to the domain entity. The total
 * commission and the invited-trader count arrive as strings and pass through unchanged. The nested
 * invite type is resolved to an InviteType entry by its numeric index.
 */
package com.cytario.services.pro.assets.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.pro.assets.domain.entity.CommissionStatisticsObject
import com.cytario.services.pro.assets.domain.entity.InviteType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CommissionStatisticsObjectJson(
    @SerialName("total_commission")
    val totalCommission: String?,
    @SerialName("invited_traders_count")
    val invitedTradersCount: String?,
    @SerialName("invite_type")
    val inviteType: InviteTypeObjectJson?,
) : BaseJson<CommissionStatisticsObject> {
    override fun toDomainModel(): CommissionStatisticsObject {
        // The fallback covers both a null invite type object and one whose index is null. An index
        // that matches no entry makes first throw NoSuchElementException.
        return CommissionStatisticsObject(
            totalCommission = totalCommission,
            invitedTradersCount = invitedTradersCount,
            // A missing invite type falls back to index 1
            inviteType = inviteType?.index?.let { index ->
                InviteType.entries.first { it.index == index }
            } ?: InviteType.entries.first { it.index == 1 }
        )
    }
}
