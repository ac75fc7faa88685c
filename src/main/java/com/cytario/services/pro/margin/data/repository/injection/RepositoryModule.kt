/*
 * Declares an empty Hilt module installed in the singleton component, supplying no bindings.
 */
package com.cytario.services.pro.margin.data.repository.injection

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
abstract class RepositoryModule
