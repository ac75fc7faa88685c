/*
 * Dagger Hilt module installed in the singleton component; it declares no bindings.
 */
package com.cytario.services.bot.data.repository.injection

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
abstract class RepositoryModule
