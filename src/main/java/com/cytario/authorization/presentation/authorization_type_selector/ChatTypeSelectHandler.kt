/*
 * Turns a chat-type choice into a coroutine on the given scope, which calls onChatTypeSelected
 * with the view model, the chosen type and the context.
 */
package com.cytario.authorization.presentation.authorization_type_selector

import android.content.Context

import com.cytario.support.chat.core.enum_.OnlineChatType

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ChatTypeSelectHandler(
    private val context: Context,
    private val viewModel: AuthorizationTypeSelectorScreenViewModel,
    private val scope: CoroutineScope
) : (OnlineChatType) -> Unit {
    override fun invoke(type: OnlineChatType) {
        // invoke returns at once, and the work is cancelled along with the scope.
        scope.launch {
            onChatTypeSelected(viewModel, type, context)
        }
    }
}
