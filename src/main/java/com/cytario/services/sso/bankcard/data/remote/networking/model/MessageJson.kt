/*
 * Deserializable response carrying only an optional message, mapped one-to-one into the Message
 * domain object.
 */
package com.cytario.services.sso.bankcard.data.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.sso.bankcard.domain.entity.Message
import kotlinx.serialization.Serializable

@Serializable
data class MessageJson(
    val message: String?,
): BaseJson<Message> {
    /**
     * Returns the BaseDomainModel supertype; callers wanting a Message must cast.
     */
    override fun toDomainModel(): BaseDomainModel {
        return Message(
            message = this.message,
        )
    }
}
