/*
 * Supplies a CoroutineDispatcher to Dagger by returning the DefaultIoScheduler object. On each
 * call, get reads a static field of Dispatchers, then the IO instance, and returns the IO
 * instance.
 */
package cash.bit24.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;
import kotlinx.coroutines.scheduling.DefaultScheduler;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoroutinesDispatchersModule_DispatchersModule_ProvidesIODispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public final CoroutineDispatcher get() {
    // Reads the default scheduler before the IO scheduler; the value itself is not used.
    DefaultScheduler defaultScheduler = Dispatchers.a;
    // DefaultIoScheduler.INSTANCE is a single shared object, so every call to get returns the same
    // dispatcher.
    DefaultIoScheduler ioScheduler = DefaultIoScheduler.INSTANCE;
    Preconditions.b(ioScheduler);
    return ioScheduler;
  }

  public static final class InstanceHolder {}
}
