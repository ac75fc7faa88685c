/*
 * Maps a decoded registration response into a RegisterResult, passing the message through and
 * converting the nested user and token when present.
 */
package com.cytario.services.sso.users.data.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.sso.users.domain.entity.RegisterResult
import com.cytario.services.sso.users.domain.entity.RegisterUserInfo
import com.cytario.services.sso.users.domain.entity.RegisterUserToken

import kotlinx.serialization.Serializable

@Serializable
data class RegisterResultJson(
    val message: String?,
    val user: RegisterUserInfoJson?,
    val token: RegisterUserTokenJson?,
) : BaseJson<RegisterResult> {
    override fun toDomainModel(): BaseDomainModel =
        RegisterResult(
            message = message,
            user = user?.let { RegisterUserInfo(id = it.id, mobile = it.mobile, countryCode = it.countryCode) },
            token = token?.let {
                RegisterUserToken(
                    tokenType = it.tokenType,
                    expiresIn = it.expiresIn,
                    accessToken = it.accessToken,
                    refreshToken = it.refreshToken,
                )
            },
        )
}
