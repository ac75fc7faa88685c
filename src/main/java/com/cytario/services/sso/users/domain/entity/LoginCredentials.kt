package com.cytario.services.sso.users.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/***
 * A data class representing the credentials required for user login.
Attributes:
    countryCode (String): The country code of the mobile number.
    mobile (String): The user's mobile number.
    password (String): The user's password.
 ***/
@Serializable
data class LoginCredentials(
    @SerialName("country_code")
    val countryCode: String,
    val mobile :String,
    val password: String,
) : BaseDomainModel
