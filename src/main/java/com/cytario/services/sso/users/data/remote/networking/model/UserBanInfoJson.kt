package com.cytario.services.sso.users.data.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.sso.users.domain.entity.UserBanInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserBanInfoJson(
    @SerialName("message") val message: String?,
    @SerialName("ban_reason") val banReason: String?,
    @SerialName("user_id") val userId: Int?
) : BaseJson<UserBanInfo> {
    /**
     * Each value is copied as is, so a null user id reaches the entity unchanged.
     */
    override fun toDomainModel(): BaseDomainModel {
        return UserBanInfo(
            userId = userId,
            message = message,
            banReason = banReason
        )
    }
}
