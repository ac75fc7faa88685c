/*
 * Exposes chat settings as a Flow of DataResult, built by passing the remote data source's
 * getChatSettings call to getDataResultFlow.
 */
package com.cytario.services.support.chat.domain.usecase

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.support.chat.data.repository.repository.ChatRepositoryImpl
import com.cytario.services.support.chat.domain.entity.ChatSettings
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetChatSettingsUseCase @Inject constructor(private val chatRepository: ChatRepositoryImpl) {
    operator fun invoke(): Flow<DataResult<ChatSettings>> = getDataResultFlow {
        // Reaches remoteDataSource through the concrete ChatRepositoryImpl field, not a repository
        // method.
        chatRepository.remoteDataSource.getChatSettings()
    }
}
