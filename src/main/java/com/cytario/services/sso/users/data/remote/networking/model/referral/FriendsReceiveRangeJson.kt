/*
 * Deserializes a referral payload whose snake_case keys friends_receive_range and
 * base_referral_receive fill the camelCase properties, then converts it to FriendsReceiveRange.
 */
package com.cytario.services.sso.users.data.remote.networking.model.referral

import com.cytario.data.remote.BaseJson
import com.cytario.services.sso.users.domain.entity.referral.FriendsReceiveRange
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FriendsReceiveRangeJson(
    val message: String?,
    @SerialName("friends_receive_range")
    val friendsReceiveRange: List<ReferralCodeItemJson>?,
    @SerialName("base_referral_receive")
    val baseReferralReceive: String?
) : BaseJson<FriendsReceiveRange> {
    /**
     * Each list entry is converted on its own; a null list gives a null friendsReceiveRange, and
     * an empty list gives an empty one.
     */
    override fun toDomainModel(): FriendsReceiveRange {
        return FriendsReceiveRange(
            message = message,
            baseReferralReceive = baseReferralReceive,
            friendsReceiveRange = friendsReceiveRange?.map { it.toDomainModel() }
        )
    }
}
