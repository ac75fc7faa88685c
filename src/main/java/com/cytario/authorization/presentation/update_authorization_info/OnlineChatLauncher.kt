/*
 * Returns a callback that, for each chat type chosen, launches a coroutine in the given scope to
 * start that online chat with the context and view model.
 */
package com.cytario.authorization.presentation.update_authorization_info

import android.content.Context
import com.cytario.support.chat.core.enum_.OnlineChatType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun OnlineChatLauncher(
    context: Context,
    viewModel: UpdateAuthorizationInfoScreenViewModel,
    coroutineScope: CoroutineScope,
): (OnlineChatType) -> Unit = { onlineChatType ->
    coroutineScope.launch {
        startOnlineChat(context, viewModel, onlineChatType)
    }
}
