/*
 * Abstract Hilt module installed app-wide; its body declares no bindings.
 */
package com.cytario.services.pro.assets.data.remote.injection

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class LocalDataSourceModule
