/*
 * Hilt module for the singleton component, an abstract class that currently declares no bindings.
 */
package com.cytario.services.lite.content.data.remote.injection

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class HelpApiServiceModule {
}
