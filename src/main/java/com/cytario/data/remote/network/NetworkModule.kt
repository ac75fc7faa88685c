package com.cytario.data.remote.network

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt module installed for the app-wide singleton scope; it declares no bindings.
 */
@Module
@InstallIn(SingletonComponent::class)
object NetworkModule
