package com.cytario.services.reminder.data.repository.injection

import dagger.Module
import dagger.hilt.InstallIn

@Module
@InstallIn
abstract class ReminderRepositoryModule {

}
