/*
 * Turns a list index into the content type that the given function returns for that message.
 */
package com.cytario.ticket.presentation.chat

import com.cytario.services.lite.ticket.domain.entities.Message

class ChatScreenItemContentType(
    private val contentType: (Message) -> Any?,
    private val items: List<Message>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
