/*
 * Deserializes a JSON response holding an optional message and a user object read from the "users"
 * key, and maps both into the UserBasicInformation domain model.
 */
package com.cytario.services.sso.users.data.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.sso.users.domain.entity.UserBasicInformation
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserBasicInformationJson(
    val message:String?,
    @SerialName(value = "users")
    val user:UserBasicInfoJson?
):BaseJson<UserBasicInformation>{
    override fun toDomainModel(): BaseDomainModel {
        // A missing user gives null info instead of failing, so the message is still returned.
        val info = user?.toDomainModel()
        return UserBasicInformation(
            message,info
        )
    }

}
