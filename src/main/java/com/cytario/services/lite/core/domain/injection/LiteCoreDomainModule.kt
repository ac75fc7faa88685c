/*
 * Hilt module for the singleton component; it is empty, so it provides no bindings.
 */
package com.cytario.services.lite.core.domain.injection

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class LiteCoreDomainModule {

}
