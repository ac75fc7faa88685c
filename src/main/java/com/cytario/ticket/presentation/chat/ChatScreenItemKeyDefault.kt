/*
 * Ignores its argument and returns null for every item.
 */
package com.cytario.ticket.presentation.chat

object ChatScreenItemKeyDefault : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
