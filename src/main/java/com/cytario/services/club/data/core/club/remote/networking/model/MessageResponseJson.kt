/*
 * Decodes a response holding a single optional message and wraps it in a MessageResponse domain
 * model.
 */
package com.cytario.services.club.data.core.club.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.club.domain.club.entities.MessageResponse
import kotlinx.serialization.Serializable

@Serializable
data class MessageResponseJson(
    val message: String?,
) : BaseJson<MessageResponse> {
    override fun toDomainModel(): BaseDomainModel {
        // The message is copied as is, so a null value in the JSON stays null here.
        return MessageResponse(
            message = message,
        )
    }
}
