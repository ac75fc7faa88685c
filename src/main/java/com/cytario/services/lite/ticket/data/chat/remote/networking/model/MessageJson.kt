/*
 * Serializable chat message that maps to the domain Message. The replay flag decides whether the
 * message is from support or from the user, and the text and image pass through unchanged.
 */
package com.cytario.services.lite.ticket.data.chat.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.lite.ticket.domain.entities.Message
import com.cytario.services.lite.ticket.domain.types.UserType
import com.cytario.util.common.ext.orPlaceholder
import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MessageJson(
    val id: String?,
    @SerialName("parent_id") val parentId: String?,
    @SerialName("create_at") val createAt: String?,
    val image: String?,
    val message: String?,
    @Required val replay: Boolean? = true,
): BaseJson<Message> {
    override fun toDomainModel(): Message {
        // A null replay becomes false with UserType.User; only true gives UserType.Support.
        return Message(
            id = id.orPlaceholder("-"),
            parentId = parentId.orPlaceholder("-"),
            createAt = createAt.orPlaceholder("-"),
            message = message,
            image = image,
            replay = replay ?: false,
            userType = if (replay ?: false) UserType.Support else UserType.User
        )
    }


}
