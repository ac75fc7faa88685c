/*
 * Describes an API response envelope made of a success flag, a status code, an error and a typed
 * payload.
 */
package com.cytario.data.remote.service

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseApiJson
import com.cytario.data.remote.BaseJson
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * D only ties the payload type T to a BaseJson of that domain model.
 */
@Serializable
data class ApiServiceJson<D : BaseDomainModel, T : BaseJson<D>>(
    val success: Boolean?,
    @SerialName("status_code")
    val statusCode: Int?,
    val error: ApiErrorServiceJson?,
    val data: T?,
) : BaseApiJson
