package com.cytario.services.lite.content.domain.injection

import dagger.Module
import dagger.hilt.InstallIn

@Module
@InstallIn
class SliderDomainModule
