/*
 * Serializable request carrying a code, a data token, a token and a type.
 */
package com.cytario.services.sso.users.domain.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only type has a default, so code, data_token and token must all appear in decoded JSON.
 */
@Serializable
data class TwoFaSmsVerifyRequest(
    @SerialName("code") val code:String,
    @SerialName("data_token") val dataToken:String,
    val token:String,
    @SerialName("type") val type:String? =""
)
