package com.cytario.services.lite.addressBook.data.remote.injection

import dagger.Module
import dagger.hilt.InstallIn

@InstallIn
@Module
abstract class ApiModule
