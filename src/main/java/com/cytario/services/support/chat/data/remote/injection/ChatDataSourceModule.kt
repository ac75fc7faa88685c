/*
 * Installs this Hilt module in the singleton component; its body declares no bindings.
 */
package com.cytario.services.support.chat.data.remote.injection

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class ChatDataSourceModule
