package com.cytario.services.lite.ticket.data.main.remote.injection

import dagger.Module
import dagger.hilt.InstallIn

/**
 * Declares no bindings, so installing it adds nothing to the dependency graph.
 */
@InstallIn
@Module
abstract class TicketRemoteDataSourceModule {

}
