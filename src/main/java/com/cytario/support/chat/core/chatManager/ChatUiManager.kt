package com.cytario.support.chat.core.chatManager

import android.content.Context
import android.widget.Toast

import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.support.chat.domain.service.ChatManager

/**
 * Collects the chat system state of [chatManager] in this view model.
 */
fun BaseViewModel<out UiModel, *, *>.bindChatManager(
    chatManager: ChatManager,
    context: Context,
    chatIconBadgeCounterAction: (() -> Unit)?,
    model: UiModel
) {
    // Loading, error and empty states are suppressed, so chat availability never replaces the host
    // screen's own state; an empty result only triggers the optional badge action.
    collectFlow(
        flow = chatManager.getChatSystem(),
        onEmpty = chatIconBadgeCounterAction,
        showLoading = false,
        showError = false,
        showEmpty = false,
        onContent = { contentData ->
            setContainedData(
                data = contentData.takeIf { it.chatConfig.chatEnabled }?.let {
                    // Contained data is set to the model only while chat is enabled, otherwise
                    // cleared to null.
                    model
                }
            )
        },
        onFailed = onFailed@{ failedData ->
            val chatConfig = failedData.data?.content?.chatConfig.takeIf {
                // A failure is only acted on if chat data was previously contained; otherwise, or
                // when no config arrived, it reports false.
                getContainedData() != null
            }
                ?: return@onFailed false

            if (chatConfig.showWarning) {
                Toast.makeText(context, chatConfig.message, Toast.LENGTH_SHORT).show()
            }
            // Returns true when the failed config says chat is disabled.
            chatConfig.chatEnabled.not()
        },
        onConsumed = { model }
    )
}
