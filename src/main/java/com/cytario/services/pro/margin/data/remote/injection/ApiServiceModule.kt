/*
 * Hilt module in the singleton component with no members, so it adds no bindings.
 */
package com.cytario.services.pro.margin.data.remote.injection

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class ApiServiceModule{
}
