/*
 * Declares a Hilt module installed in the singleton component that holds no bindings.
 */
package com.cytario.services.news.data.remote.injection

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class NewsApiServiceModule {

}
