/*
 * Converts each upstream value into a chat-system result and forwards it downstream, one emission
 * per upstream emission. ChatSystemMapFlow creates a new instance for every collection.
 */
package com.cytario.services.support.chat.domain.service

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.services.support.chat.domain.entity.ChatSettings
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps chat settings results to the chat system to use: Bit24 chat when the
 * application chat is enabled or the settings failed to load, Crisp otherwise.
 */
class ChatSystemMapCollector<T>(
    private val downstream: FlowCollector<DataResult<ChatManager.ChatSystem>>
) : FlowCollector<T> {
    /**
     * The value is cast to DataResult, and a Success payload to ChatSettings, so any other type
     * throws ClassCastException.
     */
    override suspend fun emit(value: T) {
        // Loading and Complete both become Loading, and Error becomes Success(Bit24Chat, ""), so
        // downstream only ever sees Success or Loading.
        downstream.emit(
            when (val result = value as DataResult<*>) {
                is DataResult.Success<*> -> {
                    // A null payload fails the flag check below, so it yields CrispChat with a
                    // null message.
                    val data = result.data as ChatSettings?
                    if (data?.chat24ApplicationIsEnabled == true) {
                        DataResult.Success(
                            data = ChatManager.ChatSystem.Bit24Chat,
                            message = data.message
                        )
                    } else {
                        DataResult.Success(
                            data = ChatManager.ChatSystem.CrispChat,
                            message = data?.message
                        )
                    }
                }

                is DataResult.Error -> DataResult.Success(
                    data = ChatManager.ChatSystem.Bit24Chat,
                    message = ""
                )

                is DataResult.Loading -> DataResult.Loading()
                is DataResult.Complete -> DataResult.Loading()
            }
        )
    }
}
