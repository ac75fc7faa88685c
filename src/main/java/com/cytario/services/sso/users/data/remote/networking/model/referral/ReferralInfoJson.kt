/*
 * Holds a referral summary decoded by kotlinx.serialization and turns it into the ReferralInfo
 * domain model. Every field is nullable, so a JSON null for any key is accepted. The mapper passes
 * scalar values through unchanged and converts only the nested referral items with their own
 * mappers.
 */
package com.cytario.services.sso.users.data.remote.networking.model.referral

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.data.remote.toDomainModelList
import com.cytario.services.sso.users.domain.entity.referral.ReferralInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Snake-case keys are mapped through SerialName; properties without it, such as message, from, to,
 * path and results, use their Kotlin names as JSON keys.
 */
@Serializable
data class ReferralInfoJson(
	val message: String?,
	@SerialName("remaining_referral_codes") val remainingReferralCodes: String?,
	@SerialName("default_referral") val defaultReferral: ReferralCodeItemJson?,
	@SerialName("default_referral_commission") val defaultReferralCommission: String?,
	@SerialName("rules_link") val rulesLink: String?,
	@SerialName("friends_invited_count") val friendsInvitedCount: String?,
	@SerialName("has_paginate") val hasPaginate: Int?,
	@SerialName("total_data") val totalData: Int?,
	@SerialName("current_page") val currentPage: Int?,
	val from: Int?,
	val to: Int?,
	@SerialName("first_page_url") val firstPageUrl: String?,
	@SerialName("last_page") val lastPage: Int?,
	@SerialName("last_page_url") val lastPageUrl: String?,
	@SerialName("next_page_url") val nextPageUrl: String?,
	@SerialName("prev_page_url") val prevPageUrl: String?,
	val path: String?,
	@SerialName("per_page") val perPage: String?,
	val results: List<ReferralCodeItemJson>?,
) : BaseJson<ReferralInfo> {
	/**
	 * The declared return type is BaseDomainModel, so callers must cast to reach ReferralInfo
	 * fields; a null defaultReferral or results stays null rather than becoming an empty value.
	 */
	override fun toDomainModel(): BaseDomainModel {
		return ReferralInfo(
			message = message,
			remainingReferralCodes = remainingReferralCodes,
			defaultReferral = defaultReferral?.toDomainModel(),
			defaultReferralCommission = defaultReferralCommission,
			rulesLink = rulesLink,
			friendsInvitedCount = friendsInvitedCount,
			hasPaginate = hasPaginate,
			totalData = totalData,
			currentPage = currentPage,
			from = from,
			to = to,
			firstPageUrl = firstPageUrl,
			lastPage = lastPage,
			lastPageUrl = lastPageUrl,
			nextPageUrl = nextPageUrl,
			prevPageUrl = prevPageUrl,
			path = path,
			perPage = perPage,
			results = results?.toDomainModelList(),
		)
	}
}
