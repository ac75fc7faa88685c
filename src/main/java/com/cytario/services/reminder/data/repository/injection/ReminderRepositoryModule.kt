/*
 * Declares a Hilt module installed in the application-wide singleton component, with no bindings.
 */
package com.cytario.services.reminder.data.repository.injection

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class ReminderRepositoryModule {

}
