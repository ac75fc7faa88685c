/*
 * Turns a list index into the key that the given function returns for that index's message.
 */
package com.cytario.ticket.presentation.chat

import com.cytario.services.lite.ticket.domain.entities.Message

class ChatScreenItemKey(
    private val key: (Message) -> Any,
    private val items: List<Message>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
