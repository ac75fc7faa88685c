package com.cytario.club.presentation.tab.award.core

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Installed in the singleton component but contributes no bindings.
 */
@Module
@InstallIn(SingletonComponent::class)
class PrizeFilterModule {
    // One manager for the award tab and the filter screen, which share its filters.
    @Provides
    @Singleton
    fun providePrizeFilterManager(): PrizeFilterManager = PrizeFilterManager()
}
