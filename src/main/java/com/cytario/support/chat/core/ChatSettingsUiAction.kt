/*
 * Actions the chat settings view model accepts; only a settings fetch.
 */
package com.cytario.support.chat.core

import com.cytario.core.ui.viewmodel.UiAction

sealed interface ChatSettingsUiAction : UiAction {
    data object GetChatSettings : ChatSettingsUiAction
}
