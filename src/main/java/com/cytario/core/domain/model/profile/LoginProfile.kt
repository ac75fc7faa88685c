package com.cytario.core.domain.model.profile

import com.cytario.core.domain.model.auth.AuthType
import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Domain model for the login profile.
 */
@Serializable
data class LoginProfile(
    @SerialName("authentication_status")
    val authenticationStatus: AuthenticationStatus? = null,
    @SerialName("default_referral_code")
    val defaultReferralCode: String? = null,
    val mobile: String? = null,
    val email: String? = null,
    val name: String? = null,
    @SerialName("fname")
    val firstName: String? = null,
    @SerialName("lname")
    val lastName: String? = null,
    val birthday: String? = null,
    @SerialName("sso_user_id")
    val ssoUserId: String? = null,

    // Not serialized; derived from the status code, mobile and name.
    @Transient
    val authType: AuthType = AuthType.fromStatusCode(
        authenticationStatus?.statusCode,
        mobile,
        name
    )
)  : BaseDomainModel
