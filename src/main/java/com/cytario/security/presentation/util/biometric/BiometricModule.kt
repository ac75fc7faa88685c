/*
 * Provides one app-wide BioManager built from the Application, so every collector shares one
 * events flow and one callback.
 */
package com.cytario.security.presentation.util.biometric

import android.app.Application
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class BiometricModule {

    @Provides
    @Singleton
    fun provideBioManager(
        context: Application
    ) = BioManager(context)
}
