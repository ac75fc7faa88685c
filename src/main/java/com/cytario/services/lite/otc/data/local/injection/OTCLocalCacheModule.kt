package com.cytario.services.lite.otc.data.local.injection

import dagger.Module
import dagger.hilt.InstallIn

/**
 * Abstract, so Dagger never instantiates it; currently contributes no bindings.
 */
@Module
@InstallIn
internal abstract class OTCLocalCacheModule {

}
