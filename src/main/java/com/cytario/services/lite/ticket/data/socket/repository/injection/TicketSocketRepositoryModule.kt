/*
 * Binds each ticket socket interface to its implementation in Hilt's ViewModelComponent. A view
 * model that asks for TicketSocketRepository gets TicketSocketRepositoryImpl, which is built on
 * TicketSocketRemoteDataSourceImpl, which is built on TicketSocketServiceImpl. All three are
 * @ViewModelScoped.
 */
package com.cytario.services.lite.ticket.data.socket.repository.injection

import com.cytario.services.lite.ticket.data.socket.remote.networking.socket.TicketSocketService
import com.cytario.services.lite.ticket.data.socket.remote.networking.socket.TicketSocketServiceImpl
import com.cytario.services.lite.ticket.data.socket.remote.source.TicketSocketRemoteDataSourceImpl
import com.cytario.services.lite.ticket.data.socket.repository.repository.TicketSocketRepositoryImpl
import com.cytario.services.lite.ticket.data.socket.repository.source.TicketSocketRemoteDataSource
import com.cytario.services.lite.ticket.domain.repository.TicketSocketRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

/**
 * The ticket socket's layers, one per view model: the service, its data source and the repository.
 */
@Module
@InstallIn(ViewModelComponent::class)
abstract class TicketSocketRepositoryModule {
    /**
     * The service holds the socket and the event flow. Because it is scoped, connect, getEvents
     * and disconnect called from the upper layers of one view model act on the same socket.
     */
    @Binds
    abstract fun bindService(impl: TicketSocketServiceImpl): TicketSocketService

    @Binds
    abstract fun bindRemoteDataSource(impl: TicketSocketRemoteDataSourceImpl): TicketSocketRemoteDataSource

    @Binds
    abstract fun bindRepository(impl: TicketSocketRepositoryImpl): TicketSocketRepository
}
