/*
 * Screen state holding the chat page url that the WebView loads.
 */
package com.cytario.support.chat.presentation

import com.cytario.core.ui.viewmodel.UiModel

data class SupportChatUiModel(
    val url: String
) : UiModel
