/*
 * Holds the chat settings state and starts fetching the settings as soon as it is created. The
 * state begins as Loading with in-app chat on and web chat off. The handler functions in the
 * result handler file map each fetch result into a Success state.
 */
package com.cytario.support.chat.core

import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.support.chat.domain.usecase.GetChatSettingsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ChatSettingsViewModel @Inject constructor(
    private val getChatSettingsUseCase: GetChatSettingsUseCase,
) : BaseViewModel<ChatSettingsUiModel, UiState<out ChatSettingsUiModel>, ChatSettingsUiAction>(
    initialState = StickyState.Loading(
        uiModel = ChatSettingsUiModel(
            message = "",
            isApplicationEnabled = true,
            isWebEnabled = false
        )
    )
) {

    init {
        // Sending the action from init means each new instance requests the settings once, without
        // the screen having to ask.
        sendAction(ChatSettingsUiAction.GetChatSettings)
    }

    override fun handleAction(action: ChatSettingsUiAction) {
        when (action) {
            is ChatSettingsUiAction.GetChatSettings -> {
                collect(
                    dataResultFlow = getChatSettingsUseCase(),
                    showErrorState = false,
                    showErrorDialog = false,
                    showErrorMessages = false,
                    action = action,
                    errorMapper = this::onChatSettingsException,
                    successMapper = this::onChatSettingsLoaded
                )
            }
        }
    }
}
