package com.cytario.services.lite.otc.data.remote.injection

import dagger.Module
import dagger.hilt.InstallIn

/**
 * Abstract, so Dagger never instantiates it; currently contributes no bindings.
 */
@Module
@InstallIn
internal abstract class OTCRemoteDataSourceModule {

}
