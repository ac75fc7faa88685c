package com.cytario.services.support.chat.domain.service

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.services.support.chat.domain.usecase.GetChatSettingsUseCase
import javax.inject.Singleton

@Singleton
class ChatManager(private val chatSettingsUseCase: GetChatSettingsUseCase) {
    /**
     * Closed set of chat systems, so a when over it needs no else branch.
     */
    sealed class ChatSystem : BaseDomainModel {
        data object Bit24Chat : ChatSystem()
        data object CrispChat : ChatSystem()
    }
}
