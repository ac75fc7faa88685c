/*
 * Hilt module in the singleton component that builds one shared instance each of the
 * user-preferences DataStore, UserUtil, TradeUtil and the two deep-link objects. The DataStore
 * feeds UserUtil, which reads user info and two-factor status from it and writes them back.
 */
package com.cytario.core.domain.util

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import com.cytario.core.domain.sharedPref.SharedPref
import com.cytario.core.domain.utils.TradeUtil
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json

/**
 * App-wide holders of the user's data, the trade form arguments and deep links.
 */
@Module
@InstallIn(SingletonComponent::class)
class UtilModule {

    /**
     * DataStore allows only one active instance per file in a process, so this must remain a
     * singleton.
     */
    @Provides
    @Singleton
    fun provideProtoDataStore(@ApplicationContext context: Context, json: Json): DataStore<UserPreferences> =
        DataStoreFactory.create(
            serializer = UserPreferencesSerializer(json),
            produceFile = { context.dataStoreFile("user_preferences.json") },
        )

    /**
     * UserUtil starts collecting the store on scope in its constructor, so a single instance keeps
     * a single collector.
     */
    @Provides
    @Singleton
    fun provideUserUtil(
        sharedPref: SharedPref,
        dataStore: DataStore<UserPreferences>,
        scope: CoroutineScope,
    ): UserUtil = UserUtil(sharedPref, dataStore, scope)

    @Provides
    @Singleton
    fun provideTradeUtil(): TradeUtil = TradeUtil()

    @Provides
    @Singleton
    fun provideDeepLinkHandler(): DeepLinkHandler = DeepLinkHandler()

    @Provides
    @Singleton
    fun provideDeepLinkEventObserver(): DeepLinkEventObserver = DeepLinkEventObserver()
}
