/*
 * Holds the token part of a registration response and copies its four fields unchanged into a
 * RegisterUserToken.
 */
package com.cytario.services.sso.users.data.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.sso.users.domain.entity.RegisterUserToken

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key token fills tokenType, and expiresIn stays a string both here and in the domain
 * object, with no numeric parsing in this mapping.
 */
@Serializable
data class RegisterUserTokenJson(
    @SerialName("token") val tokenType: String?,
    @SerialName("expires_in") val expiresIn: String?,
    @SerialName("access_token") val accessToken: String?,
    @SerialName("refresh_token") val refreshToken: String?,
) : BaseJson<RegisterUserToken> {
    override fun toDomainModel(): BaseDomainModel = RegisterUserToken(
        tokenType = tokenType,
        expiresIn = expiresIn,
        accessToken = accessToken,
        refreshToken = refreshToken,
    )
}
