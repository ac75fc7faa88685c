package com.cytario.services.sso.users.domain.entity.referral

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

/**
 * Every field is nullable, so decoding accepts payloads that omit any of them; counts and amounts
 * stay strings and need parsing before arithmetic.
 */
@Serializable
data class ReferralCodeItem(
    val id: String?,
    val code: String?,
    val selfReceive: String?,
    val friendsReceive: String?,
    val isDefault: Boolean?,
    val description: String?,
    val invitedUsersCount: String?,
    /** What the code has earned (the referral commissions, joined in by the invite codes tab). */
    val commission: String? = null,
) : BaseDomainModel {
    fun withNewCommission(commission: String?) = copy(commission = commission)
}

/** The invite screens name a referral code item ReferralItem. */
typealias ReferralItem = ReferralCodeItem
