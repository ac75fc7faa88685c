/*
 * Supplies a CoroutineDispatcher to Dagger by returning the DefaultScheduler held in a static
 * field of Dispatchers. The factory keeps no state of its own.
 */
package cash.bit24.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.scheduling.DefaultScheduler;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoroutinesDispatchersModule_DispatchersModule_ProvidesDefaultDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public final CoroutineDispatcher get() {
    DefaultScheduler dispatcher = Dispatchers.a;
    // The reference passed to Preconditions is the same one returned, so get hands back exactly
    // the object it read from Dispatchers.
    Preconditions.b(dispatcher);
    return dispatcher;
  }

  public static final class InstanceHolder {}
}
