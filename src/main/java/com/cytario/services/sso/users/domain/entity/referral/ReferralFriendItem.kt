/*
 * Holds one referred friend's record as a serializable domain model, pairing each numeric status
 * field with a text version of it.
 */
package com.cytario.services.sso.users.domain.entity.referral

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

/**
 * The creation time is carried twice, as the createdAt string and as the createdAtTimestamp
 * number, and nothing here keeps the two in agreement.
 */
@Serializable
data class ReferralFriendItem(
    val referralId: Int?,
    val referralCode: String?,
    val userId: String?,
    val fullName: String?,
    val liteStatus: Int?,
    val liteStatusText: String?,
    val status: Int?,
    val statusText: String?,
    val statusDetails: Int?,
    val statusDetailsText: String?,
    val statusLevel: Int?,
    val statusLevelText: String?,
    val createdAt: String?,
    val createdAtTimestamp: Long?
) : BaseDomainModel
