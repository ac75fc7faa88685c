package com.cytario.services.club.data.core.club.repository.injection

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Dagger Hilt module for club repository dependencies.
 */
@Module
@InstallIn(SingletonComponent::class)
internal abstract class ClubRepositoryModule
