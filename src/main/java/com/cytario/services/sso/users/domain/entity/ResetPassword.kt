/*
 * Serializable reset payload with mobile, country code, token and a new password entered twice.
 */
package com.cytario.services.sso.users.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Two fields use snake_case JSON keys through SerialName, and the rest keep their property names.
 */
@Serializable
data class ResetPassword
    (
    val mobile: String,
    @SerialName("country_code")
    val countryCode: String,
    val token: String,
    val password: String,
    @SerialName("password_confirmation")
    val passwordConfirmation: String
) : BaseDomainModel
