package com.cytario.services.sso.users.data.remote.networking.model.referral

import com.cytario.data.remote.BaseJson
import com.cytario.services.sso.users.domain.entity.referral.ReferralFriendItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property maps to an explicit snake_case key, so renaming a Kotlin property leaves the wire
 * format unchanged. Changing a SerialName changes the wire format.
 */
@Serializable
data class ReferralFriendItemJson(
    @SerialName("referral_id") val referralId: Int?,
    @SerialName("referral_code") val referralCode: String?,
    @SerialName("user_id") val userId: String?,
    @SerialName("full_name") val fullName: String?,
    @SerialName("lite_status") val liteStatus: Int?,
    @SerialName("lite_status_text") val liteStatusText: String?,
    @SerialName("status") val status: Int?,
    @SerialName("status_text") val statusText: String?,
    @SerialName("status_details") val statusDetails: Int?,
    @SerialName("status_details_text") val statusDetailsText: String?,
    @SerialName("status_level") val statusLevel: Int?,
    @SerialName("status_level_text") val statusLevelText: String?,
    @SerialName("created_at") val createdAt: String?,
    @SerialName("created_at_timestamp") val createdAtTimestamp: Long?,
) : BaseJson<ReferralFriendItem> {
    /**
     * A straight field-for-field copy. Status codes are not translated, labels are not checked
     * against their codes, and nulls pass through, so callers must handle any missing value.
     */
    override fun toDomainModel(): ReferralFriendItem {
        return ReferralFriendItem(
            referralId = referralId,
            referralCode = referralCode,
            userId = userId,
            fullName = fullName,
            liteStatus = liteStatus,
            liteStatusText = liteStatusText,
            status = status,
            statusText = statusText,
            statusDetails = statusDetails,
            statusDetailsText = statusDetailsText,
            statusLevel = statusLevel,
            statusLevelText = statusLevelText,
            createdAt = createdAt,
            createdAtTimestamp = createdAtTimestamp,
        )
    }
}
