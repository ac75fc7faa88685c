package com.cytario.services.club.data.core.giftcard.remote.injection

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Dagger Hilt module for the gift card API service.
 */
@Module
@InstallIn(SingletonComponent::class)
internal abstract class ApiServiceModule
