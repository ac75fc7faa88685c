/*
 * Declares a Dagger Factory for Coil's ImageLoader, the type that the dependency graph requests
 * through the single get() method.
 */
package cash.bit24.app;

import coil3.ImageLoader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ImageLoaderFactory implements Factory<ImageLoader> {
  @Override
  public final ImageLoader get() {
    throw new NullPointerException();
  }
}
