/*
 * Maps a serialized response holding a nullable message into the domain Message, passing null
 * through unchanged.
 */
package com.cytario.services.kyc.smart.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.kyc.smart.domain.entity.Message
import kotlinx.serialization.Serializable

@Serializable
data class MessageJson(val message: String?) : BaseJson<Message> {
    override fun toDomainModel(): Message {
        return Message(message = message)
    }
}
