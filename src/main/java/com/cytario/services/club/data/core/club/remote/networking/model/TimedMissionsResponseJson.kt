/*
 * Decodes the timed missions response and maps it to TimedMissionsResponse.
 */
package com.cytario.services.club.data.core.club.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.club.domain.club.entities.*
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TimedMissionsResponseJson(
    val message: String?,
    val missions: List<ClubMissionJson>?,
) : BaseJson<TimedMissionsResponse> {
    override fun toDomainModel() = TimedMissionsResponse(message, missions?.map { it.toDomainModel() })
}
