/*
 * Wraps one optional message string from a JSON response and converts it unchanged into a Message
 * domain entity.
 */
package com.cytario.services.lite.otc.data.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.lite.otc.domain.entity.Message
import kotlinx.serialization.Serializable

@Serializable
data class MessageJson(
    val message: String?
) : BaseJson<Message> {
    override fun toDomainModel(): BaseDomainModel = Message(
        message
    )
}
