/*
 * Request body for toggling the whitelist, with SMS and Google codes and a status, each sent under
 * a snake_case key.
 */
package com.cytario.services.lite.addressBook.domain.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All fields default to null.
 */
@Serializable
data class ToggleWhiteListRequest(
    @SerialName("sms_code")
    val smsCode: String? = null,
    @SerialName("google_code")
    val googleCode: String? = null,
    @SerialName("status")
    val status: String? = null
)
