/*
 * Passes each call straight to the injected TicketSocketService and keeps no state of its own.
 * Under the module's bindings that service is TicketSocketServiceImpl, so this class returns that
 * service's own shared flow.
 */
package com.cytario.services.lite.ticket.data.socket.remote.source

import com.cytario.services.lite.ticket.data.socket.remote.networking.socket.TicketSocketService
import com.cytario.services.lite.ticket.data.socket.repository.source.TicketSocketRemoteDataSource
import dagger.hilt.android.scopes.ViewModelScoped
import javax.inject.Inject

@ViewModelScoped
class TicketSocketRemoteDataSourceImpl @Inject constructor(
    private val socketService: TicketSocketService
): TicketSocketRemoteDataSource {

    /* ============================ Functions ================================ */
    override fun connect(token: String) {
        socketService.connect(token)
    }

    /**
     * Hands back the service's flow itself, so every collector in this scope reads the same event
     * stream.
     */
    override fun getEvents() = socketService.getEvents()

    override fun disconnect() {
        socketService.disconnect()
    }
}
