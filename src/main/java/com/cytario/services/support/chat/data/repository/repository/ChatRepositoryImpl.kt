/*
 * Implements ChatRepository with an empty body and exposes its injected remote data source as a
 * public property.
 */
package com.cytario.services.support.chat.data.repository.repository

import com.cytario.services.support.chat.data.source.ChatRemoteDataSourceImpl
import com.cytario.services.support.chat.domain.repository.ChatRepository
import javax.inject.Inject

class ChatRepositoryImpl @Inject constructor(
    val remoteDataSource: ChatRemoteDataSourceImpl,
) : ChatRepository
