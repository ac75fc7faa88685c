package com.cytario.socket.centriprice

import dagger.Module
import dagger.hilt.InstallIn

@Module
@InstallIn
class CentriPriceModule
