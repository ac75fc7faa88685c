package com.cytario.services.club.data.core.giftcard.remote.injection

import dagger.Module
import dagger.hilt.InstallIn

/**
 * Dagger Hilt module for the gift card remote data source bindings.
 */
@Module
@InstallIn()
internal abstract class RemoteDataSourceModule
