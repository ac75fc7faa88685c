/*
 * Adapts a settings flow into a chat-system flow. Collecting it collects upstream once and passes
 * each value through a new ChatSystemMapCollector that emits into the caller's collector.
 */
package com.cytario.services.support.chat.domain.service

import com.cytario.core.domain.new_base.entity.DataResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChatSystemMapFlow<T>(
    private val upstream: Flow<T>
) : Flow<DataResult<ChatManager.ChatSystem>> {
    override suspend fun collect(collector: FlowCollector<DataResult<ChatManager.ChatSystem>>) {
        upstream.collect(
            ChatSystemMapCollector<T>(collector)
        )
    }
}
