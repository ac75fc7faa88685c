/*
 * Serializable request body pairing a nullable password with a required boolean status under
 * explicit JSON names.
 */
package com.cytario.services.sso.users.domain.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LoginPasswordRequest(
    @SerialName("password")
    val password: String?,
    @SerialName("status")
    val status: Boolean,
)
