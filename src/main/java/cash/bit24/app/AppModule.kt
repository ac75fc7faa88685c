package cash.bit24.app

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Installed in the singleton component, so anything it provides lives as long as the application.
 */
@Module
@InstallIn(SingletonComponent::class)
class AppModule {

}
