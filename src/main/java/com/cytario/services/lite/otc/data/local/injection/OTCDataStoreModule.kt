/*
 * Hilt module, installed in the singleton component, that supplies the app-wide DataStore holding
 * the OTC configuration as an OTCConfig.
 */
package com.cytario.services.lite.otc.data.local.injection

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import cash.bit24.app.AppDependencyProvider
import com.cytario.services.lite.otc.domain.entity.OTCConfig
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Singleton
import kotlinx.serialization.json.Json
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The OTC settings store (the recent searches), kept as JSON in the app's "otc-config-02" data
 * store file.
 */
@Module
@InstallIn(SingletonComponent::class)
internal class OTCDataStoreModule {

    /**
     * Singleton scope gives the whole app one DataStore instance over this file, which DataStore
     * needs because two active stores on the same file fail at runtime. Reads and writes go
     * through OTCConfigSerializer built with the injected Json, and produceFile runs only when the
     * store is first accessed, casting the provider's result to File.
     */
    @Provides
    @Singleton
    fun provideOTCDataStore(@ApplicationContext context: Context, json: Json): DataStore<OTCConfig> =
        DataStoreFactory.create(
            serializer = OTCConfig.OTCConfigSerializer(json),
            produceFile = { AppDependencyProvider(context, 10).invoke() as File },
        )
}
