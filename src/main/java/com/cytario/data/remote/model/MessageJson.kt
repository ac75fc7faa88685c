package com.cytario.data.remote.model

import com.cytario.core.domain.model.Message
import com.cytario.data.remote.BaseJson
import kotlinx.serialization.Serializable

/**
 * Wire model for a response carrying a single optional text message.
 */
@Serializable
data class MessageJson(
    val message: String?
) : BaseJson<Message> {

    /**
     * A null message is passed through unchanged to the domain model.
     */
    override fun toDomainModel(): Message {
        return Message(
            message = message
        )
    }
}
