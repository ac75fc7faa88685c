/*
 * Maps the profile reply to Profile: the message as is, and users through its own mapper, null
 * when absent.
 */
package com.cytario.services.sso.users.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.sso.users.domain.entity.Profile
import kotlinx.serialization.Serializable

@Serializable
data class ProfileJson(
    val message: String?,
    val users: UserProfileJson?,
) : BaseJson<Profile> {
    override fun toDomainModel(): Profile = Profile(message, users?.toDomainModel())
}
