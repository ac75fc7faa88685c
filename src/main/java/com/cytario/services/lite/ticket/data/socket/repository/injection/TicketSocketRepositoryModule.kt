package com.cytario.services.lite.ticket.data.socket.repository.injection

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

/**
 * No bindings are declared here, so these classes must be provided elsewhere in the graph.
 */
@Module
@InstallIn(ViewModelComponent::class)
abstract class TicketSocketRepositoryModule
