/*
 * Holds a serializable two-factor authentication response and maps it to the domain
 * TwoFactorAuthentication.
 */
package com.cytario.services.sso.users.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.sso.users.domain.entity.TwoFactorAuthentication
import kotlinx.serialization.Serializable

@Serializable
data class TwoFactorAuthenticationJson(
    val message: String? = null,
    val user: AuthenticatedUserJson? = null,
) : BaseJson<TwoFactorAuthentication> {
    /**
     * Both fields default to null, so either may be absent; the nested user is converted only when
     * present.
     */
    override fun toDomainModel(): TwoFactorAuthentication = TwoFactorAuthentication(
        message = message,
        user = user?.toDomainModel(),
    )
}
