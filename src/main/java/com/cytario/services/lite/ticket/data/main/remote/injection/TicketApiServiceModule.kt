/*
 * Hilt module installed in the singleton component that declares no bindings or providers.
 */
package com.cytario.services.lite.ticket.data.main.remote.injection

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class TicketApiServiceModule {

}
