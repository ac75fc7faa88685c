package cash.bit24.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Singleton-scoped module with no bindings yet.
 */
@Module
@InstallIn(SingletonComponent::class)
object CoroutineScopesModule
