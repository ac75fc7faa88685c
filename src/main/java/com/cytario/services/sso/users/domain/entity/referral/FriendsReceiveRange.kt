/*
 * Serializable response; the item list, its elements, the message and baseReferralReceive may all
 * be null.
 */
package com.cytario.services.sso.users.domain.entity.referral

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class  FriendsReceiveRange (
    val message: String?,
    val friendsReceiveRange: List<ReferralCodeItem?>?,
    val baseReferralReceive: String?
): BaseDomainModel
