/*
 * Declares an empty Hilt module installed in the singleton component, so it binds nothing.
 */
package com.cytario.services.pro.assets.data.repository.injection

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class RepositoryModule
