/*
 * Declares a Hilt module installed in the singleton component, with no bindings of its own.
 */
package com.cytario.services.pro.orders.data.repository.injection

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal abstract class RepositoryModule
