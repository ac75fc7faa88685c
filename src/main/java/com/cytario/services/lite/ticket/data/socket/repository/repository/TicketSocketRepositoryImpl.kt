/*
 * Adapts the data source to the domain repository but gives its calls new names. Here send opens
 * the socket, and connect only returns the event flow.
 */
package com.cytario.services.lite.ticket.data.socket.repository.repository

import com.cytario.services.lite.ticket.data.socket.repository.source.TicketSocketRemoteDataSource
import com.cytario.services.lite.ticket.domain.repository.TicketSocketRepository
import dagger.hilt.android.scopes.ViewModelScoped
import kotlinx.coroutines.flow.SharedFlow
import javax.inject.Inject

@ViewModelScoped
class TicketSocketRepositoryImpl @Inject constructor(
    private val remoteDataSource: TicketSocketRemoteDataSource
) : TicketSocketRepository {

    /* ============================ Functions ================================ */
    override fun send(token: String) {
        // This is the only step that opens the socket, with the token in its query.
        remoteDataSource.connect(token)
    }

    /**
     * Opens no connection and does no waiting. It only returns the data source's flow.
     */
    override suspend fun connect(): SharedFlow<Any> {
        return remoteDataSource.getEvents()
    }

    override fun disconnect() {
        remoteDataSource.disconnect()
    }
}
