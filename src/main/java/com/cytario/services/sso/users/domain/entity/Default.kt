/*
 * Carries one record of sixteen nullable fields, each mapped by @SerialName to a snake_case key
 * such as "affiliate_id" or "used_count", and marked as a BaseDomainModel. Timestamps and the base
 * receive amounts stay plain strings, and the class does no parsing or conversion of them.
 */
package com.cytario.services.sso.users.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default value, so when decoding, kotlinx.serialization expects every key to be
 * present unless the Json configuration relaxes this. An explicit null is accepted for each field.
 */
@Serializable
data class Default(
    @SerialName("affiliate_id")
    val affiliateId: String?,
    @SerialName("base_affiliate_receive")
    val baseAffiliateReceive: String?,
    @SerialName("base_referral_receive")
    val baseReferralReceive: String?,
    @SerialName("code")
    val code: String?,
    @SerialName("created_at")
    val createdAt: String?,
    @SerialName("description")
    val description: String?,
    @SerialName("device_info")
    val deviceInfo: String?,
    @SerialName("friends_receive")
    val friendsReceive: Int?,
    @SerialName("friends_receive_calculated")
    val friendsReceiveCalculated: String?,
    @SerialName("id")
    val id: Int?,
    @SerialName("is_default")
    val isDefault: Boolean?,
    @SerialName("type")
    val type: Int?,
    @SerialName("type_string")
    val typeString: String?,
    @SerialName("updated_at")
    val updatedAt: String?,
    @SerialName("used_count")
    val usedCount: Int?,
    @SerialName("user_id")
    val userId: Int?
) : BaseDomainModel
