/*
 * Declares an abstract Dagger module installed into Hilt's singleton component; its body declares
 * no binding methods.
 */
package com.cytario.services.pro.user.data.repository.injection

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class RepositoryModule
