/*
 * Supplies Hilt's singleton graph with the app's private preferences file and a SharedPref built
 * on it. provideSharedPrefImpl receives the SharedPreferences from provideSharedPref, so every
 * injection shares one file and one store. A Json binding must also exist in the graph.
 */
package com.cytario.core.domain.sharedPref

import android.content.Context
import android.content.SharedPreferences
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.serialization.json.Json

/**
 * The app's preferences file and the SharedPref store over it.
 */
@InstallIn(SingletonComponent::class)
@Module
class SharedPrefModule {

    /**
     * MODE_PRIVATE limits the file to this app. Renaming the file would start existing users with
     * empty preferences.
     */
    @Provides
    @Singleton
    fun provideSharedPref(@ApplicationContext context: Context): SharedPreferences =
        context.getSharedPreferences("bit24_preferences", Context.MODE_PRIVATE)

    @Provides
    @Singleton
    fun provideSharedPrefImpl(sharedPreferences: SharedPreferences, json: Json): SharedPref =
        SharedPrefImpl(sharedPreferences, json)
}
