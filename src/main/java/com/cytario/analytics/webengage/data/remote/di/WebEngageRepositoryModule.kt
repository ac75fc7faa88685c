/*
 * Declares a Hilt module installed in the singleton component that declares no bindings.
 */
package com.cytario.analytics.webengage.data.remote.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface WebEngageRepositoryModule {
}
