/*
 * Serializable domain model pairing a message and a text, both nullable strings.
 */
package com.cytario.services.sso.users.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class SmartAuthorizationSpeechText(
    val message: String?,
    val text: String?
) : BaseDomainModel
