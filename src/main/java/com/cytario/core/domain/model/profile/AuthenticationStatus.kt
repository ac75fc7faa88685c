/*
 * Holds an authentication status code, its text and a description, with snake_case keys for status
 * code and text.
 */
package com.cytario.core.domain.model.profile

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * LoginProfile passes statusCode to AuthType.fromStatusCode to derive its authType.
 */
@Serializable
data class AuthenticationStatus(
    @SerialName("status_code") val statusCode: Int?,
    @SerialName("status_text") val statusText: String?,
    val description: String?
) : BaseDomainModel
