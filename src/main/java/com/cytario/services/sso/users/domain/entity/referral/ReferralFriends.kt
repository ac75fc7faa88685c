package com.cytario.services.sso.users.domain.entity.referral

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

/** One page of the friends who signed up with the user's referral codes. */
@Serializable
data class ReferralFriends(
    val message: String?,
    val currentPage: Int?,
    val lastPage: Int?,
    val totalData: Int?,
    val results: List<ReferralFriendItem>?,
) : BaseDomainModel
