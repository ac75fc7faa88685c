/*
 * Serializable login verification payload holding a mobile number with country code, password,
 * code type, device token, code, token, utm source and app store name, all nullable; multi-word
 * fields use snake_case names when encoded.
 */
package com.cytario.services.sso.users.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VerifyLoginOtp(
    val mobile: String?,
    @SerialName("country_code")
    val countryCode: String?,
    val password: String?,
    @SerialName("code_type")
    val codeType: Int?,
    @SerialName("device_token")
    val deviceToken: String?,
    val code: String?,
    val token: String?,
    @SerialName("utm_source")
    val utmSource: String?,
    @SerialName("app_store_name")
    val appStoreName: String?
) : BaseDomainModel {

    /**
     * Secondary constructor for callers that have no utm source: it passes the other eight
     * arguments through unchanged and sets utmSource to null.
     */
    constructor(
        mobile: String?,
        countryCode: String?,
        password: String?,
        codeType: Int?,
        deviceToken: String?,
        code: String?,
        token: String?,
        appStoreName: String?
    ) : this(
        mobile = mobile,
        countryCode = countryCode,
        password = password,
        codeType = codeType,
        deviceToken = deviceToken,
        code = code,
        token = token,
        utmSource = null,
        appStoreName = appStoreName
    )
}
