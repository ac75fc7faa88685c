/*
 * Declares an empty Hilt module installed in the singleton component.
 */
package com.cytario.services.club.data.core.club.remote.injection

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class ClubApiServiceModule {
}
