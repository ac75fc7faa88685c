/*
 * Maps one page of the referral friends reply, with its paging numbers read from snake_case keys,
 * to ReferralFriends.
 */
package com.cytario.services.sso.users.data.remote.networking.model.referral

import com.cytario.data.remote.BaseJson
import com.cytario.services.sso.users.domain.entity.referral.ReferralFriendItem
import com.cytario.services.sso.users.domain.entity.referral.ReferralFriends
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReferralFriendsJson(
    val message: String?,
    @SerialName("current_page") val currentPage: Int?,
    @SerialName("last_page") val lastPage: Int?,
    @SerialName("total_data") val totalData: Int?,
    val results: List<ReferralFriendItemJson>?,
) : BaseJson<ReferralFriends> {
    /**
     * Each item's mapped result is cast to ReferralFriendItem, which throws on any other type; a
     * missing results list stays null.
     */
    override fun toDomainModel(): ReferralFriends =
        ReferralFriends(message, currentPage, lastPage, totalData, results?.map { it.toDomainModel() as ReferralFriendItem })
}
