/*
 * Hilt module installed in the singleton component, beside ChatManager.
 */
package com.cytario.services.support.chat.domain.service

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class ChatManagerModule {
}
