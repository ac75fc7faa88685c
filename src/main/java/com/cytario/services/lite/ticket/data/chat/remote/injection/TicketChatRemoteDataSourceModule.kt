package com.cytario.services.lite.ticket.data.chat.remote.injection

import dagger.Module
import dagger.hilt.InstallIn

@Module
@InstallIn()
abstract class TicketChatRemoteDataSourceModule()
