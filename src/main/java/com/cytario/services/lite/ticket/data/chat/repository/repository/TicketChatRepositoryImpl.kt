/*
 * Implements the ticket chat repository contract and holds the concrete remote data source that
 * Hilt injects through the constructor.
 */
package com.cytario.services.lite.ticket.data.chat.repository.repository

import com.cytario.services.lite.ticket.data.chat.remote.source.TicketChatRemoteDataSourceImpl
import com.cytario.services.lite.ticket.domain.repository.TicketChatRepository
import javax.inject.Inject

class TicketChatRepositoryImpl @Inject constructor(val remoteDataSource: TicketChatRemoteDataSourceImpl) :
    TicketChatRepository
