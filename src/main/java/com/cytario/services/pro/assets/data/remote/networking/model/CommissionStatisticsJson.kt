/*
 * Deserializes a response holding an optional message and optional commission statistics, then
 * maps both into the CommissionStatistics domain entity.
 */
package com.cytario.services.pro.assets.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.pro.assets.domain.entity.CommissionStatistics
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CommissionStatisticsJson(
    val message: String?,
    @SerialName("commission_statistics")
    val commissionStatistics: CommissionStatisticsObjectJson?,
) : BaseJson<CommissionStatistics> {
    /**
     * A null statistics object stays null in the domain entity rather than being mapped.
     */
    override fun toDomainModel(): CommissionStatistics {
        return CommissionStatistics(
            message = message,
            commissionStatistics = commissionStatistics?.toDomainModel()
        )
    }
}
