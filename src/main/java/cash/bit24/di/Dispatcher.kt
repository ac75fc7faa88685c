package cash.bit24.di

import javax.inject.Qualifier

/**
 * Qualifier for CoroutineDispatchers
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Dispatcher
