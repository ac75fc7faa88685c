/*
 * Carries a mobile number, country code, password and numeric code type as a serializable domain
 * model.
 */
package com.cytario.services.sso.users.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON keys for the two camelCase fields are country_code and code_type.
 */
@Serializable
data class TwoFaAuthOtp (
    val mobile: String?,
    @SerialName("country_code") val countryCode: String?,
    val password:String?,
    @SerialName("code_type")val codeType:Int?
) : BaseDomainModel
