package com.cytario.services.lite.orders.data.repository.injection

import dagger.Module
import dagger.hilt.InstallIn

/**
 * Abstract Dagger module with no members, so it contributes no bindings as shown.
 */
@Module
@InstallIn()
abstract class RepositoryModule
