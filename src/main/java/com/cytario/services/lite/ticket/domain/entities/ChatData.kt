/*
 * Serializable domain model of one chat, holding its id, its title and its messages in a
 * DomainModelList.
 */
package com.cytario.services.lite.ticket.domain.entities

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.new_base.entity.DomainModelList
import kotlinx.serialization.Serializable

@Serializable
data class ChatData(
    val id: String,
    val messages: DomainModelList<Message>,
    val title: String,
) : BaseDomainModel
