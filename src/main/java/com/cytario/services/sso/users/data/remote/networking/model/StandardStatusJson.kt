package com.cytario.services.sso.users.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.sso.users.domain.entity.StandardStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class StandardStatusJson(
    @SerialName("status_code")
    private val statusCode: String?,
    @SerialName("status_text")
    private val statusText: String?,
) : BaseJson<StandardStatus> {

    override fun toDomainModel(): StandardStatus = StandardStatus(
        statusCode = statusCode,
        statusText = statusText
    )
}
