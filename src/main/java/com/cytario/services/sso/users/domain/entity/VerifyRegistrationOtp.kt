/*
 * Serializable registration verification payload holding a country code, mobile number, code and
 * token; unlike the login payload, every field is non-null and required.
 */
package com.cytario.services.sso.users.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VerifyRegistrationOtp(
    @SerialName("country_code")
    val countryCode: String,
    val mobile: String,
    val code: String,
    val token: String
) : BaseDomainModel
