/*
 * Decodes a JSON object whose three snake_case keys hold nullable login-method flags, then copies
 * them into a LoginSecurityConfig domain object.
 */
package com.cytario.services.sso.users.data.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.sso.users.domain.entity.LoginSecurityConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LoginSecurityConfigJson(
    @SerialName("has_login_sms")
    val hasLoginSms: Boolean?,
    @SerialName("has_login_email")
    val hasLoginEmail: Boolean?,
    @SerialName("has_login_google_auth")
    val hasLoginGoogleAuth: Boolean?
) : BaseJson<LoginSecurityConfig>{
    /**
     * Each flag is passed through unchanged, so a null in the JSON stays null in the domain
     * object. The declared return type is BaseDomainModel, so a caller that needs
     * LoginSecurityConfig must cast the result.
     */
    override fun toDomainModel(): BaseDomainModel {
        return LoginSecurityConfig(
            hasLoginSms = hasLoginSms,
            hasLoginEmail = hasLoginEmail,
            hasLoginGoogleAuth = hasLoginGoogleAuth
        )
    }
}
