package com.cytario.core.domain.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

/**
 * Domain model of a response that carries only a text message.
 */
@Serializable
data class Message(
    val message: String?,
) : BaseDomainModel
