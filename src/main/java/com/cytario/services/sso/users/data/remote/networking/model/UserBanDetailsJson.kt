package com.cytario.services.sso.users.data.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.sso.users.domain.entity.UserBanDetails
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserBanDetailsJson(
    @SerialName("message") val message: String,
    @SerialName("banned_by") val bannedBy: Int?,
    @SerialName("banned_by_text") val bannedByText: String?
) : BaseJson<UserBanDetails> {
    /**
     * Named arguments make the changed argument order harmless.
     */
    override fun toDomainModel(): BaseDomainModel {
        return UserBanDetails(
            bannedBy = bannedBy,
            message = message,
            bannedByText = bannedByText
        )
    }
}
