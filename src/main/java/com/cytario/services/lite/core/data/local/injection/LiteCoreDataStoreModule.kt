package com.cytario.services.lite.core.data.local.injection

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import cash.bit24.app.AppDependencyProvider
import com.cytario.services.lite.core.domain.entity.LiteCoreConfig
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.io.File
import javax.inject.Singleton
import kotlinx.serialization.json.Json

/**
 * The lite core's local settings (the coin risk warnings already seen), kept as JSON in the app's
 * "lite-config-02" data store file.
 */
@InstallIn(SingletonComponent::class)
@Module
internal class LiteCoreDataStoreModule {

    @Provides
    @Singleton
    fun provideLiteCoreDataStore(@ApplicationContext context: Context, json: Json): DataStore<LiteCoreConfig> =
        DataStoreFactory.create(
            serializer = LiteCoreConfig.LireCoreConfigSerializer(json),
            produceFile = { AppDependencyProvider(context, 8).invoke() as File },
        )
}
