/*
 * Decodes the anti-phishing status response, mapping snake_case keys onto properties, and converts
 * it to the AntiPhishingStatus domain entity.
 */
package com.cytario.services.sso.users.data.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.sso.users.domain.entity.antiphishing.AntiPhishingStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AntiPhishingStatusJson(
    val message: String?,
    @SerialName("anti_phishing_phrase") val antiPhishingPhrase: String?,
    @SerialName("anti_phishing_enabled") val antiPhishingEnabled: Boolean?
) : BaseJson<AntiPhishingStatus> {

    /**
     * The message and phrase pass through as they are, but a null enabled flag becomes false: a
     * payload with "anti_phishing_enabled": null yields antiPhishingEnabled = false.
     */
    override fun toDomainModel(): BaseDomainModel {
        return AntiPhishingStatus(
            message = message,
            antiPhishingPhrase = antiPhishingPhrase,
            antiPhishingEnabled = antiPhishingEnabled ?: false
        )
    }
}
