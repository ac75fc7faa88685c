/*
 * Routes a support request: CRISP starts the chat library's own activity, and any other chat type
 * goes through the in-app online chat action.
 */
package com.cytario.dual_investment.presentation.conslist

import android.content.Context
import android.content.Intent
import com.cytario.support.chat.core.enum_.OnlineChatType
import im.crisp.client.external.ChatActivity

internal suspend fun handleSupportChat(
    sendAction: (CoinsListUiAction) -> Unit,
    chatType: OnlineChatType,
    context: Context
) {
    // The support sheet is dismissed whichever route follows.
    sendAction(CoinsListUiAction.DismissSupportBottomSheet)
    when (chatType) {
        OnlineChatType.CRISP -> context.startActivity(Intent(context, ChatActivity::class.java))
        else -> sendAction(CoinsListUiAction.NavigateToOnlineChat)
    }
}
