/*
 * Empty Hilt module; bindings declared here would join Hilt's application-level singleton
 * component.
 */
package com.cytario.services.dual_investment.data.repository.injection

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class RepositoryModule
