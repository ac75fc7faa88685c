/*
 * Turns a chat-type choice into a callback: each call launches a coroutine in the given scope that
 * passes the view model, the chosen chat type and the context to openOnlineChat.
 */
package com.cytario.authorization.presentation.manual_authorization

import android.content.Context
import com.cytario.support.chat.core.enum_.OnlineChatType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ChatTypeHandler(
    private val context: Context,
    private val viewModel: ManualAuthorizationScreenViewModel,
    private val scope: CoroutineScope
): (OnlineChatType) -> Unit {

    override fun invoke(chatType: OnlineChatType) {
        scope.launch {
            openOnlineChat(viewModel, chatType, context)
        }
    }
}
