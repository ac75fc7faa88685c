package com.cytario.support.chat.core.enum_

/**
 * Where the support sheet's online chat opens: the app's own web chat (BIT24, when the chat
 * settings enable it) or the Crisp chat activity.
 */
enum class OnlineChatType {
    BIT24,
    CRISP,
}
