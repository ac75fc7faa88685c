package com.cytario.analytics.firebase.module

import dagger.Module
import dagger.hilt.InstallIn

/**
 * Hilt module for FCM-related bindings; it currently declares none.
 */
@Module
@InstallIn
interface FCMModule {

}
