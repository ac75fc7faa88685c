package com.cytario.services.lite.ticket.data.main.repository.repository

import com.cytario.services.lite.ticket.data.main.remote.source.TicketRemoteDataSourceImpl
import com.cytario.services.lite.ticket.domain.repository.TicketRepository
import javax.inject.Inject

/**
 * The ticket use cases call its data source directly.
 */
class TicketRepositoryImpl @Inject constructor(val remoteDataSource: TicketRemoteDataSourceImpl) :
    TicketRepository
