package com.cytario.services.lite.otc.data.local.injection

import dagger.Module
import dagger.hilt.InstallIn

/**
 * Declares no bindings yet, so installing it adds nothing to the graph.
 */
@Module
@InstallIn
internal class OTCDataStoreModule {
}
