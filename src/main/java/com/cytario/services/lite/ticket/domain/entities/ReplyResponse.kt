/*
 * Serializable reply wrapper whose ticket holds the returned Message or null.
 */
package com.cytario.services.lite.ticket.domain.entities

import com.cytario.core.domain.new_base.entity.BaseDomainModel

import kotlinx.serialization.Serializable

@Serializable
data class ReplyResponse(
    val ticket: Message?,
) : BaseDomainModel
