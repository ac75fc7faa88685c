package com.cytario.services.sso.users.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.sso.users.domain.entity.Default
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DefaultJson(
    @SerialName("affiliate_id") val affiliateId: String?,
    @SerialName("base_affiliate_receive") val baseAffiliateReceive: String?,
    @SerialName("base_referral_receive") val baseReferralReceive: String?,
    @SerialName("code") val code: String?,
    @SerialName("created_at") val createdAt: String?,
    @SerialName("description") val description: String?,
    @SerialName("device_info") val deviceInfo: String?,
    @SerialName("friends_receive") val friendsReceive: Int?,
    @SerialName("friends_receive_calculated") val friendsReceiveCalculated: String?,
    @SerialName("id") val id: Int?,
    @SerialName("is_default") val isDefault: Boolean?,
    @SerialName("type") val type: Int?,
    @SerialName("type_string") val typeString: String?,
    @SerialName("updated_at") val updatedAt: String?,
    @SerialName("used_count") val usedCount: Int?,
    @SerialName("user_id") val userId: Int?
): BaseJson<Default> {

    /**
     * Copies every field one to one, with no parsing or defaulting. Nulls reach Default unchanged,
     * and timestamps and numeric strings stay strings.
     */
    override fun toDomainModel(): Default {
        // Named arguments keep each value on its matching parameter even if Default's constructor
        // order changes.
        return Default(
            affiliateId = affiliateId,
            baseAffiliateReceive = baseAffiliateReceive,
            baseReferralReceive = baseReferralReceive,
            code = code,
            createdAt = createdAt,
            description = description,
            deviceInfo = deviceInfo,
            friendsReceive = friendsReceive,
            friendsReceiveCalculated = friendsReceiveCalculated,
            id = id,
            isDefault = isDefault,
            type = type,
            typeString = typeString,
            updatedAt = updatedAt,
            usedCount = usedCount,
            userId = userId
        )
    }
}
