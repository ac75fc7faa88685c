/*
 * Hilt module in the singleton component, so its bindings share the application's lifetime.
 */
package com.cytario.services.support.chat.domain.injection

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class ChatDomainModule {
}
