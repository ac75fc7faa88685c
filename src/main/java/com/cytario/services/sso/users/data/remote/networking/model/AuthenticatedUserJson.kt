package com.cytario.services.sso.users.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.sso.users.domain.entity.AuthToken
import com.cytario.services.sso.users.domain.entity.AuthenticatedUser
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All fields are nullable, so a response that omits any key still decodes instead of failing.
 */
@Serializable
data class AuthenticatedUserJson(
    @SerialName("id") val id:String?,
    @SerialName("status") val status:Int?,
    @SerialName("status_text") val statusText:String?,
    @SerialName("status_level") val statusLevel:Int?,
    @SerialName("status_level_text") val statusLevelText:String?,
    @SerialName("status_detail") val statusDetail:Int?,
    @SerialName("status_detail_text") val statusDetailText:String?,
    @SerialName("token") val token:AuthTokenJson?
): BaseJson<AuthenticatedUser> {

    /**
     * Status codes and their texts pass through as sent, with no check that they agree.
     */
    override fun toDomainModel(): AuthenticatedUser {
        return AuthenticatedUser(
            id = id,
            status = status,
            statusText = statusText,
            statusLevel = statusLevel,
            statusLevelText = statusLevelText,
            statusDetail = statusDetail,
            statusDetailText = statusDetailText,
            token = token?.let {
                AuthToken(
                    tokenType = it.tokenType,
                    expiresIn = it.expiresIn,
                    accessToken = it.accessToken,
                    refreshToken = it.refreshToken
                )
            }
        )
    }
}
