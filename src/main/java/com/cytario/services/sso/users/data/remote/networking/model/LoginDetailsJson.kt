/*
 * Decodes a login response, a message plus a nested user, and flattens it into LoginDetails,
 * building the nested user and config domain objects inline.
 */
package com.cytario.services.sso.users.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.sso.users.domain.entity.LoginDetails
import com.cytario.services.sso.users.domain.entity.LoginSecurityConfig
import com.cytario.services.sso.users.domain.entity.UserLoginDetails
import kotlinx.serialization.Serializable

/**
 * Keys match property names directly, with no SerialName on them.
 */
@Serializable
data class LoginDetailsJson(
    val message: String,
    val user: UserLoginDetailsJson
) : BaseJson<LoginDetails> {
    /**
     * A null config stays null through the safe call. Otherwise its three flags are passed by
     * position, so their order must match LoginSecurityConfig's constructor.
     */
    override fun toDomainModel(): LoginDetails = LoginDetails(
        message = message,
        user = UserLoginDetails(
            id = user.id,
            mobile = user.mobile,
            countryCode = user.countryCode,
            config = user.config?.run { LoginSecurityConfig(hasLoginSms, hasLoginEmail, hasLoginGoogleAuth) },
            email = user.email
        )
    )
}
