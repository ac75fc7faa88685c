package com.cytario.core.domain.util

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Has no provider methods, so it adds no bindings to the singleton component.
 */
@Module
@InstallIn(SingletonComponent::class)
class UtilModule
