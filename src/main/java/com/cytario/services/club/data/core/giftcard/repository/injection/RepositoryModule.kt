/*
 * Empty Hilt module installed in SingletonComponent, declaring no bindings or providers.
 */
package com.cytario.services.club.data.core.giftcard.repository.injection

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class RepositoryModule
