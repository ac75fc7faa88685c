package com.cytario.services.support.chat.data.remote.injection

import dagger.Module
import dagger.hilt.InstallIn

/**
 * Hilt module with no bindings and no component named in InstallIn, so it contributes nothing.
 */
@Module
@InstallIn
abstract class ChatDataSourceModule
