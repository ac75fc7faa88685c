/*
 * Serializable response holding an optional message and missions, mapped into the domain
 * DoneMissionsResponse.
 */
package com.cytario.services.club.data.core.club.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.club.domain.club.entities.DoneMissionsResponse
import kotlinx.serialization.Serializable

@Serializable
data class DoneMissionsResponseJson(
    val message: String?,
    val missions: DoneMissionsJson?,
): BaseJson<DoneMissionsResponse> {
    /**
     * Null missions stays null instead of failing; message passes through unchanged.
     */
    override fun toDomainModel(): DoneMissionsResponse =
        DoneMissionsResponse(
            message,
            missions?.toDomainModel(),
        )
}
