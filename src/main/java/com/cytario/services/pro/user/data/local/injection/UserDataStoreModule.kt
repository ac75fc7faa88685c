/*
 * Hilt module that gives the app one DataStore of ProUserInfo, encoded with the shared Json
 * through ProUserInfo's own serializer.
 */
package com.cytario.services.pro.user.data.local.injection

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import cash.bit24.app.AppDependencyProvider
import com.cytario.services.pro.user.domain.entity.ProUserInfo
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.io.File
import javax.inject.Singleton
import kotlinx.serialization.json.Json

/**
 * The pro user's settings store, kept as JSON in the app's "pro-user-config-02" data store file.
 */
@Module
@InstallIn(SingletonComponent::class)
class UserDataStoreModule {

    /**
     * The singleton scope matters because DataStore forbids two active instances on one file, so
     * every injection must share this one. The file comes from AppDependencyProvider with 11 and
     * is cast to File. A result of any other type throws ClassCastException when the store first
     * opens.
     */
    @Provides
    @Singleton
    fun provideUserDataStore(@ApplicationContext context: Context, json: Json): DataStore<ProUserInfo> =
        DataStoreFactory.create(
            serializer = ProUserInfo.UserConfigDataSerializer(json),
            produceFile = { AppDependencyProvider(context, 11).invoke() as File },
        )
}
