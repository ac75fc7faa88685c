package com.cytario.services.sso.users.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.sso.users.domain.entity.SmartAuthorizationSpeechText
import kotlinx.serialization.Serializable

@Serializable
data class SmartAuthorizationSpeechTextJson(
    val message: String?,
    val text: String?
) : BaseJson<SmartAuthorizationSpeechText> {

    /**
     * Null values pass through as they are.
     */
    override fun toDomainModel(): SmartAuthorizationSpeechText =
        SmartAuthorizationSpeechText(message, text)
}
