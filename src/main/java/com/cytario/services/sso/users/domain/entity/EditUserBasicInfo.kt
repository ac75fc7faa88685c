/*
 * Holds a user's editable profile as a serializable value: names, contact details, national or
 * foreign identity codes, birthday, email, a card flag, and three status codes each paired with a
 * string form, all under snake_case JSON keys.
 */
package com.cytario.services.sso.users.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable but has no default, so kotlinx.serialization expects each key in
 * decoded input, with an explicit null allowed, unless the Json instance treats absent keys as
 * null.
 */
@Serializable
data class EditUserBasicInfo(
    @SerialName("id") val id: String?,
    @SerialName("first_name") val firstName: String?,
    @SerialName("last_name") val lastName: String?,
    @SerialName("full_name") val fullName: String?,
    @SerialName("mobile") val mobile: String?,
    @SerialName("country_code") val countryCode: String?,
    @SerialName("telephone") val telephone: String?,
    @SerialName("address") val address: String?,
    @SerialName("national_code") val nationalCode: String?,
    @SerialName("status") val status: Int?,
    @SerialName("status_string") val statusString: String?,
    @SerialName("status_level") val statusLevel: Int?,
    @SerialName("status_level_string") val statusLevelString: String?,
    @SerialName("status_detail") val statusDetail: Int?,
    @SerialName("status_detail_string") val statusDetailString: String?,
    @SerialName("foreign_national_code") val foreignNationalCode: String?,
    @SerialName("is_foreign_national") val isForeignNational: Boolean?,
    @SerialName("birthday") val birthday: String?,
    @SerialName("email") val email: String?,
    @SerialName("has_active_card") val hasActiveCard: Boolean?
):BaseDomainModel
