/*
 * Hilt module installed in the singleton component that declares no bindings or providers.
 */
package com.cytario.services.lite.ticket.data.chat.repository.injection

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
abstract class TicketChatRepositoryModule {


}
