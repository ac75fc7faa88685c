/*
 * Hilt module installed in the singleton component; its empty body declares no bindings.
 */
package com.cytario.services.lite.internalTransfer.data.repository.injection

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface RepositoryModule
