/*
 * Empty Hilt module in the singleton component; it declares no bindings or providers.
 */
package com.cytario.services.lite.otc.data.local.injection

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal abstract class OTCLocalCacheModule {

}
