/*
 * Serializable body naming one address book entry and its whitelist flag, with SMS and Google
 * codes.
 */
package com.cytario.services.lite.addressBook.domain.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Unlike ToggleWhiteListRequest, no field has a default, so each must be passed, though it may be
 * null.
 */
@Serializable
data class ToggleWhitelistAddress(
    @SerialName("address_book_id")
    val addressBookId: String?,
    @SerialName("google_code")
    val googleCode: String?,
    @SerialName("sms_code")
    val smsCode: String?,
    @SerialName("is_whitelist")
    val isWhitelist: String?
)
