package com.cytario.services.club.domain.club.entities

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Provides the club state holder, starting from an empty ClubInfo (unscoped, as its generated
 * factory shows: each injection point gets its own holder).
 */
@Module
@InstallIn(SingletonComponent::class)
class ClubUtilModule {

    @Provides
    fun provideClubUtil(): ClubUtil = ClubUtil(ClubInfo())
}
