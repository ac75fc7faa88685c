/*
 * Hilt module installed in SingletonComponent, so its bindings would be application-wide
 * singletons' scope.
 */
package com.cytario.services.lite.core.data.repository.injection

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal abstract class HomeRepositoryModule {
}
