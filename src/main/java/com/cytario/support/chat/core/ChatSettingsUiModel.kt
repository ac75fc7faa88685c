/*
 * Chat settings as shown: chat channel flags and a message.
 */
package com.cytario.support.chat.core

import com.cytario.core.ui.viewmodel.UiModel

data class ChatSettingsUiModel(
    val isApplicationEnabled: Boolean,
    val isWebEnabled: Boolean,
    val message: String,
) : UiModel
