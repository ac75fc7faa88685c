/*
 * Declares an empty Hilt module that is bound to the app-wide singleton component.
 */
package com.cytario.services.club.data.core.club.remote.injection

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class ClubRemoteDataSourceModule {
}
