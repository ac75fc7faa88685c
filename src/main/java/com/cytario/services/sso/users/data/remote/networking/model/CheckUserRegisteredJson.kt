/*
 * Holds a JSON reply with a message and an is_registered flag, and maps both into a
 * CheckUserRegistered domain model.
 */
package com.cytario.services.sso.users.data.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.sso.users.domain.entity.CheckUserRegistered
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CheckUserRegisteredJson(
    val message: String?,
    @SerialName("is_registered") val isRegistered: Boolean?
) : BaseJson<CheckUserRegistered> {
    /**
     * Both nullable values pass through without defaults or conversion.
     */
    override fun toDomainModel(): BaseDomainModel = CheckUserRegistered(
        message = message,
        isRegistered = isRegistered
    )
}
