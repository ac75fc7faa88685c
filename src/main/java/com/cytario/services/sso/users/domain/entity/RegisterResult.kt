package com.cytario.services.sso.users.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel

/** Answer to setting the password at the end of sign-up: the new user and its login token. */
data class RegisterResult(
    val message: String?,
    val user: RegisterUserInfo?,
    val token: RegisterUserToken?,
) : BaseDomainModel

data class RegisterUserInfo(
    val id: String?,
    val mobile: String?,
    val countryCode: String?,
) : BaseDomainModel

data class RegisterUserToken(
    val tokenType: String?,
    val expiresIn: String?,
    val accessToken: String?,
    val refreshToken: String?,
) : BaseDomainModel
