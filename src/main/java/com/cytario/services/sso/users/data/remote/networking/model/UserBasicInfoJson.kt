/*
 * Decodes a user's basic profile from JSON with kotlinx.serialization and converts it into the
 * UserBasicInfo domain entity. Every scalar field is nullable and is handed to the domain object
 * unchanged. Only the three nested objects need converting: the standard status is rebuilt field
 * by field, and both referral objects reuse ReferralCodeItemJson's own conversion. Conversion is
 * one stateless call made after decoding.
 */
package com.cytario.services.sso.users.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.sso.users.domain.entity.referral.ReferralCodeItem
import com.cytario.services.sso.users.data.remote.networking.model.referral.ReferralCodeItemJson
import com.cytario.services.sso.users.domain.entity.StandardStatus
import com.cytario.services.sso.users.domain.entity.UserBasicInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserBasicInfoJson(
    @SerialName("id") val id: String?,
    @SerialName("first_name") val firstName: String?,
    @SerialName("last_name") val lastName: String?,
    @SerialName("full_name") val fullName: String?,
    val mobile: String?,
    @SerialName("country_code") val countryCode: String?,
    val telephone: String?,
    val address: String?,
    @SerialName("national_code") val nationalCode: String?,
    val status: Int?,
    @SerialName("status_string") val statusString: String?,
    @SerialName("status_level") val statusLevel: Int?,
    @SerialName("status_level_string") val statusLevelString: String?,
    @SerialName("status_detail") val statusDetail: Int?,
    @SerialName("status_detail_string") val statusDetailString: String?,
    @SerialName("foreign_national_code") val foreignNationalCode: String?,
    @SerialName("is_foreign_national") val isForeignNational: Boolean?,
    val birthday: String?,
    val email: String?,
    @SerialName("has_active_card") val hasActiveCard: Boolean?,
    @SerialName("standard_status") val standardStatus: StandardStatusJson?,
    @SerialName("default_referral") val defaultReferral: ReferralCodeItemJson?,
    @SerialName("referred_by_referral_code") val referredByReferralCode: ReferralCodeItemJson? = null,
) : BaseJson<UserBasicInfo> {
    /**
     * Does no validation or defaulting, so a null or missing value in the payload stays null in
     * the domain object.
     */
    override fun toDomainModel(): UserBasicInfo {
        // StandardStatus is built by copying statusCode and statusText directly, not through a
        // conversion method, so a null status object gives a null standardStatus.
        val domainModelStandardStatus = standardStatus?.let { statusJson ->
            StandardStatus(
                statusCode = statusJson.statusCode,
                statusText = statusJson.statusText
            )
        }
        // A null referral object stays null rather than becoming an empty ReferralCodeItem.
        val domainModelDefaultReferral: ReferralCodeItem? = defaultReferral?.let { referralJson ->
            referralJson.toDomainModel()
        }
        // Only this nested object has a default, so a payload that omits
        // "referred_by_referral_code" still decodes and this stays null. It reuses the referral
        // JSON type, so it maps to the same ReferralCodeItem domain type.
        val domainModelReferredByReferralCode: ReferralCodeItem? = referredByReferralCode?.let { referralCodeJson ->
            referralCodeJson.toDomainModel()
        }

        // Nested fields take the converted locals above, and every other field is copied as-is.
        // For example, a status of 2 with statusString "x" keeps both values without parsing or
        // checking that they agree.
        return UserBasicInfo(
            id = id,
            firstName = firstName,
            lastName = lastName,
            fullName = fullName,
            mobile = mobile,
            countryCode = countryCode,
            telephone = telephone,
            address = address,
            nationalCode = nationalCode,
            status = status,
            statusString = statusString,
            statusLevel = statusLevel,
            statusLevelString = statusLevelString,
            statusDetail = statusDetail,
            statusDetailString = statusDetailString,
            foreignNationalCode = foreignNationalCode,
            isForeignNational = isForeignNational,
            birthday = birthday,
            email = email,
            hasActiveCard = hasActiveCard,
            standardStatus = domainModelStandardStatus,
            defaultReferral = domainModelDefaultReferral,
            referredByReferralCode = domainModelReferredByReferralCode,
        )
    }
}
