package com.cytario.support.chat.core.chatManager

import android.content.Context
import android.content.Intent

import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.support.chat.domain.service.ChatManager
import im.crisp.client.external.ChatActivity

/**
 * Opens the support chat that [chatManager] names for this view model: [onLoading] runs first (the
 * support button shows loading), then [model] is restored and Crisp opens its own activity or the
 * app's chat screen is navigated to.
 */
fun <M : UiModel> BaseViewModel<M, *, *>.bindChatManager(
    chatManager: ChatManager,
    context: Context,
    onLoading: (() -> Unit)?,
    model: M
) {
    onLoading?.invoke()
    // Loading and error states are suppressed, so chat availability never replaces the host
    // screen's own state; a failed settings load already maps to the app's chat.
    collectFlow(
        flow = chatManager.getChatSystem(),
        showLoading = false,
        onError = { updateUiModel(model) },
        onSuccess = { result ->
            updateUiModel(model)
            when (result.data) {
                ChatManager.ChatSystem.CrispChat -> context.startActivity(Intent(context, ChatActivity::class.java))
                else -> setState(LooseState.Navigation(NavRoutes.SupportChat))
            }
        }
    )
}
