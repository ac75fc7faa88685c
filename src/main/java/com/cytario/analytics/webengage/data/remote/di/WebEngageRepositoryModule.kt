package com.cytario.analytics.webengage.data.remote.di

import dagger.Module
import dagger.hilt.InstallIn

/**
 * Empty module, so installing it provides no repository binding.
 */
@Module
@InstallIn
interface WebEngageRepositoryModule {
}
