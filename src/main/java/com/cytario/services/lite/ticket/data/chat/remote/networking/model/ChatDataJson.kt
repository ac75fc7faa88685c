package com.cytario.services.lite.ticket.data.chat.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.data.remote.toDomainModelList
import com.cytario.services.lite.ticket.domain.entities.ChatData
import com.cytario.util.common.ext.orPlaceholder
import kotlinx.serialization.Serializable

@Serializable
data class ChatDataJson(
    val id: String?,
    val messages: ArrayList<MessageJson>?,
    val title: String?
): BaseJson<ChatData>{
    /**
     * The declared return type is BaseDomainModel, not ChatData, so callers must cast to read
     * ChatData fields.
     */
    override fun toDomainModel(): BaseDomainModel {
        return ChatData(
            id = id.orPlaceholder("-"),
            title = title.orPlaceholder("-"),
            messages = messages.toDomainModelList()
        )
    }
}
