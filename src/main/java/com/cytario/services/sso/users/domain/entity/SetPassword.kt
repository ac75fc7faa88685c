/*
 * Serializable set-password payload that joins mobile, country code, token and new password with a
 * device token, app store name and referral code.
 */
package com.cytario.services.sso.users.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is a non-null string with no default, so each must be present, and four of them map
 * to snake_case JSON keys.
 */
@Serializable
data class SetPassword
    (
    val mobile: String,
    @SerialName("country_code")
    val countryCode: String,
    val token: String,
    val password: String,

    @SerialName("device_token")
    val deviceToken: String,

    @SerialName("app_store_name")
    val appStoreName: String,

    @SerialName("referral_code")
    val referralCode: String,
) : BaseDomainModel
