/*
 * Hilt module installed in the singleton component; as shown, it declares no bindings.
 */
package com.cytario.services.news.data.repository.injection

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class NewsRepositoryModule {
}
