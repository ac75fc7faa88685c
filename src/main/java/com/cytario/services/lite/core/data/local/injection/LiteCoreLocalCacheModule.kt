package com.cytario.services.lite.core.data.local.injection

import dagger.Module
import dagger.hilt.InstallIn

/**
 * Abstract module with no binding methods, so it currently contributes nothing.
 */
@InstallIn
@Module
internal abstract class LiteCoreLocalCacheModule {
}
