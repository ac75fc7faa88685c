/*
 * Registers one app-wide WhitelistUtil in Hilt's singleton component, so every injection point
 * shares the same filters, events and refresh stream.
 */
package com.cytario.security.presentation.util

import com.cytario.core.domain.util.UserUtil
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class WhitelistUtilModule {

    @Provides
    @Singleton
    fun provideWhitelistUtil(
        userUtil: UserUtil
    ): WhitelistUtil = WhitelistUtil(
        userUtil = userUtil
    )
}
