/*
 * Installs this Hilt module in the singleton component, with no bindings declared in it.
 */
package com.cytario.services.support.chat.data.repository.injection

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class ChatRepositoryModule
