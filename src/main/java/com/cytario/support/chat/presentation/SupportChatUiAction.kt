/*
 * Actions the chat screen's view model handles: fetch a token, go back.
 */
package com.cytario.support.chat.presentation

import com.cytario.core.ui.viewmodel.UiAction

sealed interface SupportChatUiAction : UiAction {
    data object GetTempToken : SupportChatUiAction
    data object GoBack : SupportChatUiAction
}
