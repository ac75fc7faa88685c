/*
 * Adds the chat screen's lazy list rows from a nullable ChatUiModel, and a null model adds no
 * rows. The rows come in this order: a fixed leading item, then one ChatItemContent for each
 * message in list order, then a typing row only while isTyping is true, then a fixed trailing
 * item.
 */
package com.cytario.ticket.presentation.chat

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SnackbarHostState

class ChatListContentLambda(val onAction: (ChatUiAction) -> Unit) :
    Function3<LazyListScope, ChatUiModel?, SnackbarHostState, Unit> {
    override fun invoke(p1: LazyListScope, p2: ChatUiModel?, p3: SnackbarHostState) {
        val chatModel = p2
        if (chatModel != null) {
            p1.item(key = null, contentType = null, content = `ComposableSingletons$ChatScreenKt`.`chatScreenLambda$2`)
            val chats = chatModel.chats
            // All keys are null, so Compose tracks these rows only by their position.
            p1.items(
                count = chats.size,
                key = null,
                itemContent = {  index -> val message = chats[index]

                    ChatItemContent(message = message, onAction = onAction)},
                contentType = { _ -> null }
            )
            if (chatModel.isTyping) p1.item(key = null, contentType = null, content = `ComposableSingletons$ChatScreenKt`.`chatScreenLambda$3`)
            p1.item(key = null, contentType = null, content = `ComposableSingletons$ChatScreenKt`.`chatScreenLambda$4`)
        }
    }
}
