/*
 * Exposes which chat system support should open as a flow. Each getChatSystem call invokes
 * GetChatSettingsUseCase and wraps the returned flow in ChatSystemMapFlow, which turns settings
 * results into Bit24Chat or CrispChat results.
 */
package com.cytario.services.support.chat.domain.service

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.services.support.chat.domain.usecase.GetChatSettingsUseCase
import com.cytario.core.domain.new_base.entity.DataResult
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ChatManager @Inject constructor(private val chatSettingsUseCase: GetChatSettingsUseCase) {
    /** The chat system that support opens, from the chat settings (see ChatSystemMapCollector). */
    fun getChatSystem(): Flow<DataResult<ChatSystem>> = ChatSystemMapFlow(chatSettingsUseCase())

    /**
     * Both variants are data objects, so each is one shared instance and compares by identity.
     */
    sealed class ChatSystem : BaseDomainModel {
        data object Bit24Chat : ChatSystem()
        data object CrispChat : ChatSystem()
    }
}
