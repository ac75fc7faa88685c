/*
 * Decodes an anti-phishing phrase response with two nullable strings and converts it to the
 * AntiPhishingPhrase domain entity.
 */
package com.cytario.services.sso.users.data.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.sso.users.domain.entity.antiphishing.AntiPhishingPhrase
import kotlinx.serialization.Serializable

@Serializable
data class AntiPhishingPhraseJson(
    val message: String?,
    val phrase: String?
) : BaseJson<AntiPhishingPhrase> {

    /**
     * Both values pass through unchanged, including null.
     */
    override fun toDomainModel(): BaseDomainModel {
        return AntiPhishingPhrase(
            message = message,
            phrase = phrase
        )
    }
}
