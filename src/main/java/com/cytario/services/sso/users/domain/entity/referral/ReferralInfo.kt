/*
 * Holds a referral summary, a default referral code, and one page of referral code items with the
 * paging data describing that page.
 */
package com.cytario.services.sso.users.domain.entity.referral

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.new_base.entity.DomainModelList
import kotlinx.serialization.Serializable

/**
 * Every property is nullable; remainingReferralCodes, friendsInvitedCount and perPage are strings
 * while other paging numbers are Int, so callers must convert them.
 */
@Serializable
data class ReferralInfo(
    val message: String?,
    val remainingReferralCodes: String?,
    val defaultReferral: ReferralCodeItem?,
    val defaultReferralCommission: String?,
    val rulesLink: String?,
    val friendsInvitedCount: String?,
    val hasPaginate: Int?,
    val totalData: Int?,
    val currentPage: Int?,
    val from: Int?,
    val to: Int?,
    val firstPageUrl: String?,
    val lastPage: Int?,
    val lastPageUrl: String?,
    val nextPageUrl: String?,
    val prevPageUrl: String?,
    val path: String?,
    val perPage: String?,
    val results: DomainModelList<ReferralCodeItem>?
) : BaseDomainModel
