package com.cytario.services.pro.assets.data.assetServiceManager

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Singleton-scoped Hilt module that currently contributes no bindings.
 */
@Module
@InstallIn(SingletonComponent::class)
class ServiceModule
