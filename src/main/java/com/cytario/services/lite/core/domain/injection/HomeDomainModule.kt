/*
 * Hilt module installed in the singleton component that declares no bindings yet.
 */
package com.cytario.services.lite.core.domain.injection

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class HomeDomainModule {

}
