/*
 * Serializable domain model with three nullable login-method flags (SMS, email, Google auth), each
 * mapped to a snake_case JSON key.
 */
package com.cytario.services.sso.users.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Null is kept distinct from false for every flag.
 */
@Serializable
data class LoginSecurityConfig(
    @SerialName("has_login_sms")
    val hasLoginSms: Boolean?,
    @SerialName("has_login_email")
    val hasLoginEmail: Boolean?,
    @SerialName("has_login_google_auth")
    val hasLoginGoogleAuth: Boolean?,
):BaseDomainModel
