/*
 * Hilt module installed in the singleton component that declares no provides or binds methods of
 * its own.
 */
package com.cytario.services.bot.data.injection

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class RemoteDataSourceModule
