/*
 * Declares a Dagger Factory typed to CoroutineScope. Its single get method takes no dependencies,
 * holds no state and hands back no scope.
 */
package cash.bit24.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoroutineScopesModule_ProvidesCoroutineScopeFactory implements Factory<CoroutineScope> {
  @Override
  public final CoroutineScope get() {
    // Always fails with a NullPointerException.
    throw null;
  }
}
