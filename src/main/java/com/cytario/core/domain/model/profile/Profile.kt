/*
 * Holds a user profile decoded with kotlinx.serialization, mapping snake_case and short JSON keys
 * onto readable properties, all optional. authType is never read from input; it is computed at
 * construction from the nested status code, mobile and name. The raw whitelist string becomes a
 * WhitelistStatus on each read, and toLoginProfile copies every field but whitelist into a
 * LoginProfile.
 */
package com.cytario.core.domain.model.profile

import com.cytario.core.domain.model.auth.AuthType
import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class Profile constructor(
    @SerialName("authentication_status")
    val authenticationStatus: AuthenticationStatus? = null,
    @SerialName("default_referral_code")
    val defaultReferralCode: String? = null,
    val mobile: String? = null,
    @SerialName("whitelist_status")
    val whitelist: String? = null,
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
        statusCode = authenticationStatus?.statusCode,
        mobileNumber = mobile,
        name = name,
    ),
) : BaseDomainModel {

    /**
     * Only the exact string "1" means activated; null, "0", "true" or any other value gives
     * DeActivated.
     */
    val whitelistStatus
        get() = if (whitelist == "1") WhitelistStatus.Activated else WhitelistStatus.DeActivated

    companion object
}

/**
 * authType is passed as already computed, so LoginProfile keeps the value derived here.
 */
fun Profile.toLoginProfile(): LoginProfile {
    return LoginProfile(
        authenticationStatus = authenticationStatus,
        defaultReferralCode = defaultReferralCode,
        mobile = mobile,
        email = email,
        name = name,
        firstName = firstName,
        lastName = lastName,
        birthday = birthday,
        ssoUserId = ssoUserId,
        authType = authType,
    )
}
