/*
 * Provides the app-wide DataStore that persists AssetData as a JSON file, using AssetData's own
 * serializer built on the injected Json. Hilt builds it once in the singleton component, so every
 * consumer of DataStore<AssetData> shares that instance.
 */
package com.cytario.services.pro.assets.data.assetServiceManager

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import com.cytario.services.pro.assets.domain.entity.assetDataStore.AssetData
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.serialization.json.Json

/**
 * The one store of the wallets' snapshots (main, overall, bot, margin), kept as JSON.
 */
@Module
@InstallIn(SingletonComponent::class)
class AssetDataStoreModule {

    @Provides
    @Singleton
    fun provideAssetDataStore(@ApplicationContext context: Context, json: Json): DataStore<AssetData> =
        DataStoreFactory.create(
            serializer = AssetData.AssetDataSerializer(json),
            produceFile = { context.dataStoreFile("asset_data.json") },
        )
}
