package com.cytario.services.pro.user.data.remote.injection

import dagger.Module
import dagger.hilt.InstallIn

/**
 * Hilt module for API service bindings; it declares no bindings.
 */
@Module
@InstallIn()
abstract class ApiServiceModule {

}
