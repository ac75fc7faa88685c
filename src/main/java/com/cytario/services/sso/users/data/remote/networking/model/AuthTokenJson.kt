/*
 * Holds the token fields of a JSON payload, read by kotlinx.serialization under the snake_case
 * keys below, and turns them into the AuthToken domain entity.
 */
package com.cytario.services.sso.users.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.sso.users.domain.entity.AuthToken
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AuthTokenJson(
    @SerialName("token_type") val tokenType:String?,
    @SerialName("expires_in") val expiresIn:String?,
    @SerialName("access_token") val accessToken:String?,
    @SerialName("refresh_token") val refreshToken:String?
) : BaseJson<AuthToken> {
    /**
     * Passes each field across unchanged, so a null value stays null and expiresIn stays a string
     * rather than a number.
     */
    override fun toDomainModel(): AuthToken {
        return AuthToken(
            tokenType = tokenType,
            expiresIn = expiresIn,
            accessToken = accessToken,
            refreshToken = refreshToken
        )
    }
}
