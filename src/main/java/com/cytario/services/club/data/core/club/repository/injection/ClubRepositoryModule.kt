package com.cytario.services.club.data.core.club.repository.injection

import dagger.Module
import dagger.hilt.InstallIn

/**
 * Dagger Hilt module for club repository dependencies.
 */
@Module
@InstallIn()
internal abstract class ClubRepositoryModule
