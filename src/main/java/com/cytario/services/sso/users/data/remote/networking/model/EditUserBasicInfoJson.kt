package com.cytario.services.sso.users.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.sso.users.domain.entity.EditUserBasicInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each SerialName binds a snake_case JSON key to a camelCase property. The status, status level
 * and status detail each come as two properties, a numeric code and its string form.
 */
@Serializable
data class EditUserBasicInfoJson(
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
    @SerialName("has_active_card") val hasActiveCard: Boolean?,
) : BaseJson<EditUserBasicInfo> {

    /**
     * Passes values by name, so a null in the JSON stays null in the entity and nothing is filled
     * in. Adding a field means adding it here, to the constructor above and to EditUserBasicInfo.
     */
    override fun toDomainModel(): EditUserBasicInfo = EditUserBasicInfo(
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
    )
}
