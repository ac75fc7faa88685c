package com.cytario.services.kyc.manual.data.repository.injection

import dagger.Module
import dagger.hilt.InstallIn

/**
 * Declares no bindings, so installing it adds nothing to the Hilt graph.
 */
@Module
@InstallIn
abstract class EvroVexRepositoryModule {

}
