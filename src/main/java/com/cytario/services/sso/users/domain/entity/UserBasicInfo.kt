/*
 * Holds a user's basic profile, identity, status and referral data as one immutable record that
 * kotlinx.serialization maps to and from JSON, using the SerialName keys in snake case and the
 * property names for the rest.
 */
package com.cytario.services.sso.users.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.services.sso.users.domain.entity.referral.ReferralCodeItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable, but only referredByReferralCode has a default, so with default Json
 * settings each other key must be present in the input, though it may hold null; a missing
 * referred_by_referral_code decodes to null.
 */
@Serializable
data class UserBasicInfo(
    val id: String?,
    @SerialName("first_name")
    val firstName: String?,
    @SerialName("last_name")
    val lastName: String?,
    @SerialName("full_name")
    val fullName: String?,
    val mobile: String?,
    @SerialName("country_code")
    val countryCode: String?,
    val telephone: String?,
    val address: String?,
    @SerialName("national_code")
    val nationalCode: String?,
    val status: Int?,
    @SerialName("status_string")
    val statusString: String?,
    @SerialName("status_level")
    val statusLevel: Int?,
    @SerialName("status_level_string")
    val statusLevelString: String?,
    @SerialName("status_detail")
    val statusDetail: Int?,
    @SerialName("status_detail_string")
    val statusDetailString: String?,
    @SerialName("foreign_national_code")
    val foreignNationalCode: String?,
    @SerialName("is_foreign_national")
    val isForeignNational: Boolean?,
    val birthday: String?,
    val email: String?,
    @SerialName("has_active_card")
    val hasActiveCard: Boolean?,
    @SerialName("standard_status")
    val standardStatus: StandardStatus?,
    @SerialName("default_referral")
    val defaultReferral: ReferralCodeItem?,
    @SerialName("referred_by_referral_code")
    val referredByReferralCode: ReferralCodeItem? = null,
) : BaseDomainModel
