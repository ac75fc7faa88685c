/*
 * Deserializes a status code and status text pair and maps them field for field into a
 * StandardStatus domain entity.
 */
package com.cytario.services.sso.users.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.sso.users.domain.entity.StandardStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StandardStatusJson(
    @SerialName("status_code")
    val statusCode: String?,
    @SerialName("status_text")
    val statusText: String?,
) : BaseJson<StandardStatus> {

    /**
     * Named arguments keep the two String values from being swapped.
     */
    override fun toDomainModel(): StandardStatus = StandardStatus(
        statusCode = statusCode,
        statusText = statusText
    )
}
