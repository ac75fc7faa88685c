/*
 * Serializable profile payload whose eleven fields are all nullable, with @SerialName mapping
 * multi-word properties to snake_case JSON keys such as first_name.
 */
package com.cytario.services.sso.users.domain.entity.profile

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default value, so decoding with kotlinx.serialization expects every key to be
 * present, though each one may be null.
 */
@Serializable
data class ProfileUpdate(
    @SerialName("first_name")
    val firstName: String?,
    @SerialName("last_name")
    val lastName: String?,
    @SerialName("national_code")
    val nationalCode: String?,
    val birthday: String?,
    val telephone: String?,
    @SerialName("foreign_national_code")
    val foreignNationalCode: String?,
    @SerialName("father_name")
    val fatherName: String?,
    val address: String?,
    @SerialName("postal_code")
    val postalCode: String?,
    @SerialName("province_id")
    val provinceId: Int?,
    @SerialName("city_id")
    val cityId: Int?
) : BaseDomainModel
