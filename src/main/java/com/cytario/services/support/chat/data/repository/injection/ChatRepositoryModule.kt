package com.cytario.services.support.chat.data.repository.injection

import dagger.Module
import dagger.hilt.InstallIn

/**
 * Hilt module with no bindings and no component named in InstallIn, so it binds nothing.
 */
@Module
@InstallIn
abstract class ChatRepositoryModule
