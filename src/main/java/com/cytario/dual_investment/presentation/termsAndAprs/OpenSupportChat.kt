/*
 * Closes the support bottom sheet, then opens the support chat. A CRISP chat type starts the chat
 * activity directly, and any other type is sent on as a navigation action.
 */
package com.cytario.dual_investment.presentation.termsAndAprs

import android.content.Context
import android.content.Intent
import com.cytario.support.chat.core.enum_.OnlineChatType
import im.crisp.client.external.ChatActivity

suspend fun openSupportChat(context: Context, sendAction: (TermsUiAction) -> Unit, onlineChatType: OnlineChatType) {
    sendAction(TermsUiAction.DismissSupportBottomSheet)
    when (onlineChatType) {
        OnlineChatType.CRISP -> {
            context.startActivity(Intent(context, ChatActivity::class.java))
        }

        else -> {
            sendAction(TermsUiAction.NavigateToOnlineChat)
        }
    }
}
