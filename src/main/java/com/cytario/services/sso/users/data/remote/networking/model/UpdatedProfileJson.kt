/*
 * Holds a serializable updated-profile response and maps it to the domain UpdatedProfile.
 */
package com.cytario.services.sso.users.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.sso.users.domain.entity.profile.UpdatedProfile
import kotlinx.serialization.Serializable

@Serializable
data class UpdatedProfileJson(
    val message: String?,
    val users: UserProfileJson?,
) : BaseJson<UpdatedProfile> {
    /**
     * The nested users profile is converted through its own mapper only when present; otherwise
     * the domain value stays null.
     */
    override fun toDomainModel(): UpdatedProfile = UpdatedProfile(
        message = message,
        users = users?.toDomainModel()
    )
}
