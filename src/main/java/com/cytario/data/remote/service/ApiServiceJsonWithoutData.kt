/*
 * Describes the same response envelope with no payload field.
 */
package com.cytario.data.remote.service

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The "status_code" key maps to statusCode.
 */
@Serializable
data class ApiServiceJsonWithoutData(
    val success: Boolean?,
    @SerialName("status_code")
    val statusCode: Int?,
    val error:    ApiErrorServiceJson?,
)
