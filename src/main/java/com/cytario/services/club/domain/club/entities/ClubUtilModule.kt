package com.cytario.services.club.domain.club.entities

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Provides the club state holder, starting from an empty ClubInfo (singleton-scoped: every
 * injection point shares the same holder).
 */
@Module
@InstallIn(SingletonComponent::class)
class ClubUtilModule {

    @Provides
    @Singleton
    fun provideClubUtil(): ClubUtil = ClubUtil(ClubInfo())
}
