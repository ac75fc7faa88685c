package com.cytario.services.lite.ticket.data.chat.repository.injection

import dagger.Module
import dagger.hilt.InstallIn

/**
 * Declares no bindings, so this module contributes nothing to the graph until abstract binds are
 * added.
 */
@InstallIn
@Module
abstract class TicketChatRepositoryModule {


}
