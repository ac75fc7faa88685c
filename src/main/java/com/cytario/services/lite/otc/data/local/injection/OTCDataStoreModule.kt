package com.cytario.services.lite.otc.data.local.injection

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Declares no bindings yet, so installing it adds nothing to the graph.
 */
@Module
@InstallIn(SingletonComponent::class)
internal class OTCDataStoreModule {
}
