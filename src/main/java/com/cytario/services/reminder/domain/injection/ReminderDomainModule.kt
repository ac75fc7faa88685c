/*
 * Declares an empty Dagger module installed in Hilt's singleton component, so it supplies no
 * bindings.
 */
package com.cytario.services.reminder.domain.injection

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class ReminderDomainModule {
}
