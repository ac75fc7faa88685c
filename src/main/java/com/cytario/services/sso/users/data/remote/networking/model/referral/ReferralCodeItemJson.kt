package com.cytario.services.sso.users.data.remote.networking.model.referral

import com.cytario.data.remote.BaseJson
import com.cytario.services.sso.users.domain.entity.referral.ReferralCodeItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The amount fields and invitedUsersCount are declared as String, so they stay text here and are
 * never parsed as numbers.
 */
@Serializable
data class ReferralCodeItemJson(
    val id: String?,
    val code: String?,
    @SerialName("self_receive") val selfReceive: String?,
    @SerialName("friends_receive") val friendsReceive: String?,
    @SerialName("is_default") val isDefault: Boolean?,
    val description: String?,
    @SerialName("invited_users_count") val invitedUsersCount: String?
) : BaseJson<ReferralCodeItem> {
    override fun toDomainModel(): ReferralCodeItem {
        // Copies each field one for one, with no validation or fallback values.
        return ReferralCodeItem(
            id = id,
            code = code,
            selfReceive = selfReceive,
            friendsReceive = friendsReceive,
            isDefault = isDefault,
            description = description,
            invitedUsersCount = invitedUsersCount
        )
    }
}
