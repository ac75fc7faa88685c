/*
 * Models a serializable token bundle, nested in AuthenticatedUser, whose properties map to
 * snake_case JSON keys.
 */
package com.cytario.services.sso.users.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * expiresIn is typed as String rather than a number, and any field may be null.
 */
@Serializable
data class AuthToken(
    @SerialName("token_type")
    val tokenType: String?,
    @SerialName("expires_in")
    val expiresIn: String?,
    @SerialName("access_token")
    val accessToken: String?,
    @SerialName("refresh_token")
    val refreshToken: String?
): BaseDomainModel
