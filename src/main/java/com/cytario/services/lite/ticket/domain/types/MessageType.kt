/*
 * Wraps a Message as new or edited, so a `when` over both cases is exhaustive.
 */
package com.cytario.services.lite.ticket.domain.types

import com.cytario.services.lite.ticket.domain.entities.Message

sealed interface MessageType {
    data class New(val msg: Message) : MessageType
    data class Edited(val msg: Message) : MessageType
}
