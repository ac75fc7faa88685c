/*
 * Serializable reply with a message, where success defaults to true when decoding input leaves it
 * out.
 */
package com.cytario.services.sso.users.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class ResponseMessage
    (
    val message: String,
    val success: Boolean = true
) : BaseDomainModel
