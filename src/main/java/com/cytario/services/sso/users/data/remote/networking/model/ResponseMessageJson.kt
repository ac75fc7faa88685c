package com.cytario.services.sso.users.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.sso.users.domain.entity.ResponseMessage
import kotlinx.serialization.Serializable

/**
 * A payload without a success key deserializes with success set to true.
 */
@Serializable
data class ResponseMessageJson(
    val message: String,
    val success: Boolean = true
) : BaseJson<ResponseMessage> {

    override fun toDomainModel(): ResponseMessage = ResponseMessage(message, success)
}
