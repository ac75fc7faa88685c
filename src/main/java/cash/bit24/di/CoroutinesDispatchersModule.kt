/*
 * Declares a Hilt module in the singleton component, with a nested module class installed there
 * too.
 */
package cash.bit24.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal object CoroutinesDispatchersModule {

    @Module
    @InstallIn(SingletonComponent::class)
    class DispatchersModule

}
