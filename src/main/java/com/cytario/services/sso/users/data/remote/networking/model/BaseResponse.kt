/*
 * Generic envelope for API replies: a success flag, a status code, an optional error and a payload
 * of type T, each of which may be null.
 */
package com.cytario.services.sso.users.data.remote.networking.model

import com.cytario.data.remote.service.ApiErrorServiceJson
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BaseResponse<T>(
    @SerialName("success") val success: Boolean?,
    @SerialName("status_code") val statusCode: Int?,
    @SerialName("error") val error: ApiErrorServiceJson?,
    @SerialName("data") val data: T?
)
