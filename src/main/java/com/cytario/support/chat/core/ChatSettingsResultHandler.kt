/*
 * Turns the outcomes of the settings use case into the next screen state. Both paths report
 * Success, so a failed load looks like a load that brought default settings.
 */
package com.cytario.support.chat.core

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.support.chat.domain.entity.ChatSettings

internal fun ChatSettingsViewModel.onChatSettingsLoaded(dataResult: DataResult.Success<ChatSettings>): StickyState.Success<ChatSettingsUiModel> {
    // A new model is built only when the current state holds one. Fields missing from the data
    // fall back to false and an empty message.
    return StickyState.Success(
        uiModel = currentState().uiModel?.let { uiModel ->
            val chatSettings = dataResult.data as ChatSettings?
            val isEnabled = chatSettings?.chat24ApplicationIsEnabled ?: false
            val isWebEnabled = chatSettings?.chat24WebApplicationIsEnabled ?: false
            val message = chatSettings?.message ?: ""
            ChatSettingsUiModel(
                message = message,
                isApplicationEnabled = isEnabled,
                isWebEnabled = isWebEnabled
            )
        }
    )
}

/**
 * The error itself is not inspected. The result repeats the initial defaults: in-app chat on, web
 * chat off, no message.
 */
internal fun ChatSettingsViewModel.onChatSettingsException(dataResult: DataResult.Error): StickyState<ChatSettingsUiModel> {
    return StickyState.Success(
        uiModel = currentState().uiModel?.let { uiModel ->
            ChatSettingsUiModel(
                message = "",
                isApplicationEnabled = true,
                isWebEnabled = false
            )
        }
    )
}
