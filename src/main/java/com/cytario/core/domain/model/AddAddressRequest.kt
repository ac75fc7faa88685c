/*
 * Serializable body for adding an address, in which step is a plain String rather than a typed
 * value.
 */
package com.cytario.core.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AddAddressRequest(
    val step: String?,
    val title: String?,
    @SerialName("cryptocurrency_id")
    val id: String?,
    val address: String?,
    val network: String?,
    val memo: String?,
    @SerialName("is_whitelist")
    val isWhitelist: String?,
    val type: String?,
    @SerialName("google_code")
    val googleCode: String? = null,
    @SerialName("sms_code")
    val smsCode: String? = null,
)
