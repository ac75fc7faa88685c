/*
 * Maps the club's user score summary from snake_case JSON into UserScoreAssets, keeping every
 * field nullable and unchanged.
 */
package com.cytario.services.club.data.core.club.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.club.domain.club.entities.*
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserScoreAssetsJson(
    @SerialName("available_missions_count") val availableMissionsCount: Int?,
    val symbol: String?,
    @SerialName("symbol_icon") val symbolIcon: String?,
    @SerialName("user_score") val userScore: Int?,
) : BaseJson<UserScoreAssets> {
    /**
     * The arguments are positional, so reordering these fields or the domain constructor's
     * parameters could silently swap the two strings or the two counts.
     */
    override fun toDomainModel() = UserScoreAssets(availableMissionsCount, symbol, symbolIcon, userScore)
}
