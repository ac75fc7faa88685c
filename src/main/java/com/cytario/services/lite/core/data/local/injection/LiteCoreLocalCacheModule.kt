/*
 * Registers a Hilt module in the singleton component, and this module declares no bindings at all.
 */
package com.cytario.services.lite.core.data.local.injection

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
internal abstract class LiteCoreLocalCacheModule {
}
