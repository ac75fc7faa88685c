package com.cytario.services.support.chat.data.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.support.chat.domain.entity.ChatSettings
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * None of the three properties has a default, so a payload lacking any key fails to decode.
 */
@Serializable
data class ChatSettingsJson(
    @SerialName("chat24_application_is_enabled")
    private val chat24ApplicationIsEnabled: Boolean,

    @SerialName("chat24_web_application_is_enabled")
    private val chat24WebApplicationIsEnabled: Boolean,

    @SerialName("message")
    private val message: String,
) : BaseJson<ChatSettings> {
    /**
     * The chat24 flags feed the domain fields one to one; web stays web.
     */
    override fun toDomainModel(): BaseDomainModel {
        // The declared return type is BaseDomainModel, so callers needing the flags must cast back
        // to ChatSettings.
        return ChatSettings(
            message = message,
            chat24ApplicationIsEnabled = chat24ApplicationIsEnabled,
            chat24WebApplicationIsEnabled = chat24WebApplicationIsEnabled
        )
    }
}
