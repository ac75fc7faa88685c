/*
 * Empty Hilt module installed in the singleton component; it currently provides nothing.
 */
package com.cytario.services.lite.ticket.data.chat.remote.injection

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class TicketChatRemoteDataSourceModule()
