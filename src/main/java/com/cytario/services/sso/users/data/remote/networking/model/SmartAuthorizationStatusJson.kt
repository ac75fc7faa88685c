/*
 * Deserializes a smart-authorization status and converts it into a SmartAuthorizationStatus domain
 * entity with the same message and flag.
 */
package com.cytario.services.sso.users.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.sso.users.domain.entity.SmartAuthorizationStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SmartAuthorizationStatusJson(
    val message: String?,
    @SerialName("is_enabled")
    val isEnabled: Int?
) : BaseJson<SmartAuthorizationStatus> {

    override fun toDomainModel(): SmartAuthorizationStatus =
        SmartAuthorizationStatus(message, isEnabled)
}
