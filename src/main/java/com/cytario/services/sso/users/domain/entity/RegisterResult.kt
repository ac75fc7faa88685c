package com.cytario.services.sso.users.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

/** Answer to setting the password at the end of sign-up: the new user and its login token. */
@Serializable
data class RegisterResult(
    val message: String?,
    val user: RegisterUserInfo?,
    val token: RegisterUserToken?,
) : BaseDomainModel

@Serializable
data class RegisterUserInfo(
    val id: String?,
    val mobile: String?,
    val countryCode: String?,
) : BaseDomainModel

@Serializable
data class RegisterUserToken(
    val tokenType: String?,
    val expiresIn: String?,
    val accessToken: String?,
    val refreshToken: String?,
) : BaseDomainModel
